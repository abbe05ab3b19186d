/*
 * Paged query input for bill compare differences. It adds filter fields to what ReqPage declares,
 * and each is a String passed through its getter and setter unchanged.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Request object (paged): the fields its users read and write.
 */
public class BillCmpDiffListQryWebReqBO extends ReqPage {

	private static final long serialVersionUID = -605196065602054461L;

	private String busiId;
	/**
	 * The date bounds are plain text, and nothing here checks their format or that billDateBegin
	 * comes before billDateEnd.
	 */
	private String billDateBegin;
	private String billDateEnd;
	private String orderId;
	private String outOrderId;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBillDateBegin() {
		return billDateBegin;
	}

	public void setBillDateBegin(String billDateBegin) {
		this.billDateBegin = billDateBegin;
	}

	public String getBillDateEnd() {
		return billDateEnd;
	}

	public void setBillDateEnd(String billDateEnd) {
		this.billDateEnd = billDateEnd;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	@Override
	public String toString() {
		// This class's closing brace comes before super=, so the output reads {...}, super=
		// followed by whatever ReqPage's toString returns.
		return "BillCmpDiffListQryWebReqBO{busiId='" + busiId + "', billDateBegin='" + billDateBegin + "', billDateEnd='" + billDateEnd + "', orderId='" + orderId + "', outOrderId='" + outOrderId + "'}, super=" + super.toString();
	}
}
