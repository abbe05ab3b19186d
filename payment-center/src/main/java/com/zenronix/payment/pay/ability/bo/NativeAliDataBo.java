package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Data object: the fields its users read and write.
 */
public class NativeAliDataBo implements Serializable {

	private static final long serialVersionUID = -2659127752629447031L;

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
