/*
 * Refund notification request: a Long pay method and the notification content as a string.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProProcessRefundNotifyCombReqBo implements Serializable {
    private static final long serialVersionUID = 476647635862637670L;
    private Long payMethod;
    private String content;
}
