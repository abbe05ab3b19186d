/*
 * Holds one difference record as nineteen properties set and read through plain accessors, mixing
 * Strings with a Long id, a Date orderDate and two Long bounds. No method converts between these
 * types or checks that related fields agree, so the caller that fills the object decides the form
 * of each value. Instances are Serializable and share no state.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;
import java.util.Date;

/**
 * Response object: the fields its users read and write.
 */
public class BillCompareDiffQueryWebRspBo implements Serializable {

	/**
	 * Must stay the same for previously serialized instances to deserialize; a different value
	 * causes InvalidClassException on read.
	 */
	private static final long serialVersionUID = 4126765110708397093L;

	private String paymentInsId;
	private String diffType;
	private String dealFlag;
	private String orderType;
	private String busiId;
	/**
	 * billDate is text while billDateBegin and billDateEnd are Long; the class keeps no link
	 * between the single date and the two bounds.
	 */
	private String billDate;
	private String orderId;
	private String totalFee;
	private String payTotalFee;
	private String createDate;
	/**
	 * id is a Long wrapper, so it is null until set rather than zero.
	 */
	private Long id;
	private String outOrderId;
	private String payOrderId;
	private String refundOrderId;
	private String billTransId;
	/**
	 * orderDate is a Date while createDate is a String; both are stored exactly as given.
	 */
	private Date orderDate;
	private Long billDateBegin;
	private Long billDateEnd;
	private String paymentMchId;

	public String getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public String getDiffType() {
		return diffType;
	}

	public void setDiffType(String diffType) {
		this.diffType = diffType;
	}

	public String getDealFlag() {
		return dealFlag;
	}

	public void setDealFlag(String dealFlag) {
		this.dealFlag = dealFlag;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBillDate() {
		return billDate;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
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

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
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

	/**
	 * Returns the stored Date object itself, so changing it through the returned reference changes
	 * this instance's orderDate.
	 */
	public Date getOrderDate() {
		return orderDate;
	}

	/**
	 * Keeps the caller's reference rather than a copy; later changes to that Date show up here.
	 */
	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public Long getBillDateBegin() {
		return billDateBegin;
	}

	public void setBillDateBegin(Long billDateBegin) {
		this.billDateBegin = billDateBegin;
	}

	public Long getBillDateEnd() {
		return billDateEnd;
	}

	public void setBillDateEnd(Long billDateEnd) {
		this.billDateEnd = billDateEnd;
	}

	public String getPaymentMchId() {
		return paymentMchId;
	}

	public void setPaymentMchId(String paymentMchId) {
		this.paymentMchId = paymentMchId;
	}

	@Override
	public String toString() {
		// String fields print in single quotes, while id, orderDate and the two bounds print
		// without them; orderDate goes through Date.toString, so it appears in the JVM's default
		// time zone.
		return "BillCompareDiffQueryWebRspBo{paymentInsId='" + paymentInsId + "', diffType='" + diffType + "', dealFlag='" + dealFlag + "', orderType='" + orderType + "', busiId='" + busiId + "', billDate='" + billDate + "', orderId='" + orderId + "', totalFee='" + totalFee + "', payTotalFee='" + payTotalFee + "', createDate='" + createDate + "', id=" + id + ", outOrderId='" + outOrderId + "', payOrderId='" + payOrderId + "', refundOrderId='" + refundOrderId + "', billTransId='" + billTransId + "', orderDate=" + orderDate + ", billDateBegin=" + billDateBegin + ", billDateEnd=" + billDateEnd + ", paymentMchId='" + paymentMchId + "'}";
	}
}
