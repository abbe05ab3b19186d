package com.zenronix.payment.pay.wopay.util;

import lombok.Data;

/**
 * 退款接口DTO
 *
 */
@Data
public class SingleOrderRefund {
    /**
     * 商户号
     */
    private String merNo;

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

    /**
     * 文件摘要
     */
    private String fileAbstract;

    /**
     * 退款支付流水
     */
    private String refundReqJournl;

    /**
     * 商户订单号
     */
    private String orderNo;

    /**
     * 商户订单日期
     */
    private String orderDate;

    /**
     * 支付流水号
     */
    private String payJournl;

    /**
     * 商户请求时间
     */
    private String merReqTime;

    /**
     * 金额
     */
    private Integer amount;

    /**
     * 退款原因
     */
    private String reason;
}
