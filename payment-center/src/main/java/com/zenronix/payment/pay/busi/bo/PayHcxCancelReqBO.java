/*
 * Serializable bean for a cancellation request: an external order id, the reason, and the
 * operator's name and identity; Lombok @Data generates the accessors.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayHcxCancelReqBO implements Serializable {
    private static final long serialVersionUID = -4836352899537104359L;
    private String outOrderId;
    private String cancelReason;
    private String operatorName;
    private String operatorIdType;
    private String operatorIdCode;
}
