package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * IcbcMemberQryServiceRspBO.
 */
public class IcbcMemberQryServiceRspBO extends PayProBaseRspBo {

	private static final long serialVersionUID = 2834120324876776705L;

	private Integer status;

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "IcbcMemberQryServiceRspBO{status=" + status + "}, super=" + super.toString();
	}
}
