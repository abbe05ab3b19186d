/*
 * Holds one merchant order request as a flat set of string fields with no logic of its own.
 * Amounts, IDs, URLs, times and raw request payloads are all kept as unparsed text, so any format
 * or range checks fall to whoever reads them. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString over every field.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * @description 省能力平台商户下单能力服务
 */
@Data
public class PayProOrderAbilityServiceReqBo implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances still deserialize after compatible field
     * changes. Changing this value makes previously serialized objects fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1116779386413079597L;
    /**
     * 外部订单号
     */
    private String outOrderId;

    /**
     * 业务标识
     */
    private String busiCode;

    /**
     * 商户号
     */
    private String merchantId;
    /**
     * 订单总金额
     */
    private String totalFee;

    /**
     * 商品描述
     */
    private String detailName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 异步通知地址
     */
    private String notifyUrl;
    /**
     * 请求途径
     */
    private String reqWay;

    /**
     * 支付方式
     */
    private String payMethod;

    /**
     * 请求IP，商户服务器IP
     */
    private String createIpAddress;

    /**
     * 订单创建人
     */
    private String createOperId;

    /**
     * 订单创建人姓名
     */
    private String createOperIdName;

    /**
     * 跳转地址 H5
     */
    private String redirectUrl;

    /**
     * 用户账号
     */
    private String userAccount;

    /**
     * 用户手机号
     */
    private String userMobile;

    /**
     * 源商城的省能力上面对应的省ID
     */
    private String provinceId;

    /**
     * 源商城的省能力上面对应的地市ID
     */
    private String cityId;

    /**
     * 渠道标识
     */
    private String channelId;

    /**
     * 源商城的省能力上面对应的区县ID
     */
    private String districtId;

    /**
     * 渠道类型
     */
    private String channelType;

    /**
     * 订单请求原数据
     */
    private String orderReqData;

    /**
     * 业务请求原数据
     */
    private String busiReqData;

    /**
     * 外部交易时间
     */
    private String extTime;

}
