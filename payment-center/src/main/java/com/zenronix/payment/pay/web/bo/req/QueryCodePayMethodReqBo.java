package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * QueryCodePayMethodReqBo; its users read no field of it.
 */
public class QueryCodePayMethodReqBo implements Serializable {

	private static final long serialVersionUID = -2423130679187044967L;


	@Override
	public String toString() {
		return "QueryCodePayMethodReqBo{}";
	}
}
