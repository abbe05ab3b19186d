package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * PayProOrderRefundEncryptAbilityReqBo.
 */
public class PayProOrderRefundEncryptAbilityReqBo implements Serializable {

	private static final long serialVersionUID = -2409043796170534771L;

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
		return "PayProOrderRefundEncryptAbilityReqBo{busiCode='" + busiCode + "', content='" + content + "'}";
	}
}
