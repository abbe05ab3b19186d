/*
 * Serializable request pairing a content string with a busiId; the accessors store values
 * unchanged, and toString prints both in quotes.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class RefundEncryptReqBo implements Serializable {

	private static final long serialVersionUID = 1063462444046000093L;

	private String content;
	private String busiId;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	@Override
	public String toString() {
		// Content is printed in full, so the whole string reaches any log that prints this object.
		return "RefundEncryptReqBo{content='" + content + "', busiId='" + busiId + "'}";
	}
}
