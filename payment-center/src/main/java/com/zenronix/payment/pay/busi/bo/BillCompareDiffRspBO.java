/*
 * Holds one row of a bill comparison result, pairing values from two sides. Fields ending in Day
 * and fields ending in Pay carry each side's business line id, institution id, institution
 * merchant number, order id, order type and amount. The Day side also holds the payment, refund
 * and bill transaction ids and the order creation time. Every field is a wrapper type or a String,
 * so any of them can be null when a value is absent; the class only stores and prints them.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 差异数据BO
 * 
 *
 */
public class BillCompareDiffRspBO implements Serializable {
	
	/** @Fields serialVersionUID = 7353229257181074780L */
	private static final long serialVersionUID = 7353229257181074780L;

	/**
	 * 业务线ID (day)
	 */
	private Long busiIdDay;
	
	/**
	 * 支付机构ID (day)
	 */
	private Long paymentInsIdDay;
	
	
	/**
	 * 机构商户号 (day)
	 */
	private String paymentMchIdDay;
	
	
	/**
	 * 交易订单号 (day)
	 */
	private String outOrderIdDay;
	
	/**
	 * 支付宝流水号
	 */
	private Long orderIdDay;
	
	/**
	 * 支付订单 支付单号
	 */
	private String payOrderIdDay;
	
	/**
	 * 退款订单 支付单号
	 */
	private String refundOrderIdDay;
	
	/**
	 * 对账文件 支付宝流水号
	 */
	private String billTransIdDay;
	
	/**
	 * 订单创建时间
	 */
	private Date createDateDay;
	
	/**
	 * 业务分类  (day)
	 */
	private String orderTypeDay;

	/**
	 * 交易金额 (day)
	 */
	private Long realFeeDay;
	
	/**
	 * 对账订单 支付宝流水号
	 */
	private Long orderIdPay;
	
	/**
	 * 订单支付类型
	 * 支付类型0支付1退款
	 */
	private String orderTypePay;
	
	/**
	 * 对账文件 商户订单号 支付宝商户号 (退款商户号)
	 */
	private String typeOrderIdPay;
	
	/**
	 * 业务线ID(Pay)
	 */
	private Long busiIdPay;
	
	/**
	 * 支付机构ID (Pay)
	 */
	private Long paymentInsIdPay;
	
	/**
	 * 机构商户号 (Pay)
	 */
	private String paymentMchIdPay;
	
	
	/**
	 * 对账文件 支付宝流水号
	 */
	private String typeTransIdPay;
	
	/**
	 * 交易金额 (pay)
	 */
	private Long realFeePay;


	/**
	 * busiIdDay and busiIdPay are both Long, so comparing the two sides needs equals(). With ==,
	 * two equal ids such as 1000 can compare false, because Long.valueOf only caches values from
	 * -128 to 127.
	 */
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

	/**
	 * orderIdDay and orderIdPay are Long, unlike the String payOrderIdDay and refundOrderIdDay. A
	 * caller holding an order id as text must parse it first, for example Long.valueOf("123"), and
	 * a non-numeric value cannot be stored.
	 */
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

	/**
	 * Returns the stored Date instance itself, so a caller that calls setTime on it also changes
	 * this object; the setter likewise keeps the caller's instance.
	 */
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

	/**
	 * Amounts are Long on both sides, and a side with no amount holds null. Unboxing them in
	 * arithmetic such as realFeeDay - realFeePay therefore throws a NullPointerException when
	 * either one is missing.
	 */
	public Long getRealFeePay() {
		return realFeePay;
	}

	public void setRealFeePay(Long realFeePay) {
		this.realFeePay = realFeePay;
	}

	public Long getRealFeeDay() {
		return realFeeDay;
	}

	public void setRealFeeDay(Long realFeeDay) {
		this.realFeeDay = realFeeDay;
	}

	public String getPaymentMchIdDay() {
		return paymentMchIdDay;
	}

	public void setPaymentMchIdDay(String paymentMchIdDay) {
		this.paymentMchIdDay = paymentMchIdDay;
	}

	/**
	 * Prints every field in declaration order, Day side first and then Pay side. createDateDay is
	 * shown through Date.toString, which uses the default time zone, and null fields print as
	 * null.
	 */
	@Override
	public String toString() {
		return "BillCompareDiffRspBO [busiIdDay=" + busiIdDay + ", paymentInsIdDay=" + paymentInsIdDay
				+ ", paymentMchIdDay=" + paymentMchIdDay + ", outOrderIdDay=" + outOrderIdDay + ", orderIdDay="
				+ orderIdDay + ", payOrderIdDay=" + payOrderIdDay + ", refundOrderIdDay=" + refundOrderIdDay
				+ ", billTransIdDay=" + billTransIdDay + ", createDateDay=" + createDateDay + ", orderTypeDay="
				+ orderTypeDay + ", realFeeDay=" + realFeeDay + ", orderIdPay=" + orderIdPay + ", orderTypePay="
				+ orderTypePay + ", typeOrderIdPay=" + typeOrderIdPay + ", busiIdPay=" + busiIdPay
				+ ", paymentInsIdPay=" + paymentInsIdPay + ", paymentMchIdPay=" + paymentMchIdPay + ", typeTransIdPay="
				+ typeTransIdPay + ", realFeePay=" + realFeePay + "]";
	}
}
