package com.zenronix.payment.pay.wx.req.bo;

import lombok.Data;

/**
 * The pay-result notice that WeChat posts (XML, one element per field).
 */
@Data
public class WXApiNotifyReqBO {
    private String return_code;
    private String result_code;
    private String out_trade_no;
    private String transaction_id;
    private long total_fee;
    private String time_end;
}
