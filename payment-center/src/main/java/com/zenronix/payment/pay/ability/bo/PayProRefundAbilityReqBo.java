/*
 * Carries one refund request as plain string fields. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString over all of them. The class is Serializable, so instances can be
 * passed through Java serialization unchanged.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * Every field, including the refund amount, is a String, so this class checks no format, range or
 * required value.
 */
@Data
public class PayProRefundAbilityReqBo implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized with the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = -3309144808481625688L;
    /**
     * 业务代码
     */
    private String busiCode;
    /**
     * 退款金额
     */
    private String refundFee;

    /**
     * 退款订单编号
     */
    private String refundOutOrderId;

    /**
     * 原交易订单编号
     */
    private String oriOutOrderId;

    /**
     * 主动查询标识
     */
    private String activeQueryFlag;

    /**
     * 退款原因
     */
    private String refundReason;

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 小程序的appid
     */
    private String appletAppId;

    /**
     * 操作员工号
     */
    private String createOperId;

    /**
     * 操作员名称
     */
    private String createOperIdName;

    /**
     * 请求渠道标识
     */
    private String channelId;

    /**
     * 请求渠道类型
     */
    private String channelType;

    /**
     * 省份编号
     */
    private String provinceId;

    /**
     * 城市编号
     */
    private String cityId;

    /**
     * 业务请求数据
     */
    private String busiReqData;

    /**
     * 幂等标识
     */
    private String idempotent;

    /**
     * 回调地址
     */
    private String notifyUrl;
}
