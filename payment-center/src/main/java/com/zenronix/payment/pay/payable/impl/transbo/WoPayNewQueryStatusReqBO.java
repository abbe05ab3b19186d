package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 功能描述: <br>
 * 〈〉联通接口新请求参数
 *
 */
@Data
public class WoPayNewQueryStatusReqBO {
    /**
     * 商户号
     */
    @JsonProperty("merNo")
    private String merNo;

    /**
     * 订单号
     */
    @JsonProperty("orderNo")
    private String orderNo;

    /**
     * 订单日期
     */
    @JsonProperty("orderDate")
    private String orderDate;

    /**
     * 字符集
     */
    @JsonProperty("charSet")
    private String charSet;
    /**
     * 签名类型
     */
    @JsonProperty("signType")
    private String signType;
    /**
     * 签名结果
     */
    @JsonProperty("signMsg")
    private String signMsg;
}
