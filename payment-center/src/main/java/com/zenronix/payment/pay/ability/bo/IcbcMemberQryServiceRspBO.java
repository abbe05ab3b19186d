package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * Response object: the fields its users read and write and the result fields of PayProBaseRspBo.
 */
public class IcbcMemberQryServiceRspBO extends PayProBaseRspBo {

	private static final long serialVersionUID = -1763848768851590764L;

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
