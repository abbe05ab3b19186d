/*
 * Returns a list of QueryCashierOfReqWayBo entries, one per request channel with its linked
 * cashier templates, on top of whatever BaseRspInfoBO holds.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

/**
 * 查询业务系统下属渠道与收银台关联关系 响应实体
 *
 */
public class QueryCashierOfReqWayRspBo extends BaseRspInfoBO {

	/**
	 * Explicit serialization version id.
	 */
	private static final long serialVersionUID = 2437290622593477457L;
	
	/**
	 * 渠道与收银台信息集合
	 */
	private List<QueryCashierOfReqWayBo> reqWayList;

	public List<QueryCashierOfReqWayBo> getReqWayList() {
		return reqWayList;
	}

	/**
	 * Stores the given reference; it may be null or empty.
	 */
	public void setReqWayList(List<QueryCashierOfReqWayBo> reqWayList) {
		this.reqWayList = reqWayList;
	}

	@Override
	public String toString() {
		return "QueryCashierOfReqWayRspBo{" +
				"reqWayList=" + reqWayList +
				'}';
	}
}
