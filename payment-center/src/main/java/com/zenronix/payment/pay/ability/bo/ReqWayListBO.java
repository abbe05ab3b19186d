/*
 * Pairs a request-channel code with its display name.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class ReqWayListBO implements Serializable {
	
	private static final long serialVersionUID = 2723474465118388755L;
	/**
	 * 请求渠道
	 */
	private String reqWay;
	/**
	 * 请求渠道名称
	 */
	private String reqWayName;
	public String getReqWay() {
		return reqWay;
	}
	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}
	public String getReqWayName() {
		return reqWayName;
	}
	public void setReqWayName(String reqWayName) {
		this.reqWayName = reqWayName;
	}
	@Override
	public String toString() {
		// super.toString() here is Object's, so the text ends with the class name and an identity
		// hash that differs between objects with equal fields.
		return "ReqWayListBO [reqWay=" + reqWay + ", reqWayName=" + reqWayName + ", toString()=" + super.toString()
				+ "]";
	}

}
