/*
 * Serializable result object describing one refund together with the payment it belongs to: refund
 * and pay order ids, internal and external order ids, institution, merchant, method, amount,
 * integral count, serial numbers, coupon, status, timestamps, message, a sort value and a refund
 * flag. Every field has a getter and a setter that only read or overwrite it. All fields except
 * orderSort are object types and start as null.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class QueryRefundRspBO implements Serializable {

    private static final long serialVersionUID = -1809835447864391689L;

    private String refundOrderId;          //退款单标识
    private String payOrderId;             //支付单标识
    private Long orderId;                 //订单标识
    private String agentOrderId;           //外部订单标识
    private Long busiId;                  //收单机构标识
    private Long merchantId;              //商户标识
    private Long payMethod;                //支付方式
    private Long payFee;                   //支付金额
    /**
     * A separate Long from payFee, so a record can carry an integral count, a money amount, or
     * both.
     */
    private Long payIntegral;              //支付积分数
    private String payNotifyTransId;       //支付平台交易流水号
    private String exchangeId;             //支付机构交易流水号
    private String couponNo;               //优惠劵编号
    /**
     * A String rather than a Date like createTime, so its format is not checked or converted here.
     */
    private String tradeTime;              //支付实际交易时间
    private Date createTime;               //创建时间
    private String orderStatus;             //支付单状态
    private Date updateTime;               //最后更新时间
    private String payMsg;                   //支付信息
    /**
     * A primitive int that defaults to 0, so an unset sort value cannot be told apart from an
     * explicit zero; this class does not define what the values mean.
     */
    private int orderSort;                   //排序规则
    /**
     * A boxed Long whose values have no meaning defined in this class; null means it was never
     * set.
     */
    private Long refundFlag;                //退款标记

    /**
     * Lists all nineteen fields, but the refundFlag entry is written ",refundFlag=" without the
     * space the other entries have, so any code that splits this text must not assume uniform
     * separators.
     */
    @Override
    public String toString() {
        return "QueryRefundRspBO{" +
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
                ", orderStatus='" + orderStatus + '\'' +
                ", updateTime=" + updateTime +
                ", payMsg='" + payMsg + '\'' +
                ", orderSort=" + orderSort +
                ",refundFlag=" + refundFlag +
                '}';
    }

    public Long getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Long refundFlag) {
        this.refundFlag = refundFlag;
    }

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
     * Never returns null: it gives 0 when setOrderSort was never called.
     */
    public int getOrderSort() {
        return orderSort;
    }

    public void setOrderSort(int orderSort) {
        this.orderSort = orderSort;
    }
}
