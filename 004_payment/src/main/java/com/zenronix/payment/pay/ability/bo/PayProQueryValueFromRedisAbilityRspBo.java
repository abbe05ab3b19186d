package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * PayProQueryValueFromRedisAbilityRspBo.
 */
public class PayProQueryValueFromRedisAbilityRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 1374626652710869452L;

	private Object value;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "PayProQueryValueFromRedisAbilityRspBo{value=" + value + "}, super=" + super.toString();
	}
}
