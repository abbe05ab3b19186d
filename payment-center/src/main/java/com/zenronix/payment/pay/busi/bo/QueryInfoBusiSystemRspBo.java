/*
 * Paged response extending BaseRspInfoBO. It carries a list of QueryInfoBusiSystemBo together with
 * a total record count and a total page count.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

public class QueryInfoBusiSystemRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = -3921180406945628515L;
    /**
     * 业务系统对象列表
     */
    private List<QueryInfoBusiSystemBo> infoBusiBoList;
	public List<QueryInfoBusiSystemBo> getInfoBusiBoList() {
		return infoBusiBoList;
	}
	public void setInfoBusiBoList(List<QueryInfoBusiSystemBo> infoBusiBoList) {
		this.infoBusiBoList = infoBusiBoList;
	}
	@Override
	public String toString() {
		// Prints only the list, so recordsTotal and total, declared below, are left out of the
		// output.
		return "QueryInfoBusiSystemRspBo [infoBusiBoList=" + infoBusiBoList + "]";
	}
	
	 /** 记录总数 */
    private int recordsTotal;
    /** 总页数 */
    private int total;
	/**
	 * These counts are primitive ints, so an unset count reads as 0 rather than null.
	 */
	public int getRecordsTotal() {
		return recordsTotal;
	}
	public int getTotal() {
		return total;
	}
	public void setRecordsTotal(int recordsTotal) {
		this.recordsTotal = recordsTotal;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	

}
