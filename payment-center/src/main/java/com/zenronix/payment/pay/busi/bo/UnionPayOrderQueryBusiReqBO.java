/*
 * Request for an order query that names the channel merchant, the trading order, the gateway order
 * and the transaction time, all as strings.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class UnionPayOrderQueryBusiReqBO implements Serializable {
    private static final long serialVersionUID = 7486922328229733560L;
    private String merchantId;// 渠道商户号
    private String orderId;// 交易订单号
    private String payOrderId;// 支付网关订单号
    /**
     * Stored as text with no format check, so whatever string the caller sets is passed on
     * unchanged.
     */
    private String txnTime;// 订单交易时间

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    @Override
    public String toString() {
        // super.toString() is Object's version, which adds the class name and a hash code after
        // the four fields.
        return "UnionPayOrderQueryBusiReqBO [merchantId=" + merchantId + ", orderId=" + orderId + ", payOrderId="
                + payOrderId + ", txnTime=" + txnTime + ", toString()=" + super.toString() + "]";
    }

}
