/*
 * Carries one row of a list result as thirteen String properties that callers fill through setters
 * and read through getters. No method checks or converts a value, so dates and fees stay in
 * whatever text form the caller put in. The class is Serializable and keeps no shared state: each
 * instance holds only its own fields, all null until set.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * Response object: the fields its users read and write.
 */
public class BillCmpDiffListQryWebRspBO implements Serializable {

	/**
	 * Java serialization compares this value with the one recorded in a stream, so changing it
	 * makes instances written before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 2095400244731803784L;

	private String busiId;
	private String busiName;
	private String orderId;
	private String orderDate;
	private String diffType;
	private String billDate;
	private String createDate;
	private String orderType;
	private String payOrderId;
	private String refundOrderId;
	private String billTransId;
	/**
	 * totalFee and payTotalFee are both plain Strings; nothing here compares them or turns them
	 * into numbers.
	 */
	private String totalFee;
	private String payTotalFee;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getDiffType() {
		return diffType;
	}

	public void setDiffType(String diffType) {
		this.diffType = diffType;
	}

	public String getBillDate() {
		return billDate;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public String getRefundOrderId() {
		return refundOrderId;
	}

	public void setRefundOrderId(String refundOrderId) {
		this.refundOrderId = refundOrderId;
	}

	public String getBillTransId() {
		return billTransId;
	}

	public void setBillTransId(String billTransId) {
		this.billTransId = billTransId;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getPayTotalFee() {
		return payTotalFee;
	}

	public void setPayTotalFee(String payTotalFee) {
		this.payTotalFee = payTotalFee;
	}

	@Override
	public String toString() {
		// Every field is wrapped in single quotes, so an unset field prints as 'null', the same as
		// the four-letter text; for example, setting only orderId to A gives busiId='null',
		// busiName='null', orderId='A' and so on.
		return "BillCmpDiffListQryWebRspBO{busiId='" + busiId + "', busiName='" + busiName + "', orderId='" + orderId + "', orderDate='" + orderDate + "', diffType='" + diffType + "', billDate='" + billDate + "', createDate='" + createDate + "', orderType='" + orderType + "', payOrderId='" + payOrderId + "', refundOrderId='" + refundOrderId + "', billTransId='" + billTransId + "', totalFee='" + totalFee + "', payTotalFee='" + payTotalFee + "'}";
	}
}
