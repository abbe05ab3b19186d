package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 功能描述: <br>
 * 〈〉联通查询响应数据
 *
 */
@Data
public class WoPayNewQueryStatusRspBO {

    /**
     * 退款次数
     */
    @JsonProperty("refundCount")
    private String refundCount;
    /**
     * 收款人用户标识
     */
    @JsonProperty("payeeUserWoUserId")
    private String payeeUserWoUserId;
    /**
     * 订单创建时间
     */
    @JsonProperty("orderCreateDatetime")
    private String orderCreateDatetime;
    /**
     * 支付流水号
     */
    @JsonProperty("payJournl")
    private String payJournl;
    /**
     * 收款人用户名称描述
     */
    @JsonProperty("payeeUserNameDes")
    private String payeeUserNameDes;
    /**
     * 支付结果
     */
    @JsonProperty("queryResult")
    private String queryResult;
    /**
     * 付款银行类型
     */
    @JsonProperty("payBank")
    private String payBank;
    /**
     * 订单状态，参考《订单状态》
     */
    @JsonProperty("orderState")
    private String orderState;
    /**
     * 优惠后金额
     */
    @JsonProperty("payProAmt")
    private String payProAmt;
    /**
     * 支付金额
     */
    @JsonProperty("payAmount")
    private String payAmount;
    /**
     * 支付方式，参考《支付方式》
     */
    @JsonProperty("payType")
    private String payType;
    /**
     * 签名类型
     */
    @JsonProperty("signType")
    private String signType;
    /**
     * 描述
     */
    @JsonProperty("detail")
    private String detail;
    /**
     * 签名结果
     */
    @JsonProperty("signMsg")
    private String signMsg;
    /**
     * 预授权交易-消费后取消交易 返回的是----16  <br>
     * 预授权交易--预授权完成 返回的是----17  <br>
     * 交易类型，参考《交易类型》 <br>
     */
    @JsonProperty("tradeType")
    private String tradeType;
    /**
     * 支付完成时间
     */
    @JsonProperty("payDate")
    private String payDate;
    /**
     * 退款总金额
     */
    @JsonProperty("refundAmount")
    private String refundAmount;

}
