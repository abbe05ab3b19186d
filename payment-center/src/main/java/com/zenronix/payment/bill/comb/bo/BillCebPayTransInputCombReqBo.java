/*
 * Serializable request wrapper around a single CebPayResultNativeBo result for the 光大 transaction
 * input step. The setter stores the reference as given, so the getter returns the same object that
 * was set, and any later change to it shows through here.
 */
package com.zenronix.payment.bill.comb.bo;

import com.zenronix.payment.bill.support.cebpay.bo.CebPayResultNativeBo;

import java.io.Serializable;

/**
 * 光大请求参数
 */
public class BillCebPayTransInputCombReqBo  implements Serializable {
	private static final long serialVersionUID = -5554963157647902815L;

	/** 光大清结算相应参数  */
	private CebPayResultNativeBo cebPayResultNativeBo;


	public CebPayResultNativeBo getCebPayResultNativeBo() {
		return cebPayResultNativeBo;
	}

	public void setCebPayResultNativeBo(CebPayResultNativeBo cebPayResultNativeBo) {
		this.cebPayResultNativeBo = cebPayResultNativeBo;
	}

	@Override
	public String toString() {
		return "BillCebPayTransInputCombReqBo{" +
				"cebPayResultNativeBo=" + cebPayResultNativeBo +
				'}';
	}
}
