package com.zenronix.payment.pay.wx.rsp.bo;

import lombok.Data;

/**
 * WeChat's answer to a reverse request.
 */
@Data
public class WXApiReverseRspBO {
    private String return_code;
    private String return_msg;
    private String result_code;
    private String err_code;
    private String err_code_des;
}
