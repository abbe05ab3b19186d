package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * PayProUniPayEncryptAbilityReqBo.
 */
public class PayProUniPayEncryptAbilityReqBo implements Serializable {

	private static final long serialVersionUID = 1199710296947564417L;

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
		return "PayProUniPayEncryptAbilityReqBo{busiCode='" + busiCode + "', content='" + content + "'}";
	}
}
