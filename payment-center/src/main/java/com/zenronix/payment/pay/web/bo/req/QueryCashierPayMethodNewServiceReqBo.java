/*
 * Paged request carrying one cashier-template filter on top of the paging fields inherited from
 * ReqPage.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Request object (paged): the fields its users read and write.
 */
public class QueryCashierPayMethodNewServiceReqBo extends ReqPage {

	private static final long serialVersionUID = 3099578730889045413L;

	private String cashierTemplate;

	public String getCashierTemplate() {
		return cashierTemplate;
	}

	public void setCashierTemplate(String cashierTemplate) {
		this.cashierTemplate = cashierTemplate;
	}

	@Override
	public String toString() {
		// With cashierTemplate "T1" this gives
		// "QueryCashierPayMethodNewServiceReqBo{cashierTemplate='T1'}, super=" followed by
		// ReqPage's own text.
		return "QueryCashierPayMethodNewServiceReqBo{cashierTemplate='" + cashierTemplate + "'}, super=" + super.toString();
	}
}
