/*
 * Serializable bean holding four nullable values: a Long pay method and three strings for the
 * order id, trade time and third-party transaction id. Callers fill it through the setters and
 * read it through the getters. The equals, hashCode and toString methods also read through the
 * getters rather than the fields. Equality compares all four values, and a null matches only
 * another null.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class ChinaBankPayBusiReqBo implements Serializable {


	/**
	 * Fixed stream version id, so serialized instances still read back while the field set stays
	 * compatible; an incompatible field change needs a new value.
	 */
	private static final long serialVersionUID = 933246564537402702L;
	
	/**
	 * 支付方式
	 */
	private Long payMethod;
	/**
	 * 订单号
	 */
	private String  payOrderId;
	/**
	 * 回调时间
	 */
	private String  tradeTime;
	/**
	 * 第三方支付流水号
	 */
	private String payNotifyTransId;

	public Long getPayMethod() {
		return payMethod;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public void setPayMethod(Long payMethod) {
		this.payMethod = payMethod;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ChinaBankPayBusiReqBo)) return false;
		final ChinaBankPayBusiReqBo other = (ChinaBankPayBusiReqBo) o;
		// Asks the other object as well, so a subclass that overrides canEqual is never equal to a
		// plain instance, which keeps equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$payMethod = this.getPayMethod();
		final Object other$payMethod = other.getPayMethod();
		if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
		final Object this$payOrderId = this.getPayOrderId();
		final Object other$payOrderId = other.getPayOrderId();
		if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId)) return false;
		final Object this$tradeTime = this.getTradeTime();
		final Object other$tradeTime = other.getTradeTime();
		if (this$tradeTime == null ? other$tradeTime != null : !this$tradeTime.equals(other$tradeTime)) return false;
		final Object this$payNotifyTransId = this.getPayNotifyTransId();
		final Object other$payNotifyTransId = other.getPayNotifyTransId();
		if (this$payNotifyTransId == null ? other$payNotifyTransId != null : !this$payNotifyTransId.equals(other$payNotifyTransId))
			return false;
		return true;
	}

	/**
	 * Subclasses that add state should override this to accept only their own type.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof ChinaBankPayBusiReqBo;
	}

	@Override
	public int hashCode() {
		// Each field folds in as result * 59 plus its hash, with 43 standing in for null. With all
		// four null the steps are 102, 6061, 357642 and 21100921.
		final int PRIME = 59;
		int result = 1;
		final Object $payMethod = this.getPayMethod();
		result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
		final Object $payOrderId = this.getPayOrderId();
		result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
		final Object $tradeTime = this.getTradeTime();
		result = result * PRIME + ($tradeTime == null ? 43 : $tradeTime.hashCode());
		final Object $payNotifyTransId = this.getPayNotifyTransId();
		result = result * PRIME + ($payNotifyTransId == null ? 43 : $payNotifyTransId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Concatenation prints any null field as the text null, so the method never throws on
		// unset fields.
		return "ChinaBankPayBusiReqBo(payMethod=" + this.getPayMethod() + ", payOrderId=" + this.getPayOrderId() + ", tradeTime=" + this.getTradeTime() + ", payNotifyTransId=" + this.getPayNotifyTransId() + ")";
	}
}
