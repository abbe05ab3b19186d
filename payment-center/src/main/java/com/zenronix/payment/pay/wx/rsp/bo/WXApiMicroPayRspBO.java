package com.zenronix.payment.pay.wx.rsp.bo;

import lombok.Data;

/**
 * WeChat's answer to a micro (bar code) pay request.
 */
@Data
public class WXApiMicroPayRspBO {
    private String return_code;
    private String return_msg;
    private String result_code;
    private String err_code;
    private String err_code_des;
    private String transaction_id;
    private String total_fee;
    private String time_end;
}
