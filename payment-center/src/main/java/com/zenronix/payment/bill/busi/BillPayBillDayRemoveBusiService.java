/*
 * Contract that removes pay-bill-day data, either by a single BillPayBillDayRemoveReqBO or in
 * batch by a separate BillPayBillDayRemoveBatchReqBO. Neither call returns a value.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillPayBillDayRemoveBatchReqBO;
import com.zenronix.payment.bill.busi.bo.BillPayBillDayRemoveReqBO;

public interface BillPayBillDayRemoveBusiService {

    void remove(BillPayBillDayRemoveReqBO reqBO);

    void removeBatch(BillPayBillDayRemoveBatchReqBO reqBO);

}
