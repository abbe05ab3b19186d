/*
 * Base unchecked exception for billing runs: the step-specific subclasses pass a fixed
 * BillExecuteStep to these constructors, and getBillExecuteStep returns it so a handler can tell
 * which stage failed.
 */
package com.zenronix.payment.bill.exception;

import com.zenronix.payment.bill.constant.BillExecuteStep;

public class BillException extends RuntimeException {

    /**
     * Set only in the constructors and has no setter; it is null if a caller passes null.
     */
    private BillExecuteStep billExecuteStep;

    private static final long serialVersionUID = 4640781431453298761L;

    public BillException(BillExecuteStep billExecuteStep, String message) {
        super(message);
        this.billExecuteStep = billExecuteStep;
    }

    public BillException(BillExecuteStep billExecuteStep, String message, Throwable cause) {
        super(message, cause);
        this.billExecuteStep = billExecuteStep;
    }

    public BillExecuteStep getBillExecuteStep() {
        return billExecuteStep;
    }
}
