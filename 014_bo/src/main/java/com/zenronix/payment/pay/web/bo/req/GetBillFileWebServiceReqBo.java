package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * GetBillFileWebServiceReqBo.
 */
public class GetBillFileWebServiceReqBo implements Serializable {

	private static final long serialVersionUID = 3821285020782441789L;

	private String fileName;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public String toString() {
		return "GetBillFileWebServiceReqBo{fileName='" + fileName + "'}";
	}
}
