/*
 * Holds one pay order as a list row: identifiers, merchant, business id, fees, type and status,
 * all Strings set and read through paired accessors. Nothing here parses or checks values, so
 * totalFee and realFee keep whatever text the caller supplies, and an unset field stays null.
 * toString prints every field in declaration order with single-quoted values.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * Response object: the fields its users read and write.
 */
public class QueryPayOrderWebRspBo implements Serializable {

	private static final long serialVersionUID = 1628044973457713905L;

	private String createTime;
	private String payMethod;
	private String orderStatus;
	private String orderId;
	private String outOrderId;
	private String merchantId;
	private String merchantName;
	private String busiId;
	/**
	 * totalFee and realFee are text, so comparing them as Strings orders them lexically, which
	 * puts "100" before "20"; parse them before any numeric comparison.
	 */
	private String totalFee;
	private String realFee;
	private String orderType;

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

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getRealFee() {
		return realFee;
	}

	public void setRealFee(String realFee) {
		this.realFee = realFee;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * Every field is a String, so each value, null included, is wrapped in quotes; an unset
	 * payMethod shows as payMethod='null'.
	 */
	@Override
	public String toString() {
		return "QueryPayOrderWebRspBo{createTime='" + createTime + "', payMethod='" + payMethod + "', orderStatus='" + orderStatus + "', orderId='" + orderId + "', outOrderId='" + outOrderId + "', merchantId='" + merchantId + "', merchantName='" + merchantName + "', busiId='" + busiId + "', totalFee='" + totalFee + "', realFee='" + realFee + "', orderType='" + orderType + "'}";
	}
}
