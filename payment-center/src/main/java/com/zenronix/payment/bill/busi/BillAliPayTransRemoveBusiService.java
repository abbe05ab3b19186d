/*
 * Contract with a single batch-removal call driven by one request object; it returns nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillAliPayTransRemoveBusiReqBO;

public interface BillAliPayTransRemoveBusiService {
    void removeBatch(BillAliPayTransRemoveBusiReqBO reqBO);
}
