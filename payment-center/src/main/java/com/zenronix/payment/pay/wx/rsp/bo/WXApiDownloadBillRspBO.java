package com.zenronix.payment.pay.wx.rsp.bo;

import lombok.Data;

/**
 * WeChat's answer to a bill download: the error XML, or in billContent the bill text itself.
 */
@Data
public class WXApiDownloadBillRspBO {
    private String return_code;
    private String return_msg;
    private String result_code;
    private String err_code;
    private String err_code_des;
    private String billContent;
}
