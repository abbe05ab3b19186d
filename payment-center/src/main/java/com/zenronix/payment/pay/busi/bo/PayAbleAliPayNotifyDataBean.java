/*
 * Field names stay snake_case as declared. Lombok's @Data generates getters and setters named
 * after them, for example getOut_trade_no, plus equals, hashCode and toString.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 支付宝异步通知(JSON格式)的业务数据参数封装Bean
 */
@Data
public class PayAbleAliPayNotifyDataBean implements Serializable {
    private static final long serialVersionUID = -7580390123684469817L;

    private String gmt_payment;
    private String out_trade_no;
    private String trade_no;
    // 支付宝用户id
    private String external_agreement_no;
    // 签约号
    private String agreement_no;
    // 签约日期
    private String sign_time;
    // 签约状态 TRUE:正常；INVALID：失效
    private String status;


}
