package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * Response object: the fields its users read and write and the result fields of PayProBaseRspBo.
 */
public class PayProReceiveMsgForPublicAbilityRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = 281709079417098916L;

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
