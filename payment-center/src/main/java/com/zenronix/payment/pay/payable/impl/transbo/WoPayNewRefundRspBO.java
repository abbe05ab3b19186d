package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 功能描述: <br>
 * 〈〉联通
 *
 */
@Data
public class WoPayNewRefundRspBO {

    /**
     * 接受退款日期
     */
    @JsonProperty("acceptDate")
    private String acceptDate;
    /**
     * 退款结果(-1:处理中,0:失败,1:成功)
     */
    @JsonProperty("transRet")
    private String transRet;
    /**
     * 交易金额
     */
    @JsonProperty("amount")
    private String amount;
    /**
     * 订单号
     */
    @JsonProperty("orderNo")
    private String orderNo;
    /**
     * 支付日志号
     */
    @JsonProperty("payJournl")
    private String payJournl;
    /**
     * 流水号
     */
    @JsonProperty("acceptNo")
    private String acceptNo;
    /**
     * 签名类型
     */
    @JsonProperty("signType")
    private String signType;
    /**
     * 结果描述
     */
    @JsonProperty("resultDis")
    private String resultDis;
    /**
     * 退款单号
     */
    @JsonProperty("refundReqJournl")
    private String refundReqJournl;
    /**
     * 签名
     */
    @JsonProperty("signMsg")
    private String signMsg;

}
