/*
 * Contract with one create call taking a BillWxPayTransCreateReqBO and returning nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillWxPayTransCreateReqBO;

public interface BillWxPayTransCreateBusiService {

    void create(BillWxPayTransCreateReqBO request);

}
