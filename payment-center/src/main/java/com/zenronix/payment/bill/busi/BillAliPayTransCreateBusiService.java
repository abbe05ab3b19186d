/*
 * Contract with one create call that takes a BillAliPayTransCreateReqBO and returns nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillAliPayTransCreateReqBO;

public interface BillAliPayTransCreateBusiService {
    void create(BillAliPayTransCreateReqBO reqBO);
}
