/*
 * Paged pay-order query: ReqPage gives the paging fields, and this class adds order identifiers,
 * pay method, status, merchant and business filters, a date range and a fee range. Every filter is
 * a nullable String stored without parsing, so the date and fee bounds reach the code that reads
 * them as text.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Request object (paged): the fields its users read and write.
 */
public class QueryPayOrderOfSuccAndFailWebReqBo extends ReqPage {

	private static final long serialVersionUID = -3210090532366780779L;

	private String outOrderId;
	private String orderId;
	private String payMethod;
	private String orderStatus;
	/**
	 * Together with dateBegin further down, this forms a date range held as raw text; its format
	 * and order are not checked.
	 */
	private String dateEnd;
	/**
	 * The fee bounds are Strings; this class does no numeric conversion and no check that one
	 * bound lies below the other.
	 */
	private String payFeeLess;
	private String payFeeMore;
	private String merchantId;
	private String dateBegin;
	private String busiId;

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

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
	}

	public String getPayFeeLess() {
		return payFeeLess;
	}

	public void setPayFeeLess(String payFeeLess) {
		this.payFeeLess = payFeeLess;
	}

	public String getPayFeeMore() {
		return payFeeMore;
	}

	public void setPayFeeMore(String payFeeMore) {
		this.payFeeMore = payFeeMore;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getDateBegin() {
		return dateBegin;
	}

	public void setDateBegin(String dateBegin) {
		this.dateBegin = dateBegin;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	@Override
	public String toString() {
		// Values print in the order written here, with dateEnd ahead of dateBegin, and are
		// followed by ", super=" and the ReqPage text.
		return "QueryPayOrderOfSuccAndFailWebReqBo{outOrderId='" + outOrderId + "', orderId='" + orderId + "', payMethod='" + payMethod + "', orderStatus='" + orderStatus + "', dateEnd='" + dateEnd + "', payFeeLess='" + payFeeLess + "', payFeeMore='" + payFeeMore + "', merchantId='" + merchantId + "', dateBegin='" + dateBegin + "', busiId='" + busiId + "'}, super=" + super.toString();
	}
}
