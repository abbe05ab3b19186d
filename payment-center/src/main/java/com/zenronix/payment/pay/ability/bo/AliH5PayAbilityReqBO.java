/*
 * Serializable request holder for an order ID and a total fee, both kept as plain, unvalidated
 * strings.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class AliH5PayAbilityReqBO implements Serializable {

	private static final long serialVersionUID = 9178460489277349464L;

	private String orderId;

	private String totalFee;

	public String getOrderId() {
		return orderId;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	@Override
	public String toString() {
		// The super.toString() part appends Object's default class-name@hash text, so two
		// instances with equal fields still print differently.
		return "AliH5PayAbilityReqBO [orderId="
				+ orderId + ", totalFee="
				+ totalFee + ", toString()="
				+ super.toString() + "]";
	}
}
