/*
 * Carries one fileName String for getting a bill file. The class neither checks nor normalizes it,
 * and toString prints it quoted, or fileName='null' when it is unset.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class GetBillFileWebServiceReqBo implements Serializable {

	private static final long serialVersionUID = 3844606346356863566L;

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
