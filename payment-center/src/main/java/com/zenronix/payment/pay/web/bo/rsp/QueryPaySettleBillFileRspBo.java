/*
 * Describes one settlement bill file with four String fields: bill date, business id, business
 * name and file name. Each field is set and read through a paired accessor and is null until set,
 * and toString quotes all four in declaration order.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * Response object: the fields its users read and write.
 */
public class QueryPaySettleBillFileRspBo implements Serializable {

	private static final long serialVersionUID = -4426563363158449087L;

	/**
	 * billDate is plain text; its format is whatever the caller sets, and nothing here parses it.
	 */
	private String billDate;
	private String busiId;
	private String busiName;
	private String fileName;

	public String getBillDate() {
		return billDate;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public String toString() {
		return "QueryPaySettleBillFileRspBo{billDate='" + billDate + "', busiId='" + busiId + "', busiName='" + busiName + "', fileName='" + fileName + "'}";
	}
}
