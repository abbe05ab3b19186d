/*
 * Lombok @Data generates accessors, equals, hashCode and toString for the eight String fields;
 * total_fee stays unparsed text.
 */
package com.zenronix.payment.pay.wx.rsp.bo;

import lombok.Data;

/**
 * WeChat's answer to a refund request.
 */
@Data
public class WXApiRefundRspBO {
    private String return_code;
    private String return_msg;
    private String result_code;
    private String err_code;
    private String err_code_des;
    private String refund_id;
    private String transaction_id;
    private String total_fee;
}
