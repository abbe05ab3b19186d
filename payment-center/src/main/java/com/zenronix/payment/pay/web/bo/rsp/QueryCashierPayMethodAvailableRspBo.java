/*
 * Returns the list of CodePayMethodStr entries that the cashier page queries to check which
 * payment methods are available, on top of whatever BaseRspInfoBO holds.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;

import java.util.List;

/**
 * 收银台页面查询支付方式可用性 返回实体
 *
 */
public class QueryCashierPayMethodAvailableRspBo extends BaseRspInfoBO {
	/**
	 * Explicit serialization version id; keep it stable.
	 */
	private static final long serialVersionUID = -2436453398513372502L;
	
	/**
	 * Null until set; no default list is created.
	 */
	private List<CodePayMethodStr> codePayMethodList;

	public List<CodePayMethodStr> getCodePayMethodList() {
		return codePayMethodList;
	}

	/**
	 * Keeps the caller's list reference, not a copy.
	 */
	public void setCodePayMethodList(List<CodePayMethodStr> codePayMethodList) {
		this.codePayMethodList = codePayMethodList;
	}

	@Override
	public String toString() {
		return "QueryCashierPayMethodAvailableRspBo{" +
				"codePayMethodList=" + codePayMethodList +
				'}';
	}
}
