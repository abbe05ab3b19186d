/*
 * Carries one pay-order record in the list held by PayProQueryPayOrdersWithOrderIdRspBo, as plain
 * fields with getter and setter pairs and no logic. Every field except orderSort is a reference
 * type and so may be null, and the setters store any value, null included, without checks.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class PayProQueryPayOrdersWithOrderIdRspDataBo implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable across builds; changing it makes
     * data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -6690996288488954143L;

    /**
     * The pay order id is a String while orderId is a Long, so the two identifiers cannot be
     * swapped without conversion.
     */
    private String payOrderId;

    private Long orderId;

    private Long busiId;

    private Long merchantId;

    private Long payMethod;

    /**
     * Fee values are boxed Longs, where null means unset; unboxing a null fee in arithmetic throws
     * NullPointerException.
     */
    private Long payFee;

    private String payNotifyTransId;

    private String exchangeId;

    /**
     * tradeTime is held as text, unlike createTime and updateTime, which are Date objects; no
     * parsing or format check happens here.
     */
    private String tradeTime;

    private Date createTime;

    private String orderStatus;

    private Date updateTime;

    private String payMsg;

    private Long payIntegral;

    private String couponNo;

    private String transMerchant;

    /**
     * A primitive int, so unlike every other field it cannot be null and reads as 0 when never
     * set.
     */
    private int orderSort;

    private String payTransPara1;

    /**
     * refundFee is a separate Long beside payFee; nothing in this class relates or bounds the two
     * amounts.
     */
    private Long refundFee;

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

    /**
     * Returns the stored Date itself rather than a copy, so a caller that mutates it changes this
     * object's state.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show
     * through here.
     */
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and Dates print through Date.toString; null
        // fields appear as the text null, so a record with no fields set still formats without
        // error.
        return "PayProQueryPayOrdersWithOrderIdRspDataBo{" +
                "payOrderId='" + payOrderId + '\'' +
                ", orderId=" + orderId +
                ", busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", payMethod=" + payMethod +
                ", payFee=" + payFee +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", exchangeId='" + exchangeId + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", createTime=" + createTime +
                ", orderStatus='" + orderStatus + '\'' +
                ", updateTime=" + updateTime +
                ", payMsg='" + payMsg + '\'' +
                ", payIntegral=" + payIntegral +
                ", couponNo='" + couponNo + '\'' +
                ", transMerchant='" + transMerchant + '\'' +
                ", orderSort=" + orderSort +
                ", payTransPara1='" + payTransPara1 + '\'' +
                ", refundFee=" + refundFee +
                '}';
    }
}
