/*
 * Carries busiId, busiCode and busiName as strings, with a list of ReqWayListBO entries. All
 * fields start null, and the list is kept exactly as the caller passes it.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import java.util.List;

import com.zenronix.payment.pay.busi.bo.ReqWayListBO;

/**
 * Response object: the fields its users read and write.
 */
public class QueryMerchantInfoAbilityServiceBusiInfoRspBo implements Serializable {

	private static final long serialVersionUID = -1047322536420033172L;

	private String busiId;
	private String busiCode;
	private String busiName;
	/**
	 * Null until setReqWayList is called. Callers that iterate it must check for null first.
	 */
	private List<ReqWayListBO> reqWayList;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	public List<ReqWayListBO> getReqWayList() {
		return reqWayList;
	}

	/**
	 * Stores the caller's list reference without copying, so later adds or removes on that list
	 * show up here.
	 */
	public void setReqWayList(List<ReqWayListBO> reqWayList) {
		this.reqWayList = reqWayList;
	}

	@Override
	public String toString() {
		// Prints reqWayList through List.toString, which calls each ReqWayListBO's toString. A
		// null list prints as reqWayList=null.
		return "QueryMerchantInfoAbilityServiceBusiInfoRspBo{busiId='" + busiId + "', busiCode='" + busiCode + "', busiName='" + busiName + "', reqWayList=" + reqWayList + "}";
	}
}
