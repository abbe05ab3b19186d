/*
 * Serializable bean with the same shape as BillPayTransUpdateSuccessReqBO, except that
 * refundOrderId takes the place of payOrderId. It carries an orderId, a platform order number, a
 * notify id, the trade time and message as text, and an amount. It holds values only and validates
 * none of them.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class BillRefundTransUpdateSuccessReqBO implements Serializable {
    private static final long serialVersionUID = -8532853733330935813L;
    // 订单id
    private Long orderId;
    // 支付平台订单号
    private String refundOrderId;
    // 支付方回调标识
    private String payNotifyTransId;
    // 第三方支付成功时间
    private String tradeTime;
    // 第三方支付成功信息
    private String payMsg;
    // 实收金额
    private Long realFee;

    /**
     * refundOrderId, payNotifyTransId, tradeTime and payMsg are quoted in the output, while
     * orderId and realFee print bare.
     */
    @Override
    public String toString() {
        return "BillRefundTransUpdateSuccessReqBO{" +
                "orderId=" + orderId +
                ", refundOrderId='" + refundOrderId + '\'' +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", payMsg='" + payMsg + '\'' +
                ", realFee=" + realFee +
                '}';
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    /**
     * Plain String with no parsing, so its format is whatever the caller supplies.
     */
    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    /**
     * Nullable Long; a caller that adds or compares this value must handle null, since unboxing
     * null throws NullPointerException.
     */
    public Long getRealFee() {
        return realFee;
    }

    public void setRealFee(Long realFee) {
        this.realFee = realFee;
    }
}
