/*
 * Request with six string fields, totalFee and timeEnd included, so amounts and times arrive as
 * text, unparsed and unchecked here.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class WXPayNotifyBusiReqBO implements Serializable {
    private static final long serialVersionUID = 8856230166532013067L;
    private String outTradeNo;
    private String returnCode;
    private String resultCode;
    private String transactionId;
    private String timeEnd;
    private String totalFee;
}
