/*
 * Contract with a single batch-removal call taking a BillWxPayTransRemoveBusiReqBO and returning
 * nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillWxPayTransRemoveBusiReqBO;

public interface BillWxPayTransRemoveBusiService {

    void removeBatch(BillWxPayTransRemoveBusiReqBO reqBO);

}
