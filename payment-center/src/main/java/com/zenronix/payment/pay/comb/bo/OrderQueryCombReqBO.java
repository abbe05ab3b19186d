/*
 * Serializable order-query request holding the outer order id, the pay order id and the pay method
 * as strings, with plain accessors that accept null and do no checks.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

public class OrderQueryCombReqBO implements Serializable{


	private static final long serialVersionUID = 8546266621825952209L;

	/**外层订单号*/
	private String orderId;
	
	/**支付订单号*/
	private String payOrderId;
	
	/**支付类型*/
	private String payMethod;

	public String getOrderId() {
		return orderId;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	@Override
	public String toString() {
		// The trailing super.toString() is Object's version, so the text ends with the class name
		// and identity hash code and differs even between requests with equal fields.
		return "PmcOrderQueryCombReqBO [orderId=" + orderId + ", payOrderId=" + payOrderId + ", payMethod=" + payMethod
				+ ", toString()=" + super.toString() + "]";
	}

	
}
