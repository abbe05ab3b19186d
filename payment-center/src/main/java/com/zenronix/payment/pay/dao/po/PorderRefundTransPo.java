/*
 * Holds one refund transaction record as a flat, serializable bean: refund, payment and agent
 * order ids, business and merchant ids, pay method and amounts, times, status and flags. Each
 * property is a mutable field with a plain getter and setter and no checks. Every numeric field is
 * a nullable Long except orderSort, which is a primitive int.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 退款流水 (P_ORDER_REFUND_TRANS)
 */
public class PorderRefundTransPo implements Serializable {

    /**
     * The explicit UID keeps serialized forms readable while the field set changes compatibly;
     * editing it breaks deserialization of earlier serialized instances.
     */
    private static final long serialVersionUID = -3612051158174929117L;

    /**
     * refundOrderId, payOrderId and agentOrderId are Strings while orderId is a Long; the class
     * keeps no link or consistency between them.
     */
    private String refundOrderId;
    private String payOrderId;
    private Long orderId;
    private String agentOrderId;
    private Long busiId;
    private Long merchantId;
    private Long payMethod;
    /**
     * payFee and payIntegral are separate nullable Longs that nothing relates, so a total across
     * both must treat null as absent before adding.
     */
    private Long payFee;
    private Long payIntegral;
    private String payNotifyTransId;
    private String exchangeId;
    private String couponNo;
    /**
     * tradeTime is kept as a String, unlike createTime and updateTime, so it cannot be compared
     * with them without parsing.
     */
    private String tradeTime;
    /**
     * createTime and createTimeEnd are both Dates with no ordering check, so a range in which
     * createTimeEnd precedes createTime is stored as given.
     */
    private Date createTime;
    private Date createTimeEnd;
    private String orderStatus;
    private Date updateTime;
    private String payMsg;
    /**
     * A primitive int, unlike the other numeric fields: it cannot hold null, a new instance
     * reports 0, and toString prints 0 rather than null when it was never set.
     */
    private int orderSort;
    /**
     * refundFlag is a nullable Long, and this class enforces no allowed range for it.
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

    public int getOrderSort() {
        return orderSort;
    }

    public void setOrderSort(int orderSort) {
        this.orderSort = orderSort;
    }

    public Long getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Long refundFlag) {
        this.refundFlag = refundFlag;
    }

    @Override
    public String toString() {
        // Prints every field. Strings are single-quoted, so an unset one shows as 'null', while
        // orderSort, being an int, always shows a number, e.g. orderSort=0 on a fresh instance.
        return "PorderRefundTransPo{" +
                "refundOrderId='" + refundOrderId + "'" +
                ", payOrderId='" + payOrderId + "'" +
                ", orderId=" + orderId +
                ", agentOrderId='" + agentOrderId + "'" +
                ", busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", payMethod=" + payMethod +
                ", payFee=" + payFee +
                ", payIntegral=" + payIntegral +
                ", payNotifyTransId='" + payNotifyTransId + "'" +
                ", exchangeId='" + exchangeId + "'" +
                ", couponNo='" + couponNo + "'" +
                ", tradeTime='" + tradeTime + "'" +
                ", createTime=" + createTime +
                ", createTimeEnd=" + createTimeEnd +
                ", orderStatus='" + orderStatus + "'" +
                ", updateTime=" + updateTime +
                ", payMsg='" + payMsg + "'" +
                ", orderSort=" + orderSort +
                ", refundFlag=" + refundFlag +
                '}';
    }
}
