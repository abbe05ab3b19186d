/*
 * Serializable record of a payment result notice. It holds the result code and message, the
 * request way, order, transaction and outward payment ids, and total and real amounts as Strings.
 * It also holds the trade time, operator, merchant and business ids, three free order attribute
 * values, a coupon list and the institution's raw return data. It has no logic: each field is read
 * and written only through its accessor pair.
 */
package com.zenronix.payment.pay.bo;

import java.io.Serializable;
import java.util.List;

public class NoticePayData implements Serializable {
	
	private static final long serialVersionUID = -8472020216698254920L;
	
	private String resultCode;
	private String resultMsg;
	private String reqWay;
	private String outOrderId;
	private String payMethod;
	/**
	 * Both amounts are Strings. Nothing here parses or compares them, so their format and unit are
	 * set by whoever fills the notice.
	 */
	private String totalFee;
	private String realFee;
    private String remark;
    /**
     * The trade time is kept as a String rather than a Date, so its format is whatever the
     * producer wrote.
     */
    private String tradeTime;
    private String transactionsId;
    private String createOperId;
    private String merchantId;
    private String busiId;

	/**
	 * Three generic order attribute slots, held as opaque strings with no meaning assigned in this
	 * class.
	 */
	private String orderAttrValue1;
	private String orderAttrValue2;
	private String orderAttrValue3;
	
	/**
	 * CouponEntity is referenced without an import, so it lives in this same package. The list is
	 * held by reference and may be null.
	 */
	private List<CouponEntity> couponEntity;

	/**
	 * 对外返回支付id
	 */
	private String payOrderId;
	/**
	 * Raw data returned by the payment institution, kept as one String with no parsing here.
	 */
	private String paymentInsReturnData;

	public String getPaymentInsReturnData() {
		return paymentInsReturnData;
	}

	public void setPaymentInsReturnData(String paymentInsReturnData) {
		this.paymentInsReturnData = paymentInsReturnData;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public String getReqWay() {
		return reqWay;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public String getRealFee() {
		return realFee;
	}

	public String getRemark() {
		return remark;
	}
	
	public String getTradeTime() {
		return tradeTime;
	}

	public String getTransactionsId() {
		return transactionsId;
	}
	
	public String getCreateOperId() {
		return createOperId;
	}


	public String getMerchantId() {
		return merchantId;
	}

	
	public String getBusiId() {
		return busiId;
	}

	public String getOrderAttrValue1() {
		return orderAttrValue1;
	}

	public String getOrderAttrValue2() {
		return orderAttrValue2;
	}

	public String getOrderAttrValue3() {
		return orderAttrValue3;
	}

	public List<CouponEntity> getCouponEntity() {
		return couponEntity;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public void setRealFee(String realFee) {
		this.realFee = realFee;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public void setTransactionsId(String transactionsId) {
		this.transactionsId = transactionsId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public void setOrderAttrValue1(String orderAttrValue1) {
		this.orderAttrValue1 = orderAttrValue1;
	}

	public void setOrderAttrValue2(String orderAttrValue2) {
		this.orderAttrValue2 = orderAttrValue2;
	}

	public void setOrderAttrValue3(String orderAttrValue3) {
		this.orderAttrValue3 = orderAttrValue3;
	}

	/**
	 * Stores the caller's coupon list by reference, so later changes to that list are visible
	 * through this notice.
	 */
	public void setCouponEntity(List<CouponEntity> couponEntity) {
		this.couponEntity = couponEntity;
	}

	@Override
	public String toString() {
		// Neither payOrderId nor paymentInsReturnData appears in this text. The trailing
		// super.toString() is Object's, which adds the class name and identity hash code.
		return "NoticePayData [resultCode=" + resultCode + ", resultMsg=" + resultMsg + ", reqWay=" + reqWay
				+ ", outOrderId=" + outOrderId + ", payMethod=" + payMethod + ", totalFee=" + totalFee + ", realFee="
				+ realFee + ", remark=" + remark + ", tradeTime=" + tradeTime + ", transactionsId=" + transactionsId
				+ ", createOperId=" + createOperId + ", merchantId=" + merchantId + ", busiId=" + busiId
				+ ", orderAttrValue1=" + orderAttrValue1 + ", orderAttrValue2=" + orderAttrValue2 + ", orderAttrValue3="
				+ orderAttrValue3 + ", couponEntity=" + couponEntity + ", toString()=" + super.toString() + "]";
	}


	

}
