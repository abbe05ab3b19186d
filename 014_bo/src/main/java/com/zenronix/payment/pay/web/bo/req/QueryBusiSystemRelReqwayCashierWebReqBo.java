package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * QueryBusiSystemRelReqwayCashierWebReqBo.
 */
public class QueryBusiSystemRelReqwayCashierWebReqBo implements Serializable {

	private static final long serialVersionUID = 3207001022227609573L;

	private String busiId;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	@Override
	public String toString() {
		return "QueryBusiSystemRelReqwayCashierWebReqBo{busiId='" + busiId + "'}";
	}
}
