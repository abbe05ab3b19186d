/*
 * Carries the result of a payment order operation back to callers as plain string fields added to
 * those of PayProBaseRspBo. Lombok's @Data generates the accessors, equals, hashCode and toString,
 * so the class has no logic of its own.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;

/**
 * PAY订单服务 响应Bo
 */
@Data
public class PayProOrderAbilityServiceRspBo extends PayProBaseRspBo {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized with the
     * current value fail to deserialize.
     */
    private static final long serialVersionUID = -1659544009754071938L;
    /**
     * 外部交易订单ID
     */
    private String outOrderId;

    /**
     * 内部订单ID
     */
    private String orderId;

    /**
     * 支付订单ID
     */
    private String payOrderId;

    /**
     * 支付地址
     */
    private String url;

    /**
     * 支付渠道交易流水号
     */
    private String payNotifyTransId;
    /**
     * 支付时间
     */
    private String tradeTime;
    /**
     * 支付费用（保留）
     */
    private String payFee;

    /**
     * 商户ID
     */
    private String merchantId;

    /**
     * 订单说明
     */
    private String remark;

    /**
     * 订单创建响应 附加数据
     */
    private String orderRspData;

    /**
     * 业务特定数据
     */
    private String busiRspData;

    private String merchantName;

    private String paymentInsId;

    private String paymentInsName;

    private String payMethod;

    private String payMethodName;
    /**
     * 订单查询：响应编码
     */
    private String rspCode;

    /**
     * 订单查询：响应信息
     */
    private String rspName;
}
