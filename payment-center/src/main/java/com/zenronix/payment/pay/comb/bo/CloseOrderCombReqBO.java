/*
 * Serializable close-order request holding the outer order id, the pay order id, a key and the pay
 * method, all as strings and with hand-written accessors that do no validation.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

public class CloseOrderCombReqBO implements Serializable{

	private static final long serialVersionUID = -7195642758019937445L;
	
	/**外层订单号*/
	private String orderId;

	/**支付订单号*/
	private String payOrderId;
	
	/**密钥*/
	private String key;
	
	/**支付类型*/
	private String payMethod;

	public String getOrderId() {
		return orderId;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getKey() {
		return key;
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

	public void setKey(String key) {
		this.key = key;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	@Override
	public String toString() {
		// Prints every field including key, then appends Object's toString, which is the class
		// name plus the identity hash code, so two requests with equal fields still log
		// differently.
		return "PmcCloseOrderCombReqBO [orderId=" + orderId + ", payOrderId=" + payOrderId + ", key=" + key
				+ ", payMethod=" + payMethod + ", toString()=" + super.toString() + "]";
	}

}
