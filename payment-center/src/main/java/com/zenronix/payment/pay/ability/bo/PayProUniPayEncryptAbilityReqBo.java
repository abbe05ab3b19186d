/*
 * Carries busiCode and content as a mutable serializable request bean. Both start null and nothing
 * here checks them.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PayProUniPayEncryptAbilityReqBo implements Serializable {

	private static final long serialVersionUID = 3206765364187680611L;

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
		// Prints content verbatim inside quotes. A null field shows as 'null'.
		return "PayProUniPayEncryptAbilityReqBo{busiCode='" + busiCode + "', content='" + content + "'}";
	}
}
