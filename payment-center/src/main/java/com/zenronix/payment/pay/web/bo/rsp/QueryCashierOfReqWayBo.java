/*
 * Pairs one request channel's code and name with the cashier templates linked to it. It implements
 * Serializable directly, without base response fields, and is used as the element type of
 * QueryCashierOfReqWayRspBo's reqWayList.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;

import java.io.Serializable;
import java.util.List;

/**
 * 查询业务系统下属渠道与收银台关联关系 响应实体
 *
 */
public class QueryCashierOfReqWayBo implements Serializable {
	/**
	 * Fixed serialization version id; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -7891813556096723833L;
	/**
	 * 渠道编码
	 */
	private String reqWay;
	
	/**
	 * 渠道名称
	 */
	private String reqWayName;
	
	/**
	 * 收银台模板集合
	 */
	private List<CashierTemplateBoStr> cashierTemplateList;

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	public String getReqWayName() {
		return reqWayName;
	}

	public void setReqWayName(String reqWayName) {
		this.reqWayName = reqWayName;
	}

	public List<CashierTemplateBoStr> getCashierTemplateList() {
		return cashierTemplateList;
	}

	/**
	 * Keeps the passed list rather than a copy, so later edits by the caller show through.
	 */
	public void setCashierTemplateList(List<CashierTemplateBoStr> cashierTemplateList) {
		this.cashierTemplateList = cashierTemplateList;
	}

	@Override
	public String toString() {
		// Element output depends on CashierTemplateBoStr's toString; a null list prints as null.
		return "QueryCashierOfReqWayBo{" +
				"reqWay='" + reqWay + '\'' +
				", reqWayName='" + reqWayName + '\'' +
				", cashierTemplateList=" + cashierTemplateList +
				'}';
	}
}
