package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * PayProReceiveMsgForPublicAbilityRspBo.
 */
public class PayProReceiveMsgForPublicAbilityRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -3944529746917206567L;

	private String payOrderId;

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	@Override
	public String toString() {
		return "PayProReceiveMsgForPublicAbilityRspBo{payOrderId='" + payOrderId + "'}, super=" + super.toString();
	}
}
