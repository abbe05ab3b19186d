/*
 * One entry of UpdateInfoBusiSystemReqBo's reqAndTempList, pairing a request way with a cashier
 * template version as two strings.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class UpdateInfoBusiSystemReqAndTempBo implements Serializable{

	private static final long serialVersionUID = -8862172542943645141L;
	
	private String reqWay;   //  请求方式
	private String cashierTemplate; // 收银台版本
	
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
	@Override
	public String toString() {
		// Values are quoted, so a null field prints as the word null inside quotes.
		return "UpdateInfoBusiSystemReqAndTempBo{" +
				"reqWay='" + reqWay + '\'' +
				", cashierTemplate='" + cashierTemplate + '\'' +
				'}';
	}
}
