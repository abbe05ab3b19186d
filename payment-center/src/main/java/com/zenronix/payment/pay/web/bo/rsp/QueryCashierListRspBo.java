/*
 * Returns the list of every cashier template as CashierTemplateBoStr entries, on top of whatever
 * BaseRspInfoBO holds.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;

import java.util.List;

/**
 * 查询所有的收银台信息 响应实体
 *
 */
public class QueryCashierListRspBo extends BaseRspInfoBO {

	/**
	 * Explicit serialization version id.
	 */
	private static final long serialVersionUID = -3489750615860689751L;
	
	/**
	 * 收银台模板集合
	 */
	private List<CashierTemplateBoStr> cashierTemplateList;

	public List<CashierTemplateBoStr> getCashierTemplateList() {
		return cashierTemplateList;
	}

	/**
	 * Stores the list reference itself, so the caller and this object share one list.
	 */
	public void setCashierTemplateList(List<CashierTemplateBoStr> cashierTemplateList) {
		this.cashierTemplateList = cashierTemplateList;
	}

	@Override
	public String toString() {
		return "QueryCashierListRspBo{" +
				"cashierTemplateList=" + cashierTemplateList +
				'}';
	}
}
