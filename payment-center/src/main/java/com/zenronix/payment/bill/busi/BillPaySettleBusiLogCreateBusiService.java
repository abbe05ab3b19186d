/*
 * Contract with one create call taking a BillPaySettleBusiLogCreateBusiReqBO and returning
 * nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillPaySettleBusiLogCreateBusiReqBO;

public interface BillPaySettleBusiLogCreateBusiService {

    void create(BillPaySettleBusiLogCreateBusiReqBO reqBO);

}
