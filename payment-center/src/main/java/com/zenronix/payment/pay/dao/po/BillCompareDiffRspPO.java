/*
 * Holds one bill-comparison difference as two parallel sets of fields, those ending in Day and
 * those ending in Pay, each with its own business system, payment institution, merchant number,
 * order type, order ids and amount, so one object can carry both sides of a compared pair. Each
 * setter only stores its argument and nothing ties the two sets together, so a side left unset
 * simply stays null. The class is Serializable with a fixed serialVersionUID, so its field layout
 * is part of any stored or transmitted form.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

public class BillCompareDiffRspPO implements Serializable {
	/**
	 * Keeping this value fixed lets serialized instances still be read back after recompiles;
	 * changing it makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 7353229257181074780L;
	private Long busiIdDay;// 业务系统ID
	private Long paymentInsIdDay;// 支付机构ID
	private String paymentMchIdDay;// 支付机构商户号
	private String outOrderIdDay;// 外部订单号
	private Long orderIdDay;// 内部订单号
	private String payOrderIdDay;// 支付外部订单号
	private String refundOrderIdDay;// 退款外部订单号
	private String billTransIdDay;// 支付机构交易流水号
	private Date createDateDay;// 交易时间
	/**
	 * Order type is kept as a String, so "1" and "2" must be compared as text, for example with
	 * equals, not as numbers.
	 */
	private String orderTypeDay;// 1 --> 支付订单；2 --> 退款订单
	/**
	 * Amounts are boxed Long, so an unset amount is null rather than zero; comparing realFeeDay
	 * with realFeePay needs a null check first or auto-unboxing throws NullPointerException.
	 */
	private Long realFeeDay;// 支付平台交易金额

	/**
	 * The Pay group is narrower than the Day group: it has no refund order id or transaction date,
	 * and its order and institution numbers are held in typeOrderIdPay and typeTransIdPay.
	 */
	private Long orderIdPay;
	private String orderTypePay;// 1 --> 支付订单；2 --> 退款订单
	private String typeOrderIdPay;// 支付外部订单号
	private Long busiIdPay;// 业务系统ID
	private Long paymentInsIdPay;// 支付机构ID
	private String paymentMchIdPay;// 支付机构商户号
	private String typeTransIdPay;// 由机构提供
	private Long realFeePay;// 支付机构交易金额

	public Long getBusiIdDay() {
		return busiIdDay;
	}

	public void setBusiIdDay(Long busiIdDay) {
		this.busiIdDay = busiIdDay;
	}

	public Long getPaymentInsIdDay() {
		return paymentInsIdDay;
	}

	public void setPaymentInsIdDay(Long paymentInsIdDay) {
		this.paymentInsIdDay = paymentInsIdDay;
	}

	public String getOutOrderIdDay() {
		return outOrderIdDay;
	}

	public void setOutOrderIdDay(String outOrderIdDay) {
		this.outOrderIdDay = outOrderIdDay;
	}

	public Long getOrderIdDay() {
		return orderIdDay;
	}

	public void setOrderIdDay(Long orderIdDay) {
		this.orderIdDay = orderIdDay;
	}

	public String getPayOrderIdDay() {
		return payOrderIdDay;
	}

	public void setPayOrderIdDay(String payOrderIdDay) {
		this.payOrderIdDay = payOrderIdDay;
	}

	public String getRefundOrderIdDay() {
		return refundOrderIdDay;
	}

	public void setRefundOrderIdDay(String refundOrderIdDay) {
		this.refundOrderIdDay = refundOrderIdDay;
	}

	public String getBillTransIdDay() {
		return billTransIdDay;
	}

	public void setBillTransIdDay(String billTransIdDay) {
		this.billTransIdDay = billTransIdDay;
	}

	public Date getCreateDateDay() {
		return createDateDay;
	}

	public void setCreateDateDay(Date createDateDay) {
		this.createDateDay = createDateDay;
	}

	public String getOrderTypeDay() {
		return orderTypeDay;
	}

	public void setOrderTypeDay(String orderTypeDay) {
		this.orderTypeDay = orderTypeDay;
	}

	public Long getOrderIdPay() {
		return orderIdPay;
	}

	public void setOrderIdPay(Long orderIdPay) {
		this.orderIdPay = orderIdPay;
	}

	public String getOrderTypePay() {
		return orderTypePay;
	}

	public void setOrderTypePay(String orderTypePay) {
		this.orderTypePay = orderTypePay;
	}

	public String getTypeOrderIdPay() {
		return typeOrderIdPay;
	}

	public void setTypeOrderIdPay(String typeOrderIdPay) {
		this.typeOrderIdPay = typeOrderIdPay;
	}

	public Long getBusiIdPay() {
		return busiIdPay;
	}

	public void setBusiIdPay(Long busiIdPay) {
		this.busiIdPay = busiIdPay;
	}

	public Long getPaymentInsIdPay() {
		return paymentInsIdPay;
	}

	public void setPaymentInsIdPay(Long paymentInsIdPay) {
		this.paymentInsIdPay = paymentInsIdPay;
	}

	public String getPaymentMchIdPay() {
		return paymentMchIdPay;
	}

	public void setPaymentMchIdPay(String paymentMchIdPay) {
		this.paymentMchIdPay = paymentMchIdPay;
	}

	public String getTypeTransIdPay() {
		return typeTransIdPay;
	}

	public void setTypeTransIdPay(String typeTransIdPay) {
		this.typeTransIdPay = typeTransIdPay;
	}

	public Long getRealFeePay() {
		return realFeePay;
	}

	public void setRealFeePay(Long realFeePay) {
		this.realFeePay = realFeePay;
	}

	public String getPaymentMchIdDay() {
		return paymentMchIdDay;
	}

	public void setPaymentMchIdDay(String paymentMchIdDay) {
		this.paymentMchIdDay = paymentMchIdDay;
	}

	public Long getRealFeeDay() {
		return realFeeDay;
	}

	public void setRealFeeDay(Long realFeeDay) {
		this.realFeeDay = realFeeDay;
	}

	/**
	 * Builds the text by string concatenation, so each null field appears as null, and
	 * createDateDay is rendered through Date.toString in the JVM's default time zone.
	 */
	@Override
	public String toString() {
		return "BillCompareDiffRspBO [busiIdDay=" + busiIdDay + ", paymentInsIdDay=" + paymentInsIdDay
				+ ", outOrderIdDay=" + outOrderIdDay + ", orderIdDay=" + orderIdDay + ", payOrderIdDay="
				+ payOrderIdDay + ", refundOrderIdDay=" + refundOrderIdDay + ", billTransIdDay=" + billTransIdDay
				+ ", createDateDay=" + createDateDay + ", orderTypeDay=" + orderTypeDay + ", realFeeDay=" + realFeeDay
				+ ", orderIdPay=" + orderIdPay + ", orderTypePay=" + orderTypePay + ", typeOrderIdPay=" + typeOrderIdPay
				+ ", busiIdPay=" + busiIdPay + ", paymentInsIdPay=" + paymentInsIdPay + ", paymentMchIdPay="
				+ paymentMchIdPay + ", typeTransIdPay=" + typeTransIdPay + ", realFeePay=" + realFeePay + "]";
	}

}
