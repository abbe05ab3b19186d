/*
 * Response type that declares no fields beyond PayProBaseRspBo. Its equals, hashCode and toString
 * ignore any state held by the base class, so all instances compare equal and hash to 1.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

public class ChinaBankPayBusiRspBo extends PayProBaseRspBo {
	
	private static final long serialVersionUID = -297841777786125150L;

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ChinaBankPayBusiRspBo)) return false;
		final ChinaBankPayBusiRspBo other = (ChinaBankPayBusiRspBo) o;
		if (!other.canEqual((Object) this)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof ChinaBankPayBusiRspBo;
	}

	@Override
	public int hashCode() {
		return 1;
	}

	@Override
	public String toString() {
		return "ChinaBankPayBusiRspBo()";
	}
}
