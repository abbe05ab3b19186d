/*
 * Response that extends BaseRspInfoBO with a body, a detail name, a redirect URL and a pay order
 * ID. All four are plain strings set by whoever builds the response, and nothing here checks them
 * or ties them to each other.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class AliH5PayAbilityRspBO extends BaseRspInfoBO {
	
	private static final long serialVersionUID = -7427262345469488496L;
	
	private String body;
	
	private String detailName;
	
	private String redirectUrl;
	
	private String payOrderId;

	public String getBody() {
		return body;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public String getDetailName() {
		return detailName;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	@Override
	public String toString() {
		// The trailing super.toString() part embeds whatever the parent prints, so inherited state
		// appears nested inside this text.
		return "AliH5PayAbilityRspBO [body="
				+ body + ", detailName="
				+ detailName + ", redirectUrl="
				+ redirectUrl + ", payOrderId="
				+ payOrderId + ", toString()="
				+ super.toString() + "]";
	}
}
