/*
 * Stand-in for com.sinovatech.unicom.util.sign.PayResponseBean (China Unicom WoPay SDK, not published): the
 * payment result that WoPay posts back, with the fields the payment center reads.
 */
package com.sinovatech.unicom.util.sign;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayResponseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String hmac;

    private String orderId;

    private String payResult;

    private String payFloodId;

    private String paymentBalanceDetail;

    private String respTime;
}
