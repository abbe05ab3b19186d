/*
 * Contract whose updateFlag, create and createTrans calls all take the same
 * BillPayBillDayCreateReqBO and return nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillPayBillDayCreateReqBO;

public interface BillPayBillDayCreateBusiService {

    void updateFlag(BillPayBillDayCreateReqBO reqBO);

    void create(BillPayBillDayCreateReqBO reqBO);

    void createTrans(BillPayBillDayCreateReqBO reqBO);

}
