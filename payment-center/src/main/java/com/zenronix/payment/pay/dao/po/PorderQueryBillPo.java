/*
 * Holds one order's data for reconciliation as a flat, serializable bean: order identifiers,
 * amounts, request and notification details, and a beginTime/endTime pair. Every property is a
 * mutable field behind a plain getter and setter, with no validation or defaulting. An unset field
 * reads as null, so callers must check before unboxing the Long amounts or comparing the dates.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单对账数据
 */
public class PorderQueryBillPo implements Serializable {

    /**
     * Fixed so Java serialization of this class stays compatible across builds; changing it makes
     * instances serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1197533210571236571L;

    /**
     * Three order identifiers coexist: orderId is a Long, while payOrderId and outOrderId are
     * Strings. Lookups must use the matching type for each, and nothing here links them to one
     * another.
     */
    private Long orderId;
    private String payOrderId;
    private String outOrderId;
    private String busiCode;
    private Long merchantId;
    private String orderType;
    private String orderStatus;
    private String createIpAddress;
    /**
     * Both fees are Long wrappers rather than primitives, so null (not set) stays distinct from 0.
     * Unboxing a null in long arithmetic, such as totalFee - refundFee, throws
     * NullPointerException.
     */
    private Long totalFee;
    private Long refundFee;
    private String detailName;
    private String outRemark;
    private String reqWay;
    /**
     * createTime is a java.util.Date but tradeTime is a String, so comparing or sorting the two
     * needs tradeTime parsed first, in whatever format the writer used.
     */
    private Date createTime;
    private String tradeTime;
    private String redirectUrl;
    private String notifyUrl;
    private String payNotifyTransId;
    /**
     * The three custNotify fields are independent: setting custNotifyTime neither sets nor clears
     * custNotifyCode or custNotifyMsg, so a caller recording a notification result must set all
     * three itself.
     */
    private Date custNotifyTime;
    private String custNotifyCode;
    private String custNotifyMsg;
    /**
     * beginTime and endTime are not checked against each other; an instance with beginTime after
     * endTime is accepted as is, and either may be null.
     */
    private Date beginTime;
    private Date endTime;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateIpAddress() {
        return createIpAddress;
    }

    public void setCreateIpAddress(String createIpAddress) {
        this.createIpAddress = createIpAddress;
    }

    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    public Long getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(Long refundFee) {
        this.refundFee = refundFee;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getOutRemark() {
        return outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public Date getCustNotifyTime() {
        return custNotifyTime;
    }

    public void setCustNotifyTime(Date custNotifyTime) {
        this.custNotifyTime = custNotifyTime;
    }

    public String getCustNotifyCode() {
        return custNotifyCode;
    }

    public void setCustNotifyCode(String custNotifyCode) {
        this.custNotifyCode = custNotifyCode;
    }

    public String getCustNotifyMsg() {
        return custNotifyMsg;
    }

    public void setCustNotifyMsg(String custNotifyMsg) {
        this.custNotifyMsg = custNotifyMsg;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not, so a null String
        // prints as 'null', the same as the text null. For example, orderId=5 with payOrderId
        // unset gives PorderQueryBillPo{orderId=5, payOrderId='null', .... Date fields print
        // through Date.toString in the JVM default time zone.
        return "PorderQueryBillPo{" +
                "orderId=" + orderId +
                ", payOrderId='" + payOrderId + "'" +
                ", outOrderId='" + outOrderId + "'" +
                ", busiCode='" + busiCode + "'" +
                ", merchantId=" + merchantId +
                ", orderType='" + orderType + "'" +
                ", orderStatus='" + orderStatus + "'" +
                ", createIpAddress='" + createIpAddress + "'" +
                ", totalFee=" + totalFee +
                ", refundFee=" + refundFee +
                ", detailName='" + detailName + "'" +
                ", outRemark='" + outRemark + "'" +
                ", reqWay='" + reqWay + "'" +
                ", createTime=" + createTime +
                ", tradeTime='" + tradeTime + "'" +
                ", redirectUrl='" + redirectUrl + "'" +
                ", notifyUrl='" + notifyUrl + "'" +
                ", payNotifyTransId='" + payNotifyTransId + "'" +
                ", custNotifyTime=" + custNotifyTime +
                ", custNotifyCode='" + custNotifyCode + "'" +
                ", custNotifyMsg='" + custNotifyMsg + "'" +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                '}';
    }
}
