/*
 * Response extending the shared base response with a list of payment institution records; the
 * equality @Data generates compares only this list.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;

import java.util.List;

@Data
public class PayProQryPayMethodAndParaRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -7560038976321917786L;
	
	/** 支付机构列表 **/
	private List<PayProPaymentInsDataBo> paymentInsList;
}
