/*
 * A mutable, serializable record of one payment transaction on an order: ids, pay method, fee,
 * points, coupon, status, timestamps, notify and exchange details, sort position, one extension
 * field and the running refunded total. Fields are set and read only through plain setters and
 * getters, with no validation or defaults. It does not override equals or hashCode, so two
 * instances are equal only when they are the same object, even if every field matches.
 */
package com.zenronix.payment.pay.bo;

import java.io.Serializable;
import java.util.Date;

public class PorderPayTransBO implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = -6257845207743158098L;
	/** 支付订单标识 */
	private String payOrderId;
	/** 订单标识 */
	private Long orderId;
	/** 业务系统标识 */
	private Long busiId;
	/** 商户标识 */
	private Long merchantId;
	/** 支付方式 */
	private Long payMethod;
	/** 支付费用 */
	private Long payFee;
	/** 支付结果通知交易流水号 */
	private String payNotifyTransId;
	/** 交易返回码 */
	private String exchangeId;
	/** 交易时间 */
	private String tradeTime;
	/** 创建时间 */
	private Date createTime;
	/** 交易状态 */
	private String orderStatus;
	/** 状态修改时间 */
	private Date updateTime;
	/** 交易返回返回信息 */
	private String payMsg;
	/** 支付积分 */
	private Long payIntegral;
	/** 代金券号 */
	private String couponNo;
	/** 交易商户 */
	private String transMerchant;
	/** 交易顺序 */
	private int orderSort;
	/** 扩展字段 */
	private String payTransPara1;
	/** 累计已退款金额 */
	private Long refundFee;
	/**
	 * Getters return the stored values; the wrapper-typed fields read as null when unset, and
	 * unboxing such a null into a primitive long throws NullPointerException.
	 */
	public String getPayOrderId() {
		return payOrderId;
	}
	public Long getOrderId() {
		return orderId;
	}
	public Long getBusiId() {
		return busiId;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public Long getPayMethod() {
		return payMethod;
	}
	public Long getPayFee() {
		return payFee;
	}
	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}
	public String getExchangeId() {
		return exchangeId;
	}
	public String getTradeTime() {
		return tradeTime;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public String getPayMsg() {
		return payMsg;
	}
	public Long getPayIntegral() {
		return payIntegral;
	}
	public String getCouponNo() {
		return couponNo;
	}
	public String getTransMerchant() {
		return transMerchant;
	}
	/**
	 * orderSort is a primitive int, so it reads 0 when never set and cannot tell an unset value
	 * from an explicit 0.
	 */
	public int getOrderSort() {
		return orderSort;
	}
	public String getPayTransPara1() {
		return payTransPara1;
	}
	/**
	 * Holds the accumulated refunded amount as a Long that stays null until set; a caller adding
	 * to it must treat null separately.
	 */
	public Long getRefundFee() {
		return refundFee;
	}
	/**
	 * Setters store their argument as given, null included; the two Date fields keep the same
	 * reference the caller passed in.
	 */
	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setBusiId(Long busiId) {
		this.busiId = busiId;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	public void setPayMethod(Long payMethod) {
		this.payMethod = payMethod;
	}
	public void setPayFee(Long payFee) {
		this.payFee = payFee;
	}
	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}
	public void setExchangeId(String exchangeId) {
		this.exchangeId = exchangeId;
	}
	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	public void setPayMsg(String payMsg) {
		this.payMsg = payMsg;
	}
	public void setPayIntegral(Long payIntegral) {
		this.payIntegral = payIntegral;
	}
	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}
	public void setTransMerchant(String transMerchant) {
		this.transMerchant = transMerchant;
	}
	/**
	 * Takes a primitive int, so a null Integer passed here throws NullPointerException while
	 * unboxing at the call site.
	 */
	public void setOrderSort(int orderSort) {
		this.orderSort = orderSort;
	}
	public void setPayTransPara1(String payTransPara1) {
		this.payTransPara1 = payTransPara1;
	}
	public void setRefundFee(Long refundFee) {
		this.refundFee = refundFee;
	}
	/**
	 * The output ends with Object's toString, the class name plus a hex identity hash, so two
	 * instances with identical fields still print differently.
	 */
	public String toString() {
		return "PorderPayTransBO [payOrderId=" + payOrderId + ", orderId=" + orderId + ", busiId=" + busiId + ", merchantId=" + merchantId + ", payMethod=" + payMethod + ", payFee=" + payFee + ", payNotifyTransId=" + payNotifyTransId + ", exchangeId=" + exchangeId + ", tradeTime=" + tradeTime + ", createTime=" + createTime + ", orderStatus=" + orderStatus + ", updateTime=" + updateTime + ", payMsg=" + payMsg + ", payIntegral=" + payIntegral + ", couponNo=" + couponNo + ", transMerchant=" + transMerchant + ", orderSort=" + orderSort + ", payTransPara1=" + payTransPara1 + ", refundFee=" + refundFee + ", toString()=" + super.toString() + "]";
	}
	
	
	
}
