/*
 * Holds the result of creating an aggregated payment order. It adds these fields to the base
 * response: the business and internal order numbers, the pay order ID, the pay method, a link for
 * H5 or PC payment, the paid amount as a yuan string, and the pass-through data. Lombok @Data
 * generates all accessors.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;

/**
 * 聚合支付-创建支付订单API 响应实体信息
 *
 */
@Data
public class PayProOrderCombServiceRspBo extends PayProBaseRspBo {
    /**
     * A fixed serialization version; changing it stops instances serialized under the old value
     * from being deserialized.
     */
    private static final long serialVersionUID = 1457483676644470431L;
    /**
     * 业务方订单号
     */
    private String outOrderId;
    /**
     * 聚合支付相关订单ID-内部订单号
     */
    private String orderId;
    /**
     * 支付订单ID
     */
    private String payOrderId;
    /**
     * 支付方式，同PAY_METHOD字典表
     */
    private String payMethod;
    /**
     * 链接，H5或者PC支付时，返回支付链接，用户根据该链接跳转即可
     */
    private String url;
    /**
     * 通知交易流水ID
     */
    private String payNotifyTransId;
    /**
     * 支付时间
     */
    private String tradeTime;
    /**
     * 实付金额，单位为元，比如2.00
     */
    private String payFee;
    /**
     * 特约商户ID（第三方支付使用）
     */
    private String merchantId;
    /**
     * 友情提示，备注信息，当返回码不为0时，返回错误信息
     */
    private String remark;
    /**
     * 原交易此流转新订单，返回原订单业务平台返回的结果
     */
    private String orderRspData;
    /**
     * 额外业务请求参数,原样透传
     */
    private String busiRspData;

}
