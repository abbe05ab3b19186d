/*
 * Serializable bean pairing a business system's id, code and name with a list of ReqWayListBO
 * entries. Unlike the other Rsp beans here, it does not extend BaseRspInfoBO and carries no result
 * code.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class QueryInfoMechartBusiInfoRspBo implements Serializable{

	private static final long serialVersionUID = 7028086269345008377L;
	
	private String busiId;
	
	private String busiCode;

	private String busiName;
	
	 private List<ReqWayListBO> reqWayList;
	
	 
	 
	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public List<ReqWayListBO> getReqWayList() {
		return reqWayList;
	}

	public void setReqWayList(List<ReqWayListBO> reqWayList) {
		this.reqWayList = reqWayList;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	

	@Override
	public String toString() {
		// Leaves out busiCode and ends with Object's toString, so the output includes the class
		// name and identity hash code.
		return "QueryInfoMechartBusiInfoRspBo [busiId=" + busiId + ", busiName=" + busiName + ", reqWayList="
				+ reqWayList + ", toString()=" + super.toString() + "]";
	}
	
	
	
	

}
