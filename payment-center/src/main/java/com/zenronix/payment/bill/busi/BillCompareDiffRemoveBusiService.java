/*
 * Contract with a single batch-removal call for compare-diff data; it returns nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillCompareDiffRemoveBusiReqBO;

public interface BillCompareDiffRemoveBusiService {

    void removeBatch(BillCompareDiffRemoveBusiReqBO reqBO);

}
