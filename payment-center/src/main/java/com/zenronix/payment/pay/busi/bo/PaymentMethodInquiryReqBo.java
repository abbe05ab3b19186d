/*
 * Request carrying a single orderId string with Lombok accessors and no checks.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PaymentMethodInquiryReqBo implements Serializable {
    private static final long serialVersionUID = 5238722342054074953L;
    private String orderId;
}
