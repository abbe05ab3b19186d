/*
 * Contract with one create call taking a BillPaymentTransCreateReqBO and returning nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillPaymentTransCreateReqBO;

public interface BillPaymentTransCreateBusiService {

    void create(BillPaymentTransCreateReqBO reqBO);

}
