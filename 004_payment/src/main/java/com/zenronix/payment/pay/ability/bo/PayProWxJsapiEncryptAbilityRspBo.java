package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * PayProWxJsapiEncryptAbilityRspBo.
 */
public class PayProWxJsapiEncryptAbilityRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -1975181652391696027L;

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
		return "PayProWxJsapiEncryptAbilityRspBo{content='" + content + "', busiCode='" + busiCode + "'}, super=" + super.toString();
	}
}
