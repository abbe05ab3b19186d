/*
 * Extends PayProBaseRspBo with a payOrderId string; the generated equals and hashCode include the
 * superclass fields as well as this one.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProCreateOrderPayTransBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 3859233165122086907L;
    private String payOrderId;
}
