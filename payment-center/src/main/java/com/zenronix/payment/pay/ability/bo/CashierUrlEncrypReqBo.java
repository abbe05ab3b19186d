/*
 * Serializable request holding a content string, a busiId and an ip, set one by one through
 * setters.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class CashierUrlEncrypReqBo implements Serializable {

	private static final long serialVersionUID = -1493448160540681049L;

	private String content;
	private String busiId;
	private String ip;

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

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	@Override
	public String toString() {
		// Prints all three fields in quotes, so a null field appears as 'null' rather than being
		// left out.
		return "CashierUrlEncrypReqBo{content='" + content + "', busiId='" + busiId + "', ip='" + ip + "'}";
	}
}
