package com.zenronix.payment.pay.wopay.util;

import lombok.Data;

/**
 * 查询接口DTO
 *
 */
@Data
public class SingleOrderQuery {
    /**
     * 商户号
     */
    private String merNo;

    /**
     * 商户订单号
     */
    private String orderNo;

    /**
     * 商户订单日期
     */
    private String orderDate;

    /**
     * 字符集
     */
    private String charSet;

    /**
     * 签名类型
     */
    private String signType;

    /**
     * 签名信息
     */
    private String signMsg;

    /**
     * 签名原始信息上送时加密数字信封,签名结果生成支付请求报文后生成
     */
    private String signAccInfo;

    /**
     * 交易类型
     */
    private String batType;

    /**
     * 统一订单号
     */
    private String batOrderNo;
}
