/*
 * Carries one business-system id as a request parameter in a plain serializable bean with a
 * getter, a setter and a text form.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class QueryBusiSystemRelReqwayCashierWebReqBo implements Serializable {

	private static final long serialVersionUID = 4554555801436373586L;

	private String busiId;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	@Override
	public String toString() {
		// A null busiId prints as busiId='null', because string concatenation turns null into that
		// text.
		return "QueryBusiSystemRelReqwayCashierWebReqBo{busiId='" + busiId + "'}";
	}
}
