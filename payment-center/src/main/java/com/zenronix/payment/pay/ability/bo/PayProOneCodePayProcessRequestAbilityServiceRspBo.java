/*
 * Holds strings for redirect and jump URLs, order and pay-order ids, a fee, a channel, a detail
 * name and a body, on top of whatever result fields BaseRspInfoBO adds. Every field here is a
 * String that starts null and changes only through its setter.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class PayProOneCodePayProcessRequestAbilityServiceRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 2201405821289734168L;

	private String redirectUrl;
	private String detailName;
	private String body;
	private String orderId;
	/**
	 * Kept as text; nothing here parses or checks it, so any format the caller sets is passed
	 * through unchanged.
	 */
	private String totalFee;
	private String payOrderId;
	private String channel;
	private String jumpUrl;

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public String getDetailName() {
		return detailName;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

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

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	@Override
	public String toString() {
		// Own fields come first inside braces, then super= and the text of
		// BaseRspInfoBO.toString(). A null field prints as 'null' in quotes, the same as the
		// literal string.
		return "PayProOneCodePayProcessRequestAbilityServiceRspBo{redirectUrl='" + redirectUrl + "', detailName='" + detailName + "', body='" + body + "', orderId='" + orderId + "', totalFee='" + totalFee + "', payOrderId='" + payOrderId + "', channel='" + channel + "', jumpUrl='" + jumpUrl + "'}, super=" + super.toString();
	}
}
