/*
 * Business-check contract with one void method, so callers receive no result.
 */
package com.zenronix.payment.bill.comb;

import com.zenronix.payment.bill.comb.bo.BillBusiCheckCombReqBO;

/**
 * @contract : 业务对账
 */
public interface BillBusiCheckCombService {

	void execute(BillBusiCheckCombReqBO reqBO);

}
