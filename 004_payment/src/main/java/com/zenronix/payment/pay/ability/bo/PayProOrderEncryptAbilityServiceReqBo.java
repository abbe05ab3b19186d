package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * PayProOrderEncryptAbilityServiceReqBo.
 */
public class PayProOrderEncryptAbilityServiceReqBo implements Serializable {

	private static final long serialVersionUID = -4472669079370790848L;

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
		return "PayProOrderEncryptAbilityServiceReqBo{busiCode='" + busiCode + "', content='" + content + "'}";
	}
}
