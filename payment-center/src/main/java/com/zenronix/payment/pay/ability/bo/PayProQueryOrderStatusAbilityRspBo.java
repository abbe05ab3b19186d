/*
 * Holds an order status result: its own resultCode and resultMsg, the order and transaction
 * identifiers, pay method, four fee amounts, remark, trade time, and operator and merchant ids.
 * These sit on top of PayProBaseRspBo's fields. Every value is a String that starts null, and
 * nothing here derives one fee from another.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * Response object: the fields its users read and write and the result fields of PayProBaseRspBo.
 */
public class PayProQueryOrderStatusAbilityRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -2906384287062121470L;

	/**
	 * Declared here, independent of whatever PayProBaseRspBo holds; nothing in this class copies
	 * between them.
	 */
	private String resultCode;
	private String resultMsg;
	private String reqWay;
	/**
	 * outOrderId, oriOrderId, transactionsId and payNotifyTransId are four distinct identifiers
	 * stored as given; none is filled from another.
	 */
	private String outOrderId;
	private String oriOrderId;
	/**
	 * Text, not a number; its allowed values aren't checked here.
	 */
	private String payMethod;
	/**
	 * totalFee, realFee, couponFee and banlenceFee are kept as separate strings, and no sum or
	 * difference among them is computed or enforced here. A caller wanting one from the others
	 * must parse each and handle null.
	 */
	private String totalFee;
	private String realFee;
	private String couponFee;
	private String banlenceFee;
	private String remark;
	/**
	 * Free text with no parsing, so its format is whatever the setter received.
	 */
	private String tradeTime;
	private String transactionsId;
	private String createOperId;
	private String merchantId;
	private String payNotifyTransId;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getOriOrderId() {
		return oriOrderId;
	}

	public void setOriOrderId(String oriOrderId) {
		this.oriOrderId = oriOrderId;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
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

	public String getCouponFee() {
		return couponFee;
	}

	public void setCouponFee(String couponFee) {
		this.couponFee = couponFee;
	}

	public String getBanlenceFee() {
		return banlenceFee;
	}

	public void setBanlenceFee(String banlenceFee) {
		this.banlenceFee = banlenceFee;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public String getTransactionsId() {
		return transactionsId;
	}

	public void setTransactionsId(String transactionsId) {
		this.transactionsId = transactionsId;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	@Override
	public String toString() {
		// Prints all sixteen own fields single-quoted in declaration order, then super= with the
		// base class text; a null prints as 'null'.
		return "PayProQueryOrderStatusAbilityRspBo{resultCode='" + resultCode + "', resultMsg='" + resultMsg + "', reqWay='" + reqWay + "', outOrderId='" + outOrderId + "', oriOrderId='" + oriOrderId + "', payMethod='" + payMethod + "', totalFee='" + totalFee + "', realFee='" + realFee + "', couponFee='" + couponFee + "', banlenceFee='" + banlenceFee + "', remark='" + remark + "', tradeTime='" + tradeTime + "', transactionsId='" + transactionsId + "', createOperId='" + createOperId + "', merchantId='" + merchantId + "', payNotifyTransId='" + payNotifyTransId + "'}, super=" + super.toString();
	}
}
