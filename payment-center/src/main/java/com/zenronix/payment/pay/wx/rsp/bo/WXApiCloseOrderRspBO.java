package com.zenronix.payment.pay.wx.rsp.bo;

import lombok.Data;

/**
 * WeChat's answer to a close-order request.
 */
@Data
public class WXApiCloseOrderRspBO {
    private String return_code;
    private String return_msg;
    private String result_code;
    private String err_code;
    private String err_code_des;
}
