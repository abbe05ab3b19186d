/*
 * Paged business-system query that adds code, name and id filters to ReqPage's paging fields; each
 * filter is a nullable String stored as given.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Request object (paged): the fields its users read and write.
 */
public class QueryInfoBusiSystemWebReqBo extends ReqPage {

	private static final long serialVersionUID = 4536754422815760630L;

	private String busiCode;
	private String busiName;
	/**
	 * Kept separately from busiCode; this class neither ties the two together nor checks that they
	 * agree.
	 */
	private String busiId;

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	@Override
	public String toString() {
		// The three quoted filters are followed by ", super=" and the ReqPage text.
		return "QueryInfoBusiSystemWebReqBo{busiCode='" + busiCode + "', busiName='" + busiName + "', busiId='" + busiId + "'}, super=" + super.toString();
	}
}
