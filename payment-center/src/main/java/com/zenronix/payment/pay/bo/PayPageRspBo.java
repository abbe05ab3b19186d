package com.zenronix.payment.pay.bo;

import java.io.Serializable;

/**
 * Envelope of the console's paged answers: result code, description and the page (an RspPage).
 * @param <T> type of the page
 */
public class PayPageRspBo<T> implements Serializable {

	private static final long serialVersionUID = -4120934907254106688L;

	private String respCode;
	private String respDesc;
	private T data;

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespDesc() {
		return respDesc;
	}

	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "PayPageRspBo{respCode='" + respCode + "', respDesc='" + respDesc + "', data=" + data + "}";
	}
}
