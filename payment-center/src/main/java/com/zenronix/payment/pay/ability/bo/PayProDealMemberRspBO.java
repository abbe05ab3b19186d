/*
 * Extends PayProBaseRspBo with one String url field. toString prints it quoted and then appends
 * the parent's toString, so base result fields appear in the same log line.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * ICBC member sign-up response: the confirm page the merchant opens.
 */
public class PayProDealMemberRspBO extends PayProBaseRspBo {

	private static final long serialVersionUID = -3503027071487680689L;

	private String confirmUrl;

	public String getConfirmUrl() {
		return confirmUrl;
	}

	public void setConfirmUrl(String confirmUrl) {
		this.confirmUrl = confirmUrl;
	}

	@Override
	public String toString() {
		return "PayProDealMemberRspBO{confirmUrl='" + confirmUrl + "'}, super=" + super.toString();
	}
}
