/*
 * Request bean holding an operator id and a day count, both as Strings.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class QueryIncomeTrendChartWebReqBo implements Serializable {

	private static final long serialVersionUID = -2195029918888211404L;

	private String operId;
	/**
	 * The day count is text; no conversion to a number and no range check happens here, so any
	 * parsing and handling of non-numeric input is left to the code that reads it.
	 */
	private String totalDays;

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getTotalDays() {
		return totalDays;
	}

	public void setTotalDays(String totalDays) {
		this.totalDays = totalDays;
	}

	@Override
	public String toString() {
		return "QueryIncomeTrendChartWebReqBo{operId='" + operId + "', totalDays='" + totalDays + "'}";
	}
}
