/*
 * Holds a payMethod and a remark, both Strings, as a serializable pair with plain accessors and no
 * checks.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class CashierPayMethodReqBO implements Serializable {

	private static final long serialVersionUID = 2323950086569090156L;

	private String payMethod;
	private String remark;

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Both fields print quoted, so an unset payMethod appears as payMethod='null'.
		return "CashierPayMethodReqBO{payMethod='" + payMethod + "', remark='" + remark + "'}";
	}
}
