/*
 * Serializable request bean that carries the data of one refund transaction. It holds the ids that
 * link the refund to the original pay order, the order, the payment channel, the business system
 * and the merchant, along with the amounts, voucher references, status, channel message and
 * timestamps. It has no logic beyond plain accessors and toString. Callers fill it with setters
 * before passing it on, and nothing checks that any field is present. Ids and amounts are boxed
 * Long values, so each of them can be null.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * A plain mutable holder with no constructor besides the default. Every field starts as null until
 * its setter runs.
 */
public class PorderRefundTransReqBo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible edits to the class.
     * Changing this value makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8870614953654888846L;

    /**退款订单id*/
    private String refundOrderId;

    /**退款支付订单id*/
    private String payOrderId;

    /**掌厅订单号*/
    private Long orderId;

    /**支付通道订单号*/
    private String agentOrderId;

    /**业务系统id*/
    private Long busiId;

    /**商户id*/
    private Long merchantId;

    /**支付方式*/
    private Long payMethod;

    /**支付金额*/
    private Long payFee;

    /**使用积分金额*/
    private Long payIntegral;

    /**支付流水号*/
    private String payNotifyTransId;

    /**支付券编码兑换*/
    private String exchangeId;

    /**优惠券编码*/
    private String couponNo;

    /**交易时间*/
    private String tradeTime;

    /**记录创建时间*/
    private Date createTime;

    /**订单状态*/
    private String orderStatus;

    /**记录更新时间*/
    private Date updateTime;

    /**支付通道返回结果业务描述*/
    private String payMsg;

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getAgentOrderId() {
        return agentOrderId;
    }

    public Long getBusiId() {
        return busiId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    /**
     * Returns the boxed value. Unboxing it into a long when the fee was never set throws
     * NullPointerException, and no unit conversion happens here.
     */
    public Long getPayFee() {
        return payFee;
    }

    public Long getPayIntegral() {
        return payIntegral;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    /**
     * Trade time is kept as text, unlike the Date timestamps, so no parsing or format check
     * happens here.
     */
    public String getTradeTime() {
        return tradeTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setAgentOrderId(String agentOrderId) {
        this.agentOrderId = agentOrderId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayFee(Long payFee) {
        this.payFee = payFee;
    }

    public void setPayIntegral(Long payIntegral) {
        this.payIntegral = payIntegral;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, and null fields print as "null". The
        // trailing super.toString() adds Object's class name and hash code, so two instances with
        // equal content still print differently.
        return "PorderRefundTransReqBo [refundOrderId=" + refundOrderId + ", payOrderId=" + payOrderId + ", orderId="
                + orderId + ", agentOrderId=" + agentOrderId + ", busiId=" + busiId + ", merchantId=" + merchantId
                + ", payMethod=" + payMethod + ", payFee=" + payFee + ", payIntegral=" + payIntegral
                + ", payNotifyTransId=" + payNotifyTransId + ", exchangeId=" + exchangeId + ", couponNo=" + couponNo
                + ", tradeTime=" + tradeTime + ", createTime=" + createTime + ", orderStatus=" + orderStatus
                + ", updateTime=" + updateTime + ", payMsg=" + payMsg + ", toString()=" + super.toString() + "]";
    }
}
