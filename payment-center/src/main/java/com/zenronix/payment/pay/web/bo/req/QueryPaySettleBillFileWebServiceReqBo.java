/*
 * Paged settle-bill-file query: a business id and a begin/end date pair, all nullable Strings,
 * plus paging from ReqPage.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Request object (paged): the fields its users read and write.
 */
public class QueryPaySettleBillFileWebServiceReqBo extends ReqPage {

	private static final long serialVersionUID = -3508073218496047056L;

	/**
	 * The dates are kept as text, with no format or order check here.
	 */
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
		// The output lists endDate before beginDate, as written, and then the parent's text.
		return "QueryPaySettleBillFileWebServiceReqBo{endDate='" + endDate + "', busiId='" + busiId + "', beginDate='" + beginDate + "'}, super=" + super.toString();
	}
}
