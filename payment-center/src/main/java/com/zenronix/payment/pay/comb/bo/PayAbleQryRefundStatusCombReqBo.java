/*
 * Request object for a combined query of refund status. It carries an order ID, flags for
 * real-time querying and for notification, two application IDs and operation data. Getters and
 * setters only store and return values. equals and hashCode are built from all six fields in the
 * same order, so two requests with equal field values are equal and hash the same.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

/**
 * 支付中间查询退款状态组合服务请求参数
 */

public class PayAbleQryRefundStatusCombReqBo implements Serializable {

    /**
     * Fixed so that serialized instances stay readable only while the class's serialized form is
     * compatible. A different value makes Java deserialization reject older data with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7716219479663272926L;

    /**
     * 查询请求 订单ID
     */
    private Long orderId;

    /**
     * 是否查询到原始信息（默认否）0：不查；1：查
     */
    private String realQueryFlag;

    /**
     * 是否自动通知（默认否）0：不通知；1：通知
     */
    private String needNotify;

    /**
     * 小程序AppId 用于实时查询通联接口
     */
    private String appletAppId;

    /**
     * APP标识 用于实时查询通联接口
     */
    private String appPayAppId;

    /**
     * 主订单操作类型，标识自动完成退款，自动无需传
     */
    private String busiReqData;

    public Long getOrderId() {
        return this.orderId;
    }

    public String getRealQueryFlag() {
        return this.realQueryFlag;
    }

    public String getNeedNotify() {
        return this.needNotify;
    }

    public String getAppletAppId() {
        return this.appletAppId;
    }

    public String getAppPayAppId() {
        return this.appPayAppId;
    }

    public String getBusiReqData() {
        return this.busiReqData;
    }

    public void setOrderId(final Long orderId) {
        this.orderId = orderId;
    }

    public void setRealQueryFlag(final String realQueryFlag) {
        this.realQueryFlag = realQueryFlag;
    }

    public void setNeedNotify(final String needNotify) {
        this.needNotify = needNotify;
    }

    public void setAppletAppId(final String appletAppId) {
        this.appletAppId = appletAppId;
    }

    public void setAppPayAppId(final String appPayAppId) {
        this.appPayAppId = appPayAppId;
    }

    public void setBusiReqData(final String busiReqData) {
        this.busiReqData = busiReqData;
    }

    /**
     * Returns false for any object that is not this type. It then compares orderId, realQueryFlag,
     * needNotify, appletAppId, appPayAppId and busiReqData in turn. A field that is null on both
     * sides counts as a match, a field that is null on one side only is a mismatch, and the first
     * mismatch returns false.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayAbleQryRefundStatusCombReqBo)) return false;
        final PayAbleQryRefundStatusCombReqBo other = (PayAbleQryRefundStatusCombReqBo) o;
        // Asks the other object whether it accepts this one. A subclass that narrows canEqual can
        // then refuse equality in both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$realQueryFlag = this.getRealQueryFlag();
        final Object other$realQueryFlag = other.getRealQueryFlag();
        if (this$realQueryFlag == null ? other$realQueryFlag != null : !this$realQueryFlag.equals(other$realQueryFlag))
            return false;
        final Object this$needNotify = this.getNeedNotify();
        final Object other$needNotify = other.getNeedNotify();
        if (this$needNotify == null ? other$needNotify != null : !this$needNotify.equals(other$needNotify))
            return false;
        final Object this$appletAppId = this.getAppletAppId();
        final Object other$appletAppId = other.getAppletAppId();
        if (this$appletAppId == null ? other$appletAppId != null : !this$appletAppId.equals(other$appletAppId))
            return false;
        final Object this$appPayAppId = this.getAppPayAppId();
        final Object other$appPayAppId = other.getAppPayAppId();
        if (this$appPayAppId == null ? other$appPayAppId != null : !this$appPayAppId.equals(other$appPayAppId))
            return false;
        final Object this$busiReqData = this.getBusiReqData();
        final Object other$busiReqData = other.getBusiReqData();
        if (this$busiReqData == null ? other$busiReqData != null : !this$busiReqData.equals(other$busiReqData))
            return false;
        return true;
    }

    /**
     * Accepts any instance of this class or a subclass. Subclasses that add fields to equality
     * should override it to test their own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PayAbleQryRefundStatusCombReqBo;
    }

    /**
     * Starts from 1 and, for each field in the same order as equals, multiplies by 59 and adds the
     * field's hash, or 43 when the field is null. With the first two fields null, result goes
     * 1*59+43=102, then 102*59+43=6061. Int overflow on later steps wraps silently, which is
     * harmless for hashing.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $realQueryFlag = this.getRealQueryFlag();
        result = result * PRIME + ($realQueryFlag == null ? 43 : $realQueryFlag.hashCode());
        final Object $needNotify = this.getNeedNotify();
        result = result * PRIME + ($needNotify == null ? 43 : $needNotify.hashCode());
        final Object $appletAppId = this.getAppletAppId();
        result = result * PRIME + ($appletAppId == null ? 43 : $appletAppId.hashCode());
        final Object $appPayAppId = this.getAppPayAppId();
        result = result * PRIME + ($appPayAppId == null ? 43 : $appPayAppId.hashCode());
        final Object $busiReqData = this.getBusiReqData();
        result = result * PRIME + ($busiReqData == null ? 43 : $busiReqData.hashCode());
        return result;
    }

    /**
     * Lists all six fields in declaration order. Null fields print as the word null.
     */
    public String toString() {
        return "PayAbleQryRefundStatusCombReqBo(orderId=" + this.getOrderId() + ", realQueryFlag=" + this.getRealQueryFlag() + ", needNotify=" + this.getNeedNotify() + ", appletAppId=" + this.getAppletAppId() + ", appPayAppId=" + this.getAppPayAppId() + ", busiReqData=" + this.getBusiReqData() + ")";
    }
}
