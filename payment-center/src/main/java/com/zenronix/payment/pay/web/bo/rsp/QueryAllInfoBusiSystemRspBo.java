/*
 * Returns every business system as a list of InfoBusiBo, each holding its request channels, on top
 * of whatever BaseRspInfoBO holds.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

/**
 * 查询所有业务系统包含的请求方以及所使用的收银台信息 响应实体
 *
 */
public class QueryAllInfoBusiSystemRspBo extends BaseRspInfoBO {

	/**
	 * Without a declared serialVersionUID the JVM computes one, so editing the class changes its
	 * serialized version.
	 */
	private List<InfoBusiBo> infoBusiBoList;

	public List<InfoBusiBo> getInfoBusiBoList() {
		return infoBusiBoList;
	}

	/**
	 * Stores the reference as given.
	 */
	public void setInfoBusiBoList(List<InfoBusiBo> infoBusiBoList) {
		this.infoBusiBoList = infoBusiBoList;
	}

	@Override
	public String toString() {
		return "QueryAllInfoBusiSystemRspBo{" +
				"infoBusiBoList=" + infoBusiBoList +
				'}';
	}
}
