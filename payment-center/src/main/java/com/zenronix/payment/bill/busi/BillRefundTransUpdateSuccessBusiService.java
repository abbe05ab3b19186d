/*
 * Contract with one updateSuccess call taking a BillRefundTransUpdateSuccessReqBO and returning
 * nothing.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillRefundTransUpdateSuccessReqBO;

public interface BillRefundTransUpdateSuccessBusiService {

    void updateSuccess(BillRefundTransUpdateSuccessReqBO reqBO);

}
