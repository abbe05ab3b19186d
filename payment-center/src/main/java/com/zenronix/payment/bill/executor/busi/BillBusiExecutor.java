/*
 * Contract for running one business system's reconciliation from a request; failures surface as
 * BillBusiException.
 */
package com.zenronix.payment.bill.executor.busi;

import com.zenronix.payment.bill.BillBusiExecuteRequest;
import com.zenronix.payment.bill.exception.BillBusiException;

public interface BillBusiExecutor {

    /**
     * @Description 执行对账业务
     * @Param request 入参
     **/
    void invoke(BillBusiExecuteRequest request) throws BillBusiException;
}
