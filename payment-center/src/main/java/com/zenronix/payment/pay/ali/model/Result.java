/*
 * Contract for results that report whether their trade succeeded.
 */
package com.zenronix.payment.pay.ali.model;

public interface Result {
	public boolean isTradeSuccess();
}
