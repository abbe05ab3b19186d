/*
 * Serializable holder for the details of one refund: the refund order id, pay order id and payment
 * transaction id, the refund time as a String, and two BigDecimal amounts. The accessors store and
 * return values as given, with no checks.
 */
package com.zenronix.payment.pay.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class RefundMessageBo implements Serializable {

	/**
	 * The serialVersionUID is fixed so that serialized refund messages stay readable across builds
	 * while it is unchanged.
	 */
	private static final long serialVersionUID = -203691785293188543L;

	//退款订单号
	private String refundOrderId;
	//支付单号
	private String payOrderId;
	//支付流水号
	private String payNotifyTransId;
	//退款时间
	private String tradeTime;
	//退款金额
	private BigDecimal refundFee;
	//已退金额
	private BigDecimal retiredFee;

	public String getRefundOrderId() {
		return refundOrderId;
	}

	public void setRefundOrderId(String refundOrderId) {
		this.refundOrderId = refundOrderId;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public BigDecimal getRefundFee() {
		return refundFee;
	}

	public void setRefundFee(BigDecimal refundFee) {
		this.refundFee = refundFee;
	}

	public BigDecimal getRetiredFee() {
		return retiredFee;
	}

	public void setRetiredFee(BigDecimal retiredFee) {
		this.retiredFee = retiredFee;
	}

	@Override
	public String toString() {
		// The String fields are wrapped in single quotes, but the BigDecimal amounts are printed
		// bare. For example, a null payOrderId prints as payOrderId='null', while a null refundFee
		// prints as refundFee=null.
		return "RefundMessageBo{" +
				"refundOrderId='" + refundOrderId + '\'' +
				", payOrderId='" + payOrderId + '\'' +
				", payNotifyTransId='" + payNotifyTransId + '\'' +
				", tradeTime='" + tradeTime + '\'' +
				", refundFee=" + refundFee +
				", retiredFee=" + retiredFee +
				'}';
	}
}
