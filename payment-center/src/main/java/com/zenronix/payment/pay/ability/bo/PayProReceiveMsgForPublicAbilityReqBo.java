/*
 * Bundles an order id, fee, notify transaction id, pay order id and trade time as five Strings in
 * one serializable request, with no checks or conversions.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PayProReceiveMsgForPublicAbilityReqBo implements Serializable {

	private static final long serialVersionUID = 3511268130972633882L;

	private String orderId;
	/**
	 * Text only; parsing it into an amount, and rejecting null or malformed values, is left to
	 * whoever reads it.
	 */
	private String totalFee;
	private String payNotifyTransId;
	private String payOrderId;
	private String tradeTime;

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

	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	@Override
	public String toString() {
		// Every field prints single-quoted, so an unset one reads 'null', the same as the string
		// "null".
		return "PayProReceiveMsgForPublicAbilityReqBo{orderId='" + orderId + "', totalFee='" + totalFee + "', payNotifyTransId='" + payNotifyTransId + "', payOrderId='" + payOrderId + "', tradeTime='" + tradeTime + "'}";
	}
}
