package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * PayProRefundEncryptAbilityReqBo.
 */
public class PayProRefundEncryptAbilityReqBo implements Serializable {

	private static final long serialVersionUID = 4576291472365240608L;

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
		return "PayProRefundEncryptAbilityReqBo{busiCode='" + busiCode + "', content='" + content + "'}";
	}
}
