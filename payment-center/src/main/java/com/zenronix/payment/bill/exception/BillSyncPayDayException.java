package com.zenronix.payment.bill.exception;

import com.zenronix.payment.bill.constant.BillExecuteStep;

/**
 * Descritpion: 电子对账-同步天细流水异常类
 */
public class BillSyncPayDayException extends BillException {

    /**
     * The step is fixed to BillExecuteStep.SYNC_PAY_DAY, so handlers can route on
     * getBillExecuteStep() without reading the message.
     */
    private static final long serialVersionUID = -8034146494271350446L;

    /**
     * 同步天异常
     *
     * @param message 异常信息
     */
    public BillSyncPayDayException(String message) {
        super(BillExecuteStep.SYNC_PAY_DAY, message);
    }

    /**
     * 同步天细异常
     *
     * @param message 异常信息
     * @param cause   异常原因
     */
    public BillSyncPayDayException(String message, Throwable cause) {
        super(BillExecuteStep.SYNC_PAY_DAY, message, cause);
    }
}
