/*
 * Contract with a single batch-removal call taking a BillPaymentTransRemoveBusiReqBO and returning
 * nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillPaymentTransRemoveBusiReqBO;

public interface BillPaymentTransRemoveBusiService {

    void removeBatch(BillPaymentTransRemoveBusiReqBO reqBO);

}
