/*
 * Holds four independent result strings with plain accessors. Nothing copies one pair into the
 * other, so a reader must check the pair that its writer filled.
 */
package com.zenronix.payment.pay.bo;

import java.io.Serializable;

/**
 * Base of the service responses. Callers write the result either as rspCode/rspName or as
 * respCode/respDesc; both pairs are kept.
 */
public class BaseRspInfoBO implements Serializable {

	private static final long serialVersionUID = 4431290557328960315L;

	/**
	 * rspCode and rspName form one pair; respCode and respDesc below form the other, the same two
	 * names that PayProBaseRspBo uses.
	 */
	private String rspCode;
	private String rspName;
	private String respCode;
	private String respDesc;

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

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespDesc() {
		return respDesc;
	}

	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}

	@Override
	public String toString() {
		return "BaseRspInfoBO{rspCode='" + rspCode + "', rspName='" + rspName + "', respCode='" + respCode
				+ "', respDesc='" + respDesc + "'}";
	}
}
