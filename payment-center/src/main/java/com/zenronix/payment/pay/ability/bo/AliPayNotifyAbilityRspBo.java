package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class AliPayNotifyAbilityRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -2313276790288403950L;

	private boolean status;

	public boolean getStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "AliPayNotifyAbilityRspBo{status=" + status + "}, super=" + super.toString();
	}
}
