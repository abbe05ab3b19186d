package com.zenronix.payment.pay.sdk.vo;

import com.zenronix.payment.pay.sdk.PayCenterResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 统一支付下单响应报文
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayCenterUniOrderResponse extends PayCenterResponse {

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 6561187659380007728L;
    
    /**
     * 商户订单号
     */
    private String outOrderId;

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * 支付订单ID
     */
    private String payOrderId;

    /**
     * 跳转支付URL
     */
    private String url;

    /**
     * 三方交易流水号
     */
    private String payNotifyTransId;

    /**
     * 交易时间
     */
    private String tradeTime;

    /**
     * 交易总金额
     */
    private String payFee;

    /**
     * 商户编号
     */
    private String merchantId;

    /**
     * 订单说明，商品名称
     */
    private String remark;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 支付机构ID
     */
    private String paymentInsId;

    /**
     * 支付机构名称
     */
    private String paymentInsName;

    /**
     * 支付方式ID
     */
    private String payMethod;

    /**
     * 支付方式名称
     */
    private String payMethodName;

    /**
     * 下单响应报文
     */
    private String orderRspData;

    /**
     * 业务响应报文
     */
    private String busiRspData;
}
