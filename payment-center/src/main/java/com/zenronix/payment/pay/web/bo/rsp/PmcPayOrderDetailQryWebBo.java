/*
 * Carries one payment detail line of an order as plain properties, with no logic beyond storing
 * values, returning them and rendering them in toString. Unlike the order beans in this package,
 * it keeps orderId, busiId and merchantId as Long, payFee as text and refundFee as Long. Its
 * createTime and updateTime are text, while createTimeEnd is a Date.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;
import java.util.Date;

/**
 * Data object: the fields its users read and write.
 */
public class PmcPayOrderDetailQryWebBo implements Serializable {

	/**
	 * Serialization compatibility rests on this fixed number rather than the field list, so
	 * retyping a field here is not covered by it.
	 */
	private static final long serialVersionUID = -1010704286452163171L;

	private String payIntegral;
	private String payFee;
	private String createTime;
	private String updateTime;
	private String payMethod;
	private String orderStatus;
	private String payOrderId;
	/**
	 * orderId, busiId and merchantId are Long here but String in PayOrderListQryWebRspBo, so
	 * moving them across needs Long.valueOf or String.valueOf. String.valueOf on a null Long
	 * yields the text "null", not null.
	 */
	private Long orderId;
	private Long busiId;
	private Long merchantId;
	private String payNotifyTransId;
	private String exchangeId;
	private String tradeTime;
	private String payMsg;
	private String couponNo;
	private String transMerchant;
	/**
	 * This is the only primitive field. It starts at 0 and cannot be null, so an unset value looks
	 * the same as an explicit 0.
	 */
	private int orderSort;
	private String payTransPara1;
	private Long refundFee;
	private String refundOrderId;
	private String agentOrderId;
	/**
	 * createTimeEnd is a Date while createTime and updateTime are text, so comparing them needs
	 * one side converted. The setter and getter share one Date instance.
	 */
	private Date createTimeEnd;
	/**
	 * refundFlag is a Long and stays null until set, so a check such as refundFlag == 1 unboxes it
	 * and throws NullPointerException when it is unset.
	 */
	private Long refundFlag;

	public String getPayIntegral() {
		return payIntegral;
	}

	public void setPayIntegral(String payIntegral) {
		this.payIntegral = payIntegral;
	}

	public String getPayFee() {
		return payFee;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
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

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Long getBusiId() {
		return busiId;
	}

	public void setBusiId(Long busiId) {
		this.busiId = busiId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	public String getExchangeId() {
		return exchangeId;
	}

	public void setExchangeId(String exchangeId) {
		this.exchangeId = exchangeId;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public String getPayMsg() {
		return payMsg;
	}

	public void setPayMsg(String payMsg) {
		this.payMsg = payMsg;
	}

	public String getCouponNo() {
		return couponNo;
	}

	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	public String getTransMerchant() {
		return transMerchant;
	}

	public void setTransMerchant(String transMerchant) {
		this.transMerchant = transMerchant;
	}

	public int getOrderSort() {
		return orderSort;
	}

	/**
	 * Any int is stored, negatives included, because nothing here enforces a range.
	 */
	public void setOrderSort(int orderSort) {
		this.orderSort = orderSort;
	}

	public String getPayTransPara1() {
		return payTransPara1;
	}

	public void setPayTransPara1(String payTransPara1) {
		this.payTransPara1 = payTransPara1;
	}

	public Long getRefundFee() {
		return refundFee;
	}

	public void setRefundFee(Long refundFee) {
		this.refundFee = refundFee;
	}

	public String getRefundOrderId() {
		return refundOrderId;
	}

	public void setRefundOrderId(String refundOrderId) {
		this.refundOrderId = refundOrderId;
	}

	public String getAgentOrderId() {
		return agentOrderId;
	}

	public void setAgentOrderId(String agentOrderId) {
		this.agentOrderId = agentOrderId;
	}

	public Date getCreateTimeEnd() {
		return createTimeEnd;
	}

	public void setCreateTimeEnd(Date createTimeEnd) {
		this.createTimeEnd = createTimeEnd;
	}

	public Long getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Long refundFlag) {
		this.refundFlag = refundFlag;
	}

	/**
	 * New fields must be added to this concatenation by hand.
	 */
	@Override
	public String toString() {
		// orderId, busiId, merchantId, orderSort, refundFee, createTimeEnd and refundFlag print
		// without quotes, and the rest print quoted. For example, orderSort 2 with refundFlag
		// unset renders as orderSort=2 and refundFlag=null.
		return "PmcPayOrderDetailQryWebBo{payIntegral='" + payIntegral + "', payFee='" + payFee + "', createTime='" + createTime + "', updateTime='" + updateTime + "', payMethod='" + payMethod + "', orderStatus='" + orderStatus + "', payOrderId='" + payOrderId + "', orderId=" + orderId + ", busiId=" + busiId + ", merchantId=" + merchantId + ", payNotifyTransId='" + payNotifyTransId + "', exchangeId='" + exchangeId + "', tradeTime='" + tradeTime + "', payMsg='" + payMsg + "', couponNo='" + couponNo + "', transMerchant='" + transMerchant + "', orderSort=" + orderSort + ", payTransPara1='" + payTransPara1 + "', refundFee=" + refundFee + ", refundOrderId='" + refundOrderId + "', agentOrderId='" + agentOrderId + "', createTimeEnd=" + createTimeEnd + ", refundFlag=" + refundFlag + "}";
	}
}
