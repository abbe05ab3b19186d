/*
 * Returns a business code and a content string on top of the result fields inherited from
 * PayProBaseRspBo, through plain accessors.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * Response object: the fields its users read and write and the result fields of PayProBaseRspBo.
 */
public class PayProOrderEncryptAbilityServiceRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -3675120584618258823L;

	private String content;
	private String busiCode;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	@Override
	public String toString() {
		// Prints content before busiCode, then appends super= and the base class's own toString
		// output after the closing brace.
		return "PayProOrderEncryptAbilityServiceRspBo{content='" + content + "', busiCode='" + busiCode + "'}, super=" + super.toString();
	}
}
