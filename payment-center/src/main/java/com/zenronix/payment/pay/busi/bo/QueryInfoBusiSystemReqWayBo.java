/*
 * Serializable element of QueryInfoBusiSystemBo's request-way list. It pairs a request-way code
 * with its display name and a cashier template id, and holds no logic.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class QueryInfoBusiSystemReqWayBo implements Serializable {

    private static final long serialVersionUID = 1915213790937508736L;
    /** 请求方式 */
	private String reqWay;
	/** 收银台模板ID */
    private String cashierTemplate;
	
    /** 请求方式名称 */
    private String reqWayName;
    
	public String getReqWay() {
		return reqWay;
	}
	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}
	public String getCashierTemplate() {
		return cashierTemplate;
	}
	public void setCashierTemplate(String cashierTemplate) {
		this.cashierTemplate = cashierTemplate;
	}
	public String getReqWayName() {
		return reqWayName;
	}
	public void setReqWayName(String reqWayName) {
		this.reqWayName = reqWayName;
	}
	@Override
	public String toString() {
		// Prints the name right after the code, unlike the declaration order, and adds no
		// superclass output.
		return "QueryInfoBusiSystemReqWayBo [reqWay=" + reqWay + ", reqWayName=" + reqWayName + ", cashierTemplate="
				+ cashierTemplate + "]";
	}
}
