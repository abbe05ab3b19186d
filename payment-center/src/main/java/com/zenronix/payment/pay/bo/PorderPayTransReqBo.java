/*
 * Holds one payment transaction record as a serializable request object. It carries the
 * identifiers that tie a pay order to an order, a business and a merchant, along with Long
 * amounts, third-party notification and exchange identifiers, a status, timestamps, coupon data
 * and a refund amount. The getters and setters store and return each value exactly as given, with
 * no validation, defaulting or conversion. Every reference field can therefore be null, while
 * orderSort starts at 0.
 */
package com.zenronix.payment.pay.bo;

import java.io.Serializable;
import java.util.Date;

public class PorderPayTransReqBo  implements Serializable {

	/**
	 * The serialVersionUID is fixed, so serialized instances stay compatible while it is
	 * unchanged. Changing it makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -8441060298911536233L;
	private  String  payOrderId;
	private  Long    orderId;
	private  Long    busiId;
	private  Long    merchantId;
	private  Long    payMethod;
	private  Long    payFee;
	private  String  payNotifyTransId;
	private  String  exchangeId;
	/**
	 * tradeTime is a String while createTime and updateTime are Date values. Nothing here parses
	 * or checks it, so its format is whatever the caller set.
	 */
	private  String  tradeTime;
	private  Date    createTime;
	private  String  orderStatus;
	private  Date    updateTime;
	private  String  payMsg;
	private  Long    payIntegral;
	private  String  couponNo;
	private  String  transMerchant;
	/**
	 * orderSort is a primitive int, unlike the other numeric fields. It can never be null and
	 * reads as 0 when it was never set.
	 */
	private  int     orderSort;
	private  Long    refundFee;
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
	public int getOrderSort() {
		return orderSort;
	}
	public Long getRefundFee() {
		return refundFee;
	}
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
	public void setOrderSort(int orderSort) {
		this.orderSort = orderSort;
	}
	public void setRefundFee(Long refundFee) {
		this.refundFee = refundFee;
	}
	@Override
	public String toString() {
		// Every field is concatenated directly, so unset references print as null. The trailing
		// super.toString() appends Object's class name and hash code, because the class extends
		// only Object.
		return "PorderPayTransReqBo [payOrderId=" + payOrderId + ", orderId=" + orderId + ", busiId=" + busiId
				+ ", merchantId=" + merchantId + ", payMethod=" + payMethod + ", payFee=" + payFee
				+ ", payNotifyTransId=" + payNotifyTransId + ", exchangeId=" + exchangeId + ", tradeTime=" + tradeTime
				+ ", createTime=" + createTime + ", orderStatus=" + orderStatus + ", updateTime=" + updateTime
				+ ", payMsg=" + payMsg + ", payIntegral=" + payIntegral + ", couponNo=" + couponNo + ", transMerchant="
				+ transMerchant + ", orderSort=" + orderSort + ", refundFee=" + refundFee + ", toString()="
				+ super.toString() + "]";
	}
	
	
	
	
}
