package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class PayProQueryValueFromRedisAbilityRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 4343320885298225242L;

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
