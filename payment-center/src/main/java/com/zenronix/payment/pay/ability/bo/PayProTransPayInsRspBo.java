/*
 * Response that carries a list of payment instance records; Lombok generates the accessors, and
 * equals and hashCode also compare the PayProBaseRspBo fields.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProTransPayInsRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = -432592940887038701L;

    List<PayProPaymentInsDataBo> paymentInsList;

}
