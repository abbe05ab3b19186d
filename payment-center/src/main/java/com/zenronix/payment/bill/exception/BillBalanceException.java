/*
 * Unchecked billing error fixed to the BALANCE execute step, so getBillExecuteStep on any instance
 * returns BALANCE.
 */
package com.zenronix.payment.bill.exception;

import com.zenronix.payment.bill.constant.BillExecuteStep;

public class BillBalanceException extends BillException {

    private static final long serialVersionUID = 7707929977681277225L;

    public BillBalanceException(String message) {
        super(BillExecuteStep.BALANCE, message);
    }

    /**
     * Keeps the original cause in the chain.
     */
    public BillBalanceException(String message, Throwable cause) {
        super(BillExecuteStep.BALANCE, message, cause);
    }
}
