/*
 * Returns the outcome of one operation as six String properties alongside whatever BaseRspInfoBO
 * carries; each accessor does nothing beyond storing or returning its field.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class CancleOrderSelfRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -2667468327763926778L;

	/**
	 * resultCode and resultMsg belong to this class alone, so setting them leaves any inherited
	 * result fields untouched, and setting those leaves these untouched.
	 */
	private String resultCode;
	private String resultMsg;
	private String transactionsId;
	/**
	 * tradeTime is a String, so no date format is enforced.
	 */
	private String tradeTime;
	private String payMethod;
	private String url;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public String getTransactionsId() {
		return transactionsId;
	}

	public void setTransactionsId(String transactionsId) {
		this.transactionsId = transactionsId;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// The six own fields print first, in quotes, followed by ', super=' and the inherited
		// toString.
		return "CancleOrderSelfRspBo{resultCode='" + resultCode + "', resultMsg='" + resultMsg + "', transactionsId='" + transactionsId + "', tradeTime='" + tradeTime + "', payMethod='" + payMethod + "', url='" + url + "'}, super=" + super.toString();
	}
}
