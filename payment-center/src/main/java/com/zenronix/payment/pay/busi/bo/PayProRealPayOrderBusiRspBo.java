/*
 * A response bean that extends PayProBaseRspBo with a Long orderId and a String payOrderId, set
 * and read through plain accessors with no checks.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 *
 * <p>Title: 实时订单发起支付控制服务层返回Bo</p>
 *
 * <p>Description: 实时订单发起支付控制服务层返回Bo</p>
 */
public class PayProRealPayOrderBusiRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = -6277515217867270841L;
    private Long orderId;
    private String payOrderId;

    public Long getOrderId() {
        return orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * Equality and hashing cover only the two fields declared here and never call the superclass
     * versions, so nothing held in PayProBaseRspBo takes part. Two responses with equal orderId
     * and payOrderId are equal whatever else differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProRealPayOrderBusiRspBo)) return false;
        PayProRealPayOrderBusiRspBo other = (PayProRealPayOrderBusiRspBo) o;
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
        return other instanceof PayProRealPayOrderBusiRspBo;
    }

    /**
     * With both fields null the hash is (1*59+43)*59+43 = 6061. A non-null field contributes its
     * own hashCode instead of 43.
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
     * The text form likewise shows only the two local fields.
     */
    @Override
    public String toString() {
        return "PayProRealPayOrderBusiRspBo(orderId=" + this.getOrderId() + ", payOrderId=" + this.getPayOrderId() + ")";
    }
}
