package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * PayProOrderUrlEncryptAbilityReqBo.
 */
public class PayProOrderUrlEncryptAbilityReqBo implements Serializable {

	private static final long serialVersionUID = 627159413959459118L;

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
		return "PayProOrderUrlEncryptAbilityReqBo{busiCode='" + busiCode + "', content='" + content + "'}";
	}
}
