/*
 * Query input for one operator's pay orders. It filters by operId, outOrderId, orderId, payMethod,
 * a payFee pair, a date pair and busiId, all held as Strings. Unlike PayOrderListQryWebReqBo it
 * does not extend ReqPage, so it holds only the fields declared here.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class MyPayOrderListQryWebReqBo implements Serializable {

	private static final long serialVersionUID = -3693718791474873775L;

	private String operId;
	private String outOrderId;
	private String orderId;
	private String payMethod;
	/**
	 * The payFee bounds are text, so a caller comparing amounts must parse them, and this class
	 * accepts any content.
	 */
	private String payFeeLess;
	private String payFeeMore;
	/** 结束日期：请求里与其他订单查询一样叫 dateEnd，服务读取时用 getDataEnd */
	private String dateEnd;
	private String dateBegin;
	private String busiId;

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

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

	/**
	 * The end date is read with getDataEnd while the setter is setDateEnd, so JavaBeans tools
	 * treat dataEnd as read-only and dateEnd as write-only.
	 */
	public String getDataEnd() {
		return dateEnd;
	}

	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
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
		// toString labels the end date dateEnd, matching the field name rather than the getter.
		return "MyPayOrderListQryWebReqBo{operId='" + operId + "', outOrderId='" + outOrderId + "', orderId='" + orderId + "', payMethod='" + payMethod + "', payFeeLess='" + payFeeLess + "', payFeeMore='" + payFeeMore + "', dateEnd='" + dateEnd + "', dateBegin='" + dateBegin + "', busiId='" + busiId + "'}";
	}
}
