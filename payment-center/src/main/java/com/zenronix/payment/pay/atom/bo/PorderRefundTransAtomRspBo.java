/*
 * Carries the fields of one refund transaction record as a serializable response object with
 * getters, setters and toString only. It has the same seventeen fields as the refund request
 * except for orderSort and refundFlag, so copying a request into this type leaves those two values
 * behind. No field is validated or defaulted, and equality is by object identity because equals is
 * not overridden.
 */
package com.zenronix.payment.pay.atom.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * 退款流水实体类
 * 
 */
public class PorderRefundTransAtomRspBo implements Serializable{
	/**
	 * Fixed so that serialized instances remain readable across compatible edits to the class.
	 */
	private static final long serialVersionUID = -6868871303108836060L;
	/**
	 * 退款单编号 CPOFUN_REFUND_TRANS
	 */
	private String refundOrderId;
	/**
	 * 原快钱/银行订单号 CPOCUS_PAY_ORDER
	 */
	private String payOrderId;
	/**
	 * 原商品订单流水号 CUFORD_ORDER
	 */
	private Long orderId;
	/**
	 * 退款单编码（预留） AGENT_ORDER_ID
	 */
	private String agentOrderId;
	/**
	 * 商户编码 CMIUSI_BUSI
	 */
	private Long busiId;
	/**
	 * 商户编码 CMMCHT_MERCHANT
	 */
	private Long merchantId;
	/**
	 * 退款方式 CDCDIC_DIC（预留）
	 */
	private Long payMethod;
	/**
	 * 退款金额 SUM_PRICE
	 */
	private Long payFee;
	/**
	 * 退款积分 REFUND_INTEGRAL_FEE
	 */
	private Long payIntegral;
	/**
	 * 外部支付流水号，若商户为单位的话，可能会和 BUSI_ID 衔接 PAY_NOTIFY_TRANS_ID
	 */
	private String payNotifyTransId;
	/**
	 * 外部商户交易流水号 EXCHANGE_ID
	 */
	private String exchangeId;
	/**
	 * 优惠券号 COUPON_NO
	 */
	private String couponNo;
	/**
	 * 交易时间 TRADE_TIME YYYYMMDDHHMMSS
	 */
	private String tradeTime;
	/**
	 * 创建时间 CREATE_TIME
	 */
	private Date createTime;
	/**
	 * 流水状态 ORDER_STATUS
	 */
	private String orderStatus;
	/**
	 * 变更时间 UPDATE_TIME
	 */
	private Date updateTime;
	/**
	 * 退款支付信息 PAY_MSG
	 */
	private String payMsg;


	public String getRefundOrderId() {
		return refundOrderId;
	}
	public String getPayOrderId() {
		return payOrderId;
	}
	public Long getOrderId() {
		return orderId;
	}
	public String getAgentOrderId() {
		return agentOrderId;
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
	/**
	 * Both the amount here and payIntegral below are nullable Longs, so they need a null check
	 * before unboxing.
	 */
	public Long getPayFee() {
		return payFee;
	}
	public Long getPayIntegral() {
		return payIntegral;
	}
	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}
	public String getExchangeId() {
		return exchangeId;
	}
	public String getCouponNo() {
		return couponNo;
	}
	public String getTradeTime() {
		return tradeTime;
	}
	/**
	 * The same Date instance held by this object is returned, so a caller that changes it also
	 * changes this response.
	 */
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

	/**
	 * Setters store their argument as-is. All fields are reference types, so any of them can end
	 * up null.
	 */
	public void setRefundOrderId(String refundOrderId) {
		this.refundOrderId = refundOrderId;
	}
	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setAgentOrderId(String agentOrderId) {
		this.agentOrderId = agentOrderId;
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
	public void setPayIntegral(Long payIntegral) {
		this.payIntegral = payIntegral;
	}
	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}
	public void setExchangeId(String exchangeId) {
		this.exchangeId = exchangeId;
	}
	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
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
	/**
	 * Lists all seventeen fields unquoted and then appends Object's toString output (class name
	 * and identity hash), so the text differs between instances even when their fields match.
	 */
	@Override
	public String toString() {
		return "PorderRefundTransAtomRspBo [refundOrderId=" + refundOrderId
				+ ", payOrderId=" + payOrderId + ", orderId=" + orderId
				+ ", agentOrderId=" + agentOrderId + ", busiId=" + busiId
				+ ", merchantId=" + merchantId + ", payMethod=" + payMethod
				+ ", payFee=" + payFee + ", payIntegral=" + payIntegral
				+ ", payNotifyTransId=" + payNotifyTransId + ", exchangeId="
				+ exchangeId + ", couponNo=" + couponNo + ", tradeTime="
				+ tradeTime + ", createTime=" + createTime + ", orderStatus="
				+ orderStatus + ", updateTime=" + updateTime + ", payMsg="
				+ payMsg + ", toString()=" + super.toString() + "]";
	}


}
