/*
 * Declares a single accessor through which implementing objects expose their payment institution
 * ID.
 */
package com.zenronix.payment.bill.able;

public interface BillPaymentInsAble {
	public Long getPaymentInsId();
}
