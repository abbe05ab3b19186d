package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * QueryPaySettleBillFileWebServiceReqBo.
 */
public class QueryPaySettleBillFileWebServiceReqBo extends ReqPage {

	private static final long serialVersionUID = -2802392109696561568L;

	private String endDate;
	private String busiId;
	private String beginDate;

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	@Override
	public String toString() {
		return "QueryPaySettleBillFileWebServiceReqBo{endDate='" + endDate + "', busiId='" + busiId + "', beginDate='" + beginDate + "'}, super=" + super.toString();
	}
}
