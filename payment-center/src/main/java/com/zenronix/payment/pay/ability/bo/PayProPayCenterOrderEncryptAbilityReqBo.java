/*
 * Wraps a business code and a content string into one serializable request, with no validation or
 * defaults.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PayProPayCenterOrderEncryptAbilityReqBo implements Serializable {

	private static final long serialVersionUID = 2336821919751078618L;

	private String busiCode;
	private String content;

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		// Prints both fields single-quoted, so null content shows as 'null', just like the string
		// "null".
		return "PayProPayCenterOrderEncryptAbilityReqBo{busiCode='" + busiCode + "', content='" + content + "'}";
	}
}
