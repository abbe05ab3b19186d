/*
 * Carries the parameters for creating a unified payment order. Implementing PayCenterRequest with
 * PayCenterUniOrderResponse ties this request to that reply type. Every value, including amounts
 * and times, is a string. The amount is in fen and the close time is in minutes.
 */
package com.zenronix.payment.pay.sdk.vo;

import com.zenronix.payment.pay.sdk.PayCenterRequest;
import lombok.Data;

@Data
public class PayCenterUniOrderRequest implements PayCenterRequest<PayCenterUniOrderResponse> {

    /**
     * 目标单号
     */
    private String outOrderId;
    /**
     * 业务编码
     */
    private String busiCode;
    /**
     * 商户号
     */
    private String merchantId;
    /**
     * 总金额 单位:分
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
     * 回调地址
     */
    private String notifyUrl;
    /**
     * 请求渠道
     */
    private String reqWay;
    /**
     * 支付方式
     */
    private String payMethod;
    /**
     * 请求终端ip
     */
    private String createIpAddress;
    /**
     * 创建用户ID
     */
    private String createOperId;
    /**
     * 创建用户名称
     */
    private String createOperIdName;
    /**
     * 跳转url
     */
    private String redirectUrl;
    /**
     * 用户账号
     */
    private String userAccount;
    /**
     * 用户号码
     */
    private String userMobile;
    /**
     * 省份ID
     */
    private String provinceId;
    /**
     * 地市ID
     */
    private String cityId;
    /**
     * 渠道ID
     */
    private String channelId;
    /**
     * 区县ID
     */
    private String districtId;
    /**
     * 渠道类型
     */
    private String channelType;
    /**
     * 订单请求扩展参数
     */
    private String orderReqData;
    /**
     * 业务请求参数
     */
    private String busiReqData;
    /**
     * 订单关闭时间(分钟)
     */
    private String extTime;
}
