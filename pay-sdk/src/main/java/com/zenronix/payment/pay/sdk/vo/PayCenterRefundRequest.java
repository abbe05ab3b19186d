/*
 * Carries the fields of one refund call as mutable strings. Implementing PayCenterRequest with
 * PayCenterRefundResponse as its type argument ties this request to that response type. Callers
 * fill it through the setters and read it back through the getters. Lombok builds equals, hashCode
 * and toString from every field, so two requests with the same field values compare equal.
 */
package com.zenronix.payment.pay.sdk.vo;

import com.zenronix.payment.pay.sdk.PayCenterRequest;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @desc 退款服务 入参
 */
@ToString
@EqualsAndHashCode
public class PayCenterRefundRequest implements PayCenterRequest<PayCenterRefundResponse> {
    /**
     * 商城标识
     */
    private String busiCode;
    /**
     * 退款金额
     */
    private String refundFee;
    /**
     * 外部退款单号
     */
    private String refundOutOrderId;
    /**
     * 支付时的外部订单号
     */
    private String oriOutOrderId;
    /**
     * 退款原因描述
     */
    private String refundReason;
    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 主动调用查询接口
     */
    private String activeQueryFlag;

    /**
     * 小程序app_id
     */
    private String appletAppId;
    /**
     * 操作员ID
     */
    private String createOperId;
    /**
     * 操作员名称
     */
    private String createOperIdName;
    /**
     * 渠道ID
     */
    private String channelId;
    /**
     * 渠道类型
     */
    private String channelType;
    /**
     * 省份号码
     */
    private String provinceId;
    /**
     * 地市号码
     */
    private String cityId;
    /**
     * 商城请求报文数据
     */
    private String busiReqData;
    /**
     * 幂等标识
     */
    private String idempotent;
    /**
     * 回调异步通知地址
     */
    private String notifyUrl;

    /**
     * Getters return the stored reference directly, so a field that was never set reads as null
     * rather than as an empty string.
     */
    public String getBusiCode() {
        return busiCode;
    }

    /**
     * The refund amount is kept as text and nothing here parses it, so whether it reads as "1.00"
     * or "100" is left to whoever builds and consumes the request.
     */
    public String getRefundFee() {
        return refundFee;
    }

    public String getRefundOutOrderId() {
        return refundOutOrderId;
    }

    public String getOriOutOrderId() {
        return oriOutOrderId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * The flag is a String rather than a boolean, so any value the caller sets, null included,
     * passes through unchanged.
     */
    public String getActiveQueryFlag() {
        return activeQueryFlag;
    }

    public String getAppletAppId() {
        return appletAppId;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public String getCreateOperIdName() {
        return createOperIdName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getBusiReqData() {
        return busiReqData;
    }

    /**
     * Because equals and hashCode include this value alongside all other fields, two requests that
     * differ only here are unequal.
     */
    public String getIdempotent() {
        return idempotent;
    }

    /**
     * This address also appears in the generated toString output, together with every other field,
     * including busiReqData.
     */
    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * Setters assign without checks, so null, empty or repeated values are all accepted and the
     * last call wins.
     */
    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public void setRefundOutOrderId(String refundOutOrderId) {
        this.refundOutOrderId = refundOutOrderId;
    }

    public void setOriOutOrderId(String oriOutOrderId) {
        this.oriOutOrderId = oriOutOrderId;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setActiveQueryFlag(String activeQueryFlag) {
        this.activeQueryFlag = activeQueryFlag;
    }

    public void setAppletAppId(String appletAppId) {
        this.appletAppId = appletAppId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public void setCreateOperIdName(String createOperIdName) {
        this.createOperIdName = createOperIdName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setBusiReqData(String busiReqData) {
        this.busiReqData = busiReqData;
    }

    public void setIdempotent(String idempotent) {
        this.idempotent = idempotent;
    }

    /**
     * Nothing stops the request from changing after it is used as a hash key, and changing any
     * field such as this one changes its hashCode.
     */
    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
