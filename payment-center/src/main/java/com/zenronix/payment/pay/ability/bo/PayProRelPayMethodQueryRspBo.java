/*
 * Query result holding a list of payment entries. Because of callSuper = true, equals and hashCode
 * also include the results from PayProBaseRspBo.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProRelPayMethodQueryRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -5475994838155817186L;

	private List<PayProRelPaymentDataBo> paymentIns;


}
