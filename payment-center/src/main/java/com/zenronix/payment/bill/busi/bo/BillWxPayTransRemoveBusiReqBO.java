/*
 * Holds three request values, a Long billDate, a Long paymentInsId and a String paymentMchId, as a
 * serializable bean. Each field starts null and stays null until its setter runs, and toString
 * prints all three, quoting only the String.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

/**
 * 微信账单明细-清除信息输入属性bo
 */
public class BillWxPayTransRemoveBusiReqBO implements Serializable{

	private static final long serialVersionUID = 8277430747651400407L;
	//账期
	private Long billDate;
	//支付商户标识编码
	private Long paymentInsId;
	//商户号
	private String paymentMchId;
	@Override
	public String toString() {
		return "BillWxPayTransRemoveBusiReqBO{" +
				"billDate=" + billDate +
				", paymentInsId=" + paymentInsId +
				", paymentMchId='" + paymentMchId + '\'' +
				'}';
	}
	public Long getBillDate() {
		return billDate;
	}
	public void setBillDate(Long billDate) {
		this.billDate = billDate;
	}
	public Long getPaymentInsId() {
		return paymentInsId;
	}
	public void setPaymentInsId(Long paymentInsId) {
		this.paymentInsId = paymentInsId;
	}
	public String getPaymentMchId() {
		return paymentMchId;
	}
	public void setPaymentMchId(String paymentMchId) {
		this.paymentMchId = paymentMchId;
	}
}
