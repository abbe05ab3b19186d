/*
 * Holds one payment transaction record as a plain serializable bean. Every field is private and is
 * reached only through a getter and setter pair that stores or returns the value as given, with no
 * validation, defaulting or conversion. Instances share no state beyond the serialVersionUID
 * constant, and the setters may be called in any order. Unset reference fields stay null. Date
 * values are kept by reference, so changing a Date after passing it to a setter, or one got from a
 * getter, changes this bean too. toString lists every field in declaration order.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付流水表
 */
public class PorderPayTransPo implements Serializable {
    /**
     * Java serialization reads this fixed value. Changing it makes instances serialized under the
     * old value fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 7371250816418228434L;
    private String payOrderId;//订单号

    /**
     * Same name and Long type as orderId in PorderPo. Compare two such values with equals, because
     * == on Long objects compares references and can be false for equal numbers above 127.
     */
    private Long orderId;//支付请求标识

    /**
     * A primitive int, so a new bean holds 0 here and it can never be null. Unlike the boxed
     * fields, an unset value cannot be told apart from an explicit 0.
     */
    private int orderSort;

    private Long busiId;//商家ID

    private Long merchantId;

    private Long payMethod;//支付方式

    private String subPayMethod;//子支付方式（渠道号）

    /**
     * Boxed Long, null until set. Unboxing it in arithmetic such as payFee + refundFee throws
     * NullPointerException if either one is null.
     */
    private Long payFee;//支付费用

    private String payNotifyTransId;//查询时支付流水号

    private String exchangeId;//交易流水号

    /**
     * Kept as a String while createTime and updateTime are Date, so no parsing or format check
     * happens here and any text is stored as given.
     */
    private String tradeTime;//交易时间

    private Date createTime;//创建记录时间

    private Date createTimeEnd;//创建记录时间

    /**
     * A String code, so test it as "3".equals(getOrderStatus()), which gives false for null
     * instead of throwing.
     */
    private String orderStatus;//订单状态(1待支付，2支付失败，3支付成功)

    private Date updateTime;//更新记录时间

    private String payMsg;//失败原因

    private Long payIntegral;//积分支付

    private String couponNo;//优惠券标识

    private String transMerchant;//运营商

    private String payTransPara1;

    private Long refundFee;//退款费用

    private String orderByCreateTimeDesc;//按创建时间倒序展示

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

    public Long getPayIntegral() {
        return payIntegral;
    }

    public void setPayIntegral(Long payIntegral) {
        this.payIntegral = payIntegral;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getTransMerchant() {
        return transMerchant;
    }

    public void setTransMerchant(String transMerchant) {
        this.transMerchant = transMerchant;
    }

    public int getOrderSort() {
        return orderSort;
    }

    public void setOrderSort(int orderSort) {
        this.orderSort = orderSort;
    }

    public String getPayTransPara1() {
        return payTransPara1;
    }

    public void setPayTransPara1(String payTransPara1) {
        this.payTransPara1 = payTransPara1;
    }

    public Long getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(Long refundFee) {
        this.refundFee = refundFee;
    }

    public String getSubPayMethod() {
        return subPayMethod;
    }

    public void setSubPayMethod(String subPayMethod) {
        this.subPayMethod = subPayMethod;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getOrderByCreateTimeDesc() {
        return orderByCreateTimeDesc;
    }

    public void setOrderByCreateTimeDesc(String orderByCreateTimeDesc) {
        this.orderByCreateTimeDesc = orderByCreateTimeDesc;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers, Dates and orderSort are not. For
        // example, payOrderId "A1" and payFee 100 print as payOrderId='A1' and payFee=100, while a
        // null payMsg prints as payMsg='null', the same as the text null.
        return "PorderPayTransPo{" +
                "payOrderId='" + payOrderId + '\'' +
                ", orderId=" + orderId +
                ", orderSort=" + orderSort +
                ", busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", payMethod=" + payMethod +
                ", subPayMethod='" + subPayMethod + '\'' +
                ", payFee=" + payFee +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", exchangeId='" + exchangeId + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", createTime=" + createTime +
                ", createTimeEnd=" + createTimeEnd +
                ", orderStatus='" + orderStatus + '\'' +
                ", updateTime=" + updateTime +
                ", payMsg='" + payMsg + '\'' +
                ", payIntegral=" + payIntegral +
                ", couponNo='" + couponNo + '\'' +
                ", transMerchant='" + transMerchant + '\'' +
                ", payTransPara1='" + payTransPara1 + '\'' +
                ", refundFee=" + refundFee +
                ", orderByCreateTimeDesc='" + orderByCreateTimeDesc + '\'' +
                '}';
    }
}
