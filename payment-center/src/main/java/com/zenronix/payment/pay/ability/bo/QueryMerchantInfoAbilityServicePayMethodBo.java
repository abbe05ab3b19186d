/*
 * Pairs a payMethod string with a paymentInsId string, as a serializable bean whose two fields
 * start null.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Data object: the fields its users read and write.
 */
public class QueryMerchantInfoAbilityServicePayMethodBo implements Serializable {

	private static final long serialVersionUID = -2715166158298170605L;

	private String payMethod;
	/**
	 * A String here, while PayProRelPayMethodDataBo uses Long for the same name. Copying between
	 * the two needs an explicit conversion.
	 */
	private String paymentInsId;

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	@Override
	public String toString() {
		return "QueryMerchantInfoAbilityServicePayMethodBo{payMethod='" + payMethod + "', paymentInsId='" + paymentInsId + "'}";
	}
}
