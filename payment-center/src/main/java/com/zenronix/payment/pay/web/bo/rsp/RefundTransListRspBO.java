/*
 * Holds fourteen text values for one refund row and hands them back unchanged. Each setter stores
 * its argument and each getter returns it, with no checks, parsing or defaults, so an unset field
 * reads as null. Code fields and their display names (payMethod and payMethodName, orderStatus and
 * orderStatusName) are set separately, so whoever fills the object must keep each pair consistent.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * Response object: the fields its users read and write.
 */
public class RefundTransListRspBO implements Serializable {

	/**
	 * Pinned so that adding or reordering fields does not change the identifier Java serialization
	 * compares when reading an object of this class back.
	 */
	private static final long serialVersionUID = 601885809344155452L;

	private String refundOrderId;
	/**
	 * Times are strings too: their format is whatever the filler wrote, and nothing here converts
	 * or checks a date.
	 */
	private String createTime;
	private String payMethod;
	private String payMethodName;
	private String orgRefundOrderId;
	/**
	 * Kept as text, so any amount format the filler chooses is returned as is and callers must
	 * parse it themselves.
	 */
	private String payFee;
	private String orderStatus;
	private String updateTime;
	private String refundDesc;
	private String payScore;
	private String payCoupons;
	private String exchangeId;
	private String dealTime;
	private String orderStatusName;

	public String getRefundOrderId() {
		return refundOrderId;
	}

	public void setRefundOrderId(String refundOrderId) {
		this.refundOrderId = refundOrderId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPayMethodName() {
		return payMethodName;
	}

	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}

	public String getOrgRefundOrderId() {
		return orgRefundOrderId;
	}

	public void setOrgRefundOrderId(String orgRefundOrderId) {
		this.orgRefundOrderId = orgRefundOrderId;
	}

	public String getPayFee() {
		return payFee;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getRefundDesc() {
		return refundDesc;
	}

	public void setRefundDesc(String refundDesc) {
		this.refundDesc = refundDesc;
	}

	public String getPayScore() {
		return payScore;
	}

	public void setPayScore(String payScore) {
		this.payScore = payScore;
	}

	public String getPayCoupons() {
		return payCoupons;
	}

	public void setPayCoupons(String payCoupons) {
		this.payCoupons = payCoupons;
	}

	public String getExchangeId() {
		return exchangeId;
	}

	public void setExchangeId(String exchangeId) {
		this.exchangeId = exchangeId;
	}

	public String getDealTime() {
		return dealTime;
	}

	public void setDealTime(String dealTime) {
		this.dealTime = dealTime;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order as name='value'. A null field prints as 'null'
		// inside the quotes, e.g. refundOrderId='null', which reads the same as the literal text
		// null.
		return "RefundTransListRspBO{refundOrderId='" + refundOrderId + "', createTime='" + createTime + "', payMethod='" + payMethod + "', payMethodName='" + payMethodName + "', orgRefundOrderId='" + orgRefundOrderId + "', payFee='" + payFee + "', orderStatus='" + orderStatus + "', updateTime='" + updateTime + "', refundDesc='" + refundDesc + "', payScore='" + payScore + "', payCoupons='" + payCoupons + "', exchangeId='" + exchangeId + "', dealTime='" + dealTime + "', orderStatusName='" + orderStatusName + "'}";
	}
}
