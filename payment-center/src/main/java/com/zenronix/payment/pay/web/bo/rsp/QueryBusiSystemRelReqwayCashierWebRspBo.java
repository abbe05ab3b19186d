/*
 * Returns one request channel's code and name with the list of CashierTemplateBoStr entries linked
 * to it, on top of whatever BaseRspInfoBO holds. It holds the same three fields as
 * QueryCashierOfReqWayBo, but as a top-level response rather than a list element.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;

import java.util.List;

/**
 * 查询业务系统以及下属渠道以及所关联的收银台信息 响应实体
 *
 */
public class QueryBusiSystemRelReqwayCashierWebRspBo extends BaseRspInfoBO {

	/**
	 * Fixed serialization version id; keep it stable across compatible changes.
	 */
	private static final long serialVersionUID = -3210229232653443154L;
	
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

	/**
	 * Returns the stored list directly, so callers can alter it; null until set.
	 */
	public List<CashierTemplateBoStr> getCashierTemplateList() {
		return cashierTemplateList;
	}

	public void setCashierTemplateList(List<CashierTemplateBoStr> cashierTemplateList) {
		this.cashierTemplateList = cashierTemplateList;
	}

	@Override
	public String toString() {
		// Shows the channel fields quoted and the list through CashierTemplateBoStr's own
		// toString.
		return "QueryBusiSystemRelReqwayCashierWebRspBo{" +
				"reqWay='" + reqWay + '\'' +
				", reqWayName='" + reqWayName + '\'' +
				", cashierTemplateList=" + cashierTemplateList +
				'}';
	}
}
