package com.zenronix.payment.bill.exception;

/**
 * Descritpion: 对账业务层异常
 */
public class BillBusiException extends Exception{

    private static final long serialVersionUID = -325367938283285982L;

    /**
     * 对账业务层异常
     *
     * @param message
     */
    public BillBusiException(String message) {
        // This is a checked exception, unlike the BillException family, so callers must catch or
        // declare it. It carries no BillExecuteStep.
        super(message);
    }

    /**
     * 对账业务层异常
     *
     * @param message
     * @param cause
     */
    public BillBusiException(String message, Throwable cause) {
        super(message, cause);
    }
}
