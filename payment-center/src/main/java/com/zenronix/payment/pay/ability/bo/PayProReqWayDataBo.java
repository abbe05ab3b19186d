/*
 * Holds a request-way code, its display name and a cashier-template number as a mutable,
 * serializable value with getters, setters, field-wise equality, hashing and a text form. The
 * template is a boxed Long, so it may be null and is compared with equals rather than by
 * reference.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * 商户与支付方式关联支付渠道数据
 */
public class PayProReqWayDataBo implements Serializable {

    /**
     * Changing this stops instances serialized with the old value from being read back.
     */
    private static final long serialVersionUID = 1546986736855954381L;

    // 请求方式
    private String reqWay;
    // 请求方式名称
    private String reqWayName;
    // 收银台模版
    private Long cashierTemplate;

    public String getReqWay() {
        return reqWay;
    }

    public String getReqWayName() {
        return reqWayName;
    }

    public Long getCashierTemplate() {
        return cashierTemplate;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public void setReqWayName(String reqWayName) {
        this.reqWayName = reqWayName;
    }

    public void setCashierTemplate(Long cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProReqWayDataBo)) return false;
        final PayProReqWayDataBo other = (PayProReqWayDataBo) o;
        // The two-way canEqual check keeps equals symmetric if a subclass narrows which types it
        // accepts.
        if (!other.canEqual((Object) this)) return false;
        final Object this$reqWay = this.getReqWay();
        final Object other$reqWay = other.getReqWay();
        if (this$reqWay == null ? other$reqWay != null : !this$reqWay.equals(other$reqWay)) return false;
        final Object this$reqWayName = this.getReqWayName();
        final Object other$reqWayName = other.getReqWayName();
        if (this$reqWayName == null ? other$reqWayName != null : !this$reqWayName.equals(other$reqWayName))
            return false;
        final Object this$cashierTemplate = this.getCashierTemplate();
        final Object other$cashierTemplate = other.getCashierTemplate();
        // Long.equals compares numeric values, so two separately boxed 7L templates still match;
        // null matches only null.
        if (this$cashierTemplate == null ? other$cashierTemplate != null : !this$cashierTemplate.equals(other$cashierTemplate))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProReqWayDataBo;
    }

    /**
     * With all fields null the hash is 357642: 1*59+43 = 102, then 102*59+43 = 6061, then
     * 6061*59+43 = 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $reqWay = this.getReqWay();
        result = result * PRIME + ($reqWay == null ? 43 : $reqWay.hashCode());
        final Object $reqWayName = this.getReqWayName();
        result = result * PRIME + ($reqWayName == null ? 43 : $reqWayName.hashCode());
        final Object $cashierTemplate = this.getCashierTemplate();
        result = result * PRIME + ($cashierTemplate == null ? 43 : $cashierTemplate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PayProReqWayDataBo(reqWay=" + this.getReqWay() + ", reqWayName=" + this.getReqWayName() + ", cashierTemplate=" + this.getCashierTemplate() + ")";
    }
}
