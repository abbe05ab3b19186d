/*
 * Carries the result of the order status query whose request type names this class as its
 * response, as flat string fields on top of the common PayCenterResponse fields. Lombok generates
 * accessors and a toString, plus equals and hashCode that also compare superclass fields because
 * callSuper is true. Amounts such as totalFee and refundedFee are fen values held as strings, so
 * callers parse them before doing arithmetic, and payStatus codes 1 to 5 are strings as well.
 */
package com.zenronix.payment.pay.sdk.vo;

import com.zenronix.payment.pay.sdk.PayCenterResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询订单状态响应参数
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ToString
public class PayCenterQryOrderStatusResponse extends PayCenterResponse {

    /**
     * A fixed ID keeps Java serialization compatible across recompiles; changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -2597876300193249256L;

    /**
     * 支付订单号
     */
    private String payOrderId;

    /**
     * 交易的时间
     * 格式为YYYY-MM-DD HH24:mm:ss
     */
    private String tradeTime;

    /**
     * payStatus支付动作的状态
     * 1待支付 , 2支付中,3支付成功,4支付失败 5已退款
     */
    private String payStatus;


    /**
     * 支付状态名称
     */
    private String payStatusMsg;

    /**
     * 订单号
     */
    private String payNotifyTransId;

    /**
     * 服务类型
     */
    private String payMethod;

    /**
     * 创建支付记录的操作人
     */
    private String createOperId;

    /**
     * 商户号
     */
    private String merchantId;

    /**
     * 商户订单号
     */
    private String orderId;

    /**
     * 外部订单号
     */
    private String outOrderId;

    /**
     * 外部备注说明
     */
    private String outRemark;

    /**
     * 请求时的location(来源地址),下单接口拼装的Location
     */
    private String reqWay;

    /**
     * 支付单总金额 单位：分
     */
    private String totalFee;

    /**
     * 已退款金额 单位：分
     */
    private String refundedFee;

    /**
     * 支付商户名称
     */
    private String merchantName;

    /**
     * 支付通道代码
     */
    private String paymentInsId;

    /**
     * 支付通道名称
     */
    private String paymentInsName;

    /**
     * 支付服务名称
     */
    private String payMethodName;

    /**
     * 预留的响应扩展参数1
     */
    private String queryRspExtendValue1;

    /**
     * 预留的响应扩展参数2
     */
    private String queryRspExtendValue2;

    /**
     * 预留的响应扩展参数3
     */
    private String queryRspExtendValue3;


    /**
     * 预留的响应扩展参数4
     */
    private String queryRspExtendValue4;

    /**
     * 预留的响应扩展参数5
     */
    private String queryRspExtendValue5;
}
