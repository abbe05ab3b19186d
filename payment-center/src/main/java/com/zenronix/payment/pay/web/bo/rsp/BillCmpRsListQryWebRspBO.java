/*
 * Holds one row of a list result as eight String properties set and read through plain accessors.
 * The class does no validation or conversion and shares no state between instances.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * Response object: the fields its users read and write.
 */
public class BillCmpRsListQryWebRspBO implements Serializable {

	/**
	 * Kept fixed so that serialized instances stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -4484004266352455844L;

	private String billDate;
	private String busiId;
	private String busiName;
	private String paymentInsId;
	private String paymentInsName;
	private String resultFlag;
	/**
	 * beginDate and endDate are independent Strings; nothing here requires beginDate to come
	 * before endDate, or either one to parse as a date.
	 */
	private String beginDate;
	private String endDate;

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

	public String getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public String getPaymentInsName() {
		return paymentInsName;
	}

	public void setPaymentInsName(String paymentInsName) {
		this.paymentInsName = paymentInsName;
	}

	public String getResultFlag() {
		return resultFlag;
	}

	public void setResultFlag(String resultFlag) {
		this.resultFlag = resultFlag;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	@Override
	public String toString() {
		// Prints the fields in declaration order, each in single quotes, with no superclass text
		// because the class extends only Object.
		return "BillCmpRsListQryWebRspBO{billDate='" + billDate + "', busiId='" + busiId + "', busiName='" + busiName + "', paymentInsId='" + paymentInsId + "', paymentInsName='" + paymentInsName + "', resultFlag='" + resultFlag + "', beginDate='" + beginDate + "', endDate='" + endDate + "'}";
	}
}
