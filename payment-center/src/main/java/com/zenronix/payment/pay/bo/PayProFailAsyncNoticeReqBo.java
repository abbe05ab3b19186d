/*
 * Carries the state of a referenced order in an asynchronous failure notice: its id, a status code
 * and a status description as strings, plus a three-state Boolean refund flag. It is a mutable
 * Serializable bean with plain accessors and no validation. Its equals, hashCode and toString
 * cover all four fields in declared order with the same null handling and the same 59 and 43 hash
 * scheme as PayProAsyncNoticeDataBo.
 */
package com.zenronix.payment.pay.bo;

import java.io.Serializable;

public class PayProFailAsyncNoticeReqBo implements Serializable {
    /**
     * Checked by Java serialization when an instance is read back, and a different value in the
     * stream makes that read fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2878457638130187614L;

    //原支付请求订单号
    private String transOrderId;
    //订单状态
    private String orderStatus;
    //状态描述
    private String statusDesc;
    //true发生过退款
    private Boolean isRefund;

    public String getTransOrderId() {
        return this.transOrderId;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public String getStatusDesc() {
        return this.statusDesc;
    }

    /**
     * Returns the wrapper, which is null when never set, and unboxing null into a boolean throws
     * NullPointerException, so test for null or compare with Boolean.TRUE. Because the getter uses
     * the get prefix on a Boolean, JavaBeans tools see a property named isRefund.
     */
    public Boolean getIsRefund() {
        return this.isRefund;
    }

    public void setTransOrderId(final String transOrderId) {
        this.transOrderId = transOrderId;
    }

    public void setOrderStatus(final String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setStatusDesc(final String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * Accepts null, which leaves the refund state unknown rather than false.
     */
    public void setIsRefund(final Boolean isRefund) {
        this.isRefund = isRefund;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProFailAsyncNoticeReqBo)) return false;
        final PayProFailAsyncNoticeReqBo other = (PayProFailAsyncNoticeReqBo) o;
        // Null equals only null for every field, so a null isRefund and Boolean.FALSE count as
        // different. The canEqual call on the other object keeps equality symmetric when
        // subclasses are involved.
        if (!other.canEqual((Object) this)) return false;
        final Object this$transOrderId = this.getTransOrderId();
        final Object other$transOrderId = other.getTransOrderId();
        if (this$transOrderId == null ? other$transOrderId != null : !this$transOrderId.equals(other$transOrderId))
            return false;
        final Object this$orderStatus = this.getOrderStatus();
        final Object other$orderStatus = other.getOrderStatus();
        if (this$orderStatus == null ? other$orderStatus != null : !this$orderStatus.equals(other$orderStatus))
            return false;
        final Object this$statusDesc = this.getStatusDesc();
        final Object other$statusDesc = other.getStatusDesc();
        if (this$statusDesc == null ? other$statusDesc != null : !this$statusDesc.equals(other$statusDesc))
            return false;
        final Object this$isRefund = this.getIsRefund();
        final Object other$isRefund = other.getIsRefund();
        if (this$isRefund == null ? other$isRefund != null : !this$isRefund.equals(other$isRefund)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProFailAsyncNoticeReqBo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $transOrderId = this.getTransOrderId();
        result = result * PRIME + ($transOrderId == null ? 43 : $transOrderId.hashCode());
        final Object $orderStatus = this.getOrderStatus();
        result = result * PRIME + ($orderStatus == null ? 43 : $orderStatus.hashCode());
        final Object $statusDesc = this.getStatusDesc();
        result = result * PRIME + ($statusDesc == null ? 43 : $statusDesc.hashCode());
        final Object $isRefund = this.getIsRefund();
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237. With all four fields null, the
        // result runs 102, 6061, 357642 and then 21100921.
        result = result * PRIME + ($isRefund == null ? 43 : $isRefund.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PayProFailAsyncNoticeReqBo(transOrderId=" + this.getTransOrderId() + ", orderStatus=" + this.getOrderStatus() + ", statusDesc=" + this.getStatusDesc() + ", isRefund=" + this.getIsRefund() + ")";
    }
}
