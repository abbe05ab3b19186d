/*
 * Carries the data for one refund transaction of an order between business-layer calls. It links
 * the refund id to the platform payment order, the business order and an agent order, and holds
 * amount, points, coupon, status and time fields. Because createTime and createTimeEnd form a
 * creation-time window, the same object also serves as query criteria. It has no logic: twenty
 * fields sit behind plain getter and setter pairs, and toString prints them all for logs. It is
 * Serializable, so every field type must stay serializable.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Mutable bean with an implicit no-argument constructor. Setters store values unchecked, so every
 * field except the primitive orderSort may be null.
 */
public class PayProCreateOrderRefundTransBusiReqBo implements Serializable {
    /**
     * Fixed stream version id. Altering it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 6535583367274655465L;
    /**
     * 退款交易ID
     */
    private String refundOrderId;
    /**
     * 支付平台订单号
     */
    private String payOrderId;
    /**
     * 业务订单号
     */
    private Long orderId;
    /**
     * 代理商订单号
     */
    private String agentOrderId;
    /**
     * 业务编号
     */
    private Long busiId;
    /**
     * 商家编号
     */
    private Long merchantId;
    /**
     * 支付方式编号
     */
    private Long payMethod;
    /**
     * 退款金额
     */
    private Long payFee;

    /**
     * 产生的积分数
     */
    private Long payIntegral;
    /**
     * 支付流水号
     */
    private String payNotifyTransId;
    /**
     * 兑换ID
     */
    private String exchangeId;
    /**
     * 优惠券号
     */
    private String couponNo;
    /**
     * 交易时间
     */
    private String tradeTime;
    /**
     * 查询时用的创建时间
     */
    private Date createTime;
    /**
     * 查询时用的创建结束时间
     */
    private Date createTimeEnd;
    /**
     * 交易流水状态
     */
    private String orderStatus;
    /**
     * 成功后修改时间
     */
    private Date updateTime;
    /**
     * 第三方返回结果
     */
    private String payMsg;
    /**
     * 支付时序
     */
    private int orderSort;

    /**
     * 售后标识
     */
    private Long refundFlag;

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getAgentOrderId() {
        return agentOrderId;
    }

    public void setAgentOrderId(String agentOrderId) {
        this.agentOrderId = agentOrderId;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Unlike the pay transaction bean, payFee here is annotated as the refund amount, and this
     * class has no separate refundFee field.
     */
    public Long getPayFee() {
        return payFee;
    }

    public void setPayFee(Long payFee) {
        this.payFee = payFee;
    }

    public Long getPayIntegral() {
        return payIntegral;
    }

    public void setPayIntegral(Long payIntegral) {
        this.payIntegral = payIntegral;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    /**
     * exchangeId and couponNo are independent optional Strings. Setting one neither clears nor
     * checks the other.
     */
    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * createTimeEnd has no counterpart in the pay transaction bean. Nothing here checks that it
     * falls after createTime, and either bound may be null.
     */
    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    /**
     * Primitive int, so an unset sequence reads as 0 instead of null.
     */
    public int getOrderSort() {
        return orderSort;
    }

    public void setOrderSort(int orderSort) {
        this.orderSort = orderSort;
    }

    /**
     * Stored as a boxed Long. Comparing two such values with == tests identity rather than value,
     * so equals is the reliable comparison.
     */
    public Long getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Long refundFlag) {
        this.refundFlag = refundFlag;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with String values in single quotes and nulls
        // as null. Since this class extends only Object, no super.toString() is appended, unlike
        // the response beans.
        return "PayProCreateOrderRefundTransBusiReqBo{" +
                "refundOrderId='" + refundOrderId + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", orderId=" + orderId +
                ", agentOrderId='" + agentOrderId + '\'' +
                ", busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", payMethod=" + payMethod +
                ", payFee=" + payFee +
                ", payIntegral=" + payIntegral +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", exchangeId='" + exchangeId + '\'' +
                ", couponNo='" + couponNo + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", createTime=" + createTime +
                ", createTimeEnd=" + createTimeEnd +
                ", orderStatus='" + orderStatus + '\'' +
                ", updateTime=" + updateTime +
                ", payMsg='" + payMsg + '\'' +
                ", orderSort=" + orderSort +
                ", refundFlag=" + refundFlag +
                '}';
    }
}
