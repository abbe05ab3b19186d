/*
 * Single entry point that runs a full reconciliation for one request.
 */
package com.zenronix.payment.bill.executor;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.exception.BillException;

public interface BillExecutor {
    void invoke(BillExecuteRequest request) throws BillException;
}
