/*
 * Response extending PayProBaseRspBo with an orderId string; equals and hashCode include both that
 * field and the parent's.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProRevertOrderQueryBusiServiceRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 5116480308961842447L;
    private String orderId;
}
