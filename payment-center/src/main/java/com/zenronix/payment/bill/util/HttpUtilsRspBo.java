/*
 * Serializable result holder for respCode, respDesc and a result string, each set through a plain
 * setter and null until then.
 */
package com.zenronix.payment.bill.util;

import java.io.Serializable;

/**
 * HttpUtils 的请求结果：响应编码(0000 成功)、描述和响应体。
 */
public class HttpUtilsRspBo implements Serializable {

	private static final long serialVersionUID = -4103526395170870926L;

	private String respCode;
	private String respDesc;
	private String result;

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

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// Each value is printed inside single quotes, so a null field shows as 'null' and an empty
		// result as ''.
		return "HttpUtilsRspBo{respCode='" + respCode + "', respDesc='" + respDesc + "', result='" + result + "'}";
	}
}
