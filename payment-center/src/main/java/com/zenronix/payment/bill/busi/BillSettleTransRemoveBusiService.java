/*
 * Contract with a single batch-removal call taking a BillSettleTransRemoveBusiReqBO and returning
 * nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillSettleTransRemoveBusiReqBO;

public interface BillSettleTransRemoveBusiService {

    void removeBatch(BillSettleTransRemoveBusiReqBO reqBO);

}
