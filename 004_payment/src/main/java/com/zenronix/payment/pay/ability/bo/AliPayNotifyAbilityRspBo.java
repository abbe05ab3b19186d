package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * AliPayNotifyAbilityRspBo.
 */
public class AliPayNotifyAbilityRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -2698957393557000278L;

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
