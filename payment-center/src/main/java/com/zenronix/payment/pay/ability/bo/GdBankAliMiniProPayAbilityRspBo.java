/*
 * Returns four independent String values from a payment call: a pay order id, a pay status, a url
 * and an outOrderId. None has a default, so any field the producer leaves unset reads as null.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Response object: the fields its users read and write.
 */
public class GdBankAliMiniProPayAbilityRspBo implements Serializable {

	private static final long serialVersionUID = -1564336406438850551L;

	private String payOrderId;
	private String payStatus;
	private String url;
	private String outOrderId;

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	@Override
	public String toString() {
		// Prints all four fields quoted, so unset ones appear as 'null' rather than being omitted.
		return "GdBankAliMiniProPayAbilityRspBo{payOrderId='" + payOrderId + "', payStatus='" + payStatus + "', url='" + url + "', outOrderId='" + outOrderId + "'}";
	}
}
