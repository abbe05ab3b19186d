/*
 * Declares the single operation for running a merchant bill from a combined-service request
 * object; the implementation is elsewhere.
 */
package com.zenronix.payment.pay.bill.impl.api;

import com.zenronix.payment.pay.comb.bo.PayProBillMerchantExecCombServiceReqBo;

public interface PayProBillMerchantExecBillService {
    /**
     * 执行商家账
     * @param payProBillMerchantExecCombServiceReqBo 入参
     */
    void execMerchantBill(PayProBillMerchantExecCombServiceReqBo payProBillMerchantExecCombServiceReqBo);
}
