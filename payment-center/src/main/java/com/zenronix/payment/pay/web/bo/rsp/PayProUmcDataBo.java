package com.zenronix.payment.pay.web.bo.rsp;

import java.util.HashMap;

/**
 * One row of the UMC answer, kept under the names UMC sends, so the console gets every value of it.
 */
public class PayProUmcDataBo extends HashMap<String, Object> {

	private static final long serialVersionUID = 3960419447152365104L;
}
