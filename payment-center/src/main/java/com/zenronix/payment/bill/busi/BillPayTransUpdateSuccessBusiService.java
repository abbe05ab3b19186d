/*
 * Contract with one updateSuccess call taking a BillPayTransUpdateSuccessReqBO and returning
 * nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillPayTransUpdateSuccessReqBO;

public interface BillPayTransUpdateSuccessBusiService {

    void updateSuccess(BillPayTransUpdateSuccessReqBO reqBO);

}
