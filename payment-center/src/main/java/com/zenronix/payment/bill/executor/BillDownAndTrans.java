/*
 * Contract for the statement download-and-store step and for clearing what that step stored, both
 * driven by one BillExecuteRequest.
 */
package com.zenronix.payment.bill.executor;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.exception.BillDownAndTransException;

public interface BillDownAndTrans {

    /**
     * 下载并入库
     */
    void doDownAndTrans(BillExecuteRequest request) throws BillDownAndTransException;

    /**
     * 对下载并入库做清理
     */
    void doDownAndTransClean(BillExecuteRequest request) throws BillDownAndTransException;
}
