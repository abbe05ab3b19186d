/*
 * Unchecked billing error that always reports the COMPARE execute step, so a handler calling
 * getBillExecuteStep can tell the comparison stage raised it.
 */
package com.zenronix.payment.bill.exception;

import com.zenronix.payment.bill.constant.BillExecuteStep;

public class BillCompareException extends BillException {

    private static final long serialVersionUID = -4642726477559613514L;

    /**
     * 对账任务执行异常
     *
     * @param message
     */
    public BillCompareException(String message) {
        super(BillExecuteStep.COMPARE, message);
    }

    /**
     * 对账任务执行异常
     *
     * @param message
     * @param cause
     */
    public BillCompareException(String message, Throwable cause) {
        // Passing the cause keeps the underlying stack trace while still tagging the step.
        super(BillExecuteStep.COMPARE, message, cause);
    }
}
