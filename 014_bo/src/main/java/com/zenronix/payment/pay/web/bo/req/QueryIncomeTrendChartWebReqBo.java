package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * QueryIncomeTrendChartWebReqBo.
 */
public class QueryIncomeTrendChartWebReqBo implements Serializable {

	private static final long serialVersionUID = -798402607557016017L;

	private String operId;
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
