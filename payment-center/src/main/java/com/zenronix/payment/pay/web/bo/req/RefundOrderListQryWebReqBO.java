/*
 * Paged refund-order list query: order ids, a business id, a pay method and a date range, all as
 * nullable Strings, plus ReqPage paging.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Request object (paged): the fields its users read and write.
 */
public class RefundOrderListQryWebReqBO extends ReqPage {

	private static final long serialVersionUID = 1197911368756218183L;

	/**
	 * outOrderId and orderId are separate fields, and the class sets no rule on filling one, both
	 * or neither.
	 */
	private String outOrderId;
	private String orderId;
	private String busiId;
	/**
	 * The date range is plain text; parsing it and checking that dateBegin does not come after
	 * dateEnd are left to whatever reads it.
	 */
	private String dateBegin;
	private String dateEnd;
	private String payMethod;

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getDateBegin() {
		return dateBegin;
	}

	public void setDateBegin(String dateBegin) {
		this.dateBegin = dateBegin;
	}

	public String getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	@Override
	public String toString() {
		// All six filters print quoted, followed by ", super=" and the ReqPage text.
		return "RefundOrderListQryWebReqBO{outOrderId='" + outOrderId + "', orderId='" + orderId + "', busiId='" + busiId + "', dateBegin='" + dateBegin + "', dateEnd='" + dateEnd + "', payMethod='" + payMethod + "'}, super=" + super.toString();
	}
}
