/*
 * Returns configuration query results: an access address and a contact address, each paired with
 * the application name it maps to, plus a response code and name declared in this class on top of
 * whatever BaseRspInfoBO holds. The four address fields start as empty strings, so reading them
 * before they are set yields "" instead of null.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 参数信息查询 
 *
 */
public class GetConfigInfosWebServiceRspBO extends BaseRspInfoBO {
	/**
	 * Fixed serialization version id; keep it stable so serialized instances remain readable.
	 */
	private static final long serialVersionUID = 1155379607496417564L;
	/**
	 * 应用接入IP 
	 */
	private String payAccessIp = "";
	/**
	 * 应用接入ip对应的应用名称 
	 */
	private String payAccessProjectName = "";
	/**
	 * 应用通信IP 
	 */
	private String payContactIp = "";
	/**
	 * 应用通信ip对应的应用名称 
	 */
	private String payContactProjectName = "";
	
	/**
	 * Unlike the four address fields, rspCode and rspName have no initializer and start as null.
	 */
	private String rspCode;

	private String rspName;



	public String getPayAccessIp() {
		return payAccessIp;
	}


	/**
	 * Passing null here replaces the empty-string default, so callers that relied on a non-null
	 * value can then receive null.
	 */
	public void setPayAccessIp(String payAccessIp) {
		this.payAccessIp = payAccessIp;
	}


	public String getPayAccessProjectName() {
		return payAccessProjectName;
	}


	public void setPayAccessProjectName(String payAccessProjectName) {
		this.payAccessProjectName = payAccessProjectName;
	}


	public String getPayContactIp() {
		return payContactIp;
	}


	public void setPayContactIp(String payContactIp) {
		this.payContactIp = payContactIp;
	}


	public String getPayContactProjectName() {
		return payContactProjectName;
	}


	public void setPayContactProjectName(String payContactProjectName) {
		this.payContactProjectName = payContactProjectName;
	}


	public String getRspCode() {
		return rspCode;
	}


	public void setRspCode(String rspCode) {
		this.rspCode = rspCode;
	}


	public String getRspName() {
		return rspName;
	}


	public void setRspName(String rspName) {
		this.rspName = rspName;
	}



	@Override
	public String toString() {
		// The only toString in this document that appends super.toString(), so the output also
		// holds the inherited state; it opens with the label GetConfigInfosFunctionServiceRspBO,
		// not this class's own name, which matters when searching logs.
		return "GetConfigInfosFunctionServiceRspBO [rspCode=" + rspCode + ", rspName=" + rspName + ", payAccessIp="
				+ payAccessIp + ", payAccessProjectName=" + payAccessProjectName + ", payContactIp=" + payContactIp
				+ ", payContactProjectName=" + payContactProjectName + ", toString()=" + super.toString() + "]";
	}


}
