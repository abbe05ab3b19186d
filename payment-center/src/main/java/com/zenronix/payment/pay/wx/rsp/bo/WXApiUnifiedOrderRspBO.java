/*
 * Lombok @Data generates accessors, equals, hashCode and toString for the eight String fields; any
 * field never set stays null.
 */
package com.zenronix.payment.pay.wx.rsp.bo;

import lombok.Data;

/**
 * WeChat's answer to a unified order request.
 */
@Data
public class WXApiUnifiedOrderRspBO {
    private String return_code;
    private String return_msg;
    private String result_code;
    private String err_code;
    private String err_code_des;
    private String prepay_id;
    private String code_url;
    private String mweb_url;
}
