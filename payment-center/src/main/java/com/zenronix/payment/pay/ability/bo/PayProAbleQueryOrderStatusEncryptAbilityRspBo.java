/*
 * Carries the result of a combined payment-order status query back to the caller as a flat set of
 * string fields, on top of the shared base response it extends. Lombok generates the accessors,
 * equals, hashCode and toString. Because equals and hashCode call the superclass, two responses
 * are equal only if the inherited base fields match as well as the fields declared here.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @ClassName: PayProAbleQueryOrderStatusEncryptAbilityRspBo
 * @Description: <p>综合查询后返回报文</p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayProAbleQueryOrderStatusEncryptAbilityRspBo extends PayProBaseRspBo {
    /**
     * Amounts, times and statuses below are plain strings, so this class does no numeric, date or
     * code checks on them. The five extension values are free slots for extra query output.
     */
    private static final long serialVersionUID = -8335525107275151623L;

    /**
     * 支付单id
     */
    private String payOrderId;
    /**
     * a，操作时间
     */
    private String tradeTime;
    /**
     * 支付状态
     */
    private String payStatus;
    /**
     * a，支付状态说明
     */
    private String payStatusMsg;
    /**
     * a，支付渠道流水号
     */
    private String payNotifyTransId;
    /**
     * a,支付方式
     */
    private String payMethod;
    /**
     * 申请商户/展业机构工号
     */
    private String createOperId;
    /**
     * 商户ID
     */
    private String MerchantId;
    /**
     * a，支付平台编号
     */
    private String orderId;
    /**
     * a，支付系统订单ID
     */
    private String outOrderId;
    /**
     * a，支付渠道备注
     */
    private String outRemark;
    /**
     * a，请求方式
     */
    private String reqWay;
    /**
     * a，已付款金额
     */
    private String totalFee;
    /**
     * a，已退款金额
     */
    private String refundedFee;
    /**
     * a, 业务编码
     */
    private String busiCode;
    /**
     * a, 订单描述
     */
    private String content;
    /**
     * a,商户名称
     */
    private String merchantName;
    /**
     * a,paymentInsId
     */
    private String paymentInsId;
    /**
     * a,paymentInsName
     */
    private String paymentInsName;
    /**
     * a,payMethodName
     */
    private String payMethodName;

    /**
     * a, 查询支付订单的返回字段扩展值1
     */
    private String queryRspExtendValue1;
    /**
     * a, 查询支付订单的返回字段扩展值2
     */
    private String queryRspExtendValue2;
    /**
     * a, 查询支付订单的返回字段扩展值3
     */
    private String queryRspExtendValue3;
    /**
     * a, 查询支付订单的返回字段扩展值4
     */
    private String queryRspExtendValue4;
    /**
     * a, 查询支付订单的返回字段扩展值5
     */
    private String queryRspExtendValue5;
}
