/*
 * Serializable request bean holding a single payment-institution id as a string.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class QueryRulePayParaReqBo implements Serializable {
    private static final long serialVersionUID = -5906375021411094108L;
    /** 支付机构标识 */
    private String paymentInsId;
	public String getPaymentInsId() {
		return paymentInsId;
	}
	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}
	@Override
	public String toString() {
		// Prints the id unquoted and leaves out Object's toString.
		return "QueryRulePayParaReqBo [paymentInsId=" + paymentInsId + "]";
	}
}
