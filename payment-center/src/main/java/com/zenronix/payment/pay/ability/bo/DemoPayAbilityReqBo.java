package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * DemoPayAbilityReqBo; its users read no field of it.
 */
public class DemoPayAbilityReqBo implements Serializable {

	private static final long serialVersionUID = 1323196963356857943L;


	@Override
	public String toString() {
		return "DemoPayAbilityReqBo{}";
	}
}
