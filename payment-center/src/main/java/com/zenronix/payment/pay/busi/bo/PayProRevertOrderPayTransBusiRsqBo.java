/*
 * A response bean extending PayRspBaseBo that holds two String identifiers, orderId and
 * payOrderId, through plain accessors. It adds no logic beyond value equality, hashing and a text
 * form over those two fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;

/**
 *
 * <p>Title: 冲正中台钱包返回Bo</p>
 *
 * <p>Description: 冲正中台钱包返回Bo</p>
 */
public class PayProRevertOrderPayTransBusiRsqBo extends PayRspBaseBo {

    private static final long serialVersionUID = -747163600202966131L;
    private String orderId;// 订单ID
    private String payOrderId;// 支付订单ID

    public String getOrderId() {
        return orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * Compares only the two fields declared here and never consults PayRspBaseBo's equals, so
     * inherited state does not affect the result. Each field matches when both are null or
     * String.equals holds.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProRevertOrderPayTransBusiRsqBo)) return false;
        PayProRevertOrderPayTransBusiRsqBo other = (PayProRevertOrderPayTransBusiRsqBo) o;
        if (!other.canEqual(this)) return false;
        Object this$orderId = this.getOrderId();
        Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        Object this$payOrderId = this.getPayOrderId();
        Object other$payOrderId = other.getPayOrderId();
        if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PayProRevertOrderPayTransBusiRsqBo;
    }

    /**
     * Same fold as the request bean: both fields null gives 6061, and the superclass hash is not
     * mixed in.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        Object $payOrderId = this.getPayOrderId();
        result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
        return result;
    }

    /**
     * Prints only the two local fields, with a null showing as the text null.
     */
    @Override
    public String toString() {
        return "PayProRevertOrderPayTransBusiRsqBo(orderId=" + this.getOrderId() + ", payOrderId=" + this.getPayOrderId() + ")";
    }
}
