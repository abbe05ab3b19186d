package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * NativeAliDataBo.
 */
public class NativeAliDataBo implements Serializable {

	private static final long serialVersionUID = 4427654685581079529L;

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "NativeAliDataBo{data='" + data + "'}";
	}
}
