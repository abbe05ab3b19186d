/*
 * Fixed set of exception kinds, including the catch-all HE_OTHER.
 */
package com.zenronix.payment.pay.ali.common;

public enum ExceptionInfo {
	HE_PRINTER,
	HE_SCANER,
	HE_OTHER;
}
