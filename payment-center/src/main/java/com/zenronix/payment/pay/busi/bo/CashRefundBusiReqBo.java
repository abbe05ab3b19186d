/*
 * Serializable refund request made of the order, refund and merchant ids as Longs, refundOrderId
 * as a string, the amount as a BigDecimal, and a reason and payment method code. Setters assign
 * directly with no validation, so null or negative amounts reach callers unchanged.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class CashRefundBusiReqBo implements Serializable {
    /**
     * Fixed version id so serialized instances stay readable after recompiling.
     */
    private static final long serialVersionUID = -3859977862246176543L;
    /**
     * 商城订单编号
     */
    private Long orderId;
    /**
     * 申请时返回的支付编号
     */
    private String refundOrderId;
    /**
     * 退款金额
     */
    private BigDecimal refundFee;
    /**
     * 商户编号
     */
    private Long merchantId;
    /**
     * 退款原因
     */
    private String refundReason;
    /**
     * 退款订单编号
     */
    private Long refundId;
    /**
     * 支付方式
     */
    private String payMethod;

    public Long getOrderId() {
        return orderId;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public BigDecimal getRefundFee() {
        return refundFee;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public Long getRefundId() {
        return refundId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public void setRefundFee(BigDecimal refundFee) {
        this.refundFee = refundFee;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order, then Object's class name and identity
        // hash. BigDecimal keeps its scale here, so a refundFee of 10.50 prints as 10.50, not
        // 10.5.
        return "CashRefundBusiReqBo [orderId=" + orderId + ", refundOrderId=" + refundOrderId + ", refundFee=" + refundFee + ", merchantId=" + merchantId + ", refundReason=" + refundReason + ", refundId=" + refundId + ", payMethod=" + payMethod + ", toString()=" + super.toString() + "]";
    }

}
