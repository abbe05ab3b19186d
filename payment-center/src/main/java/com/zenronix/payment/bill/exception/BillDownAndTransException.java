/*
 * Unchecked billing error carrying the DOWNLOAD_AND_TRANS execute step, so getBillExecuteStep
 * tells a handler which stage raised it.
 */
package com.zenronix.payment.bill.exception;

import com.zenronix.payment.bill.constant.BillExecuteStep;

public class BillDownAndTransException extends BillException {

    private static final long serialVersionUID = -2291702687804800526L;

    public BillDownAndTransException(String message) {
        super(BillExecuteStep.DOWNLOAD_AND_TRANS, message);
    }

    public BillDownAndTransException(String message, Throwable cause) {
        // The cause is kept for its stack trace.
        super(BillExecuteStep.DOWNLOAD_AND_TRANS, message, cause);
    }
}
