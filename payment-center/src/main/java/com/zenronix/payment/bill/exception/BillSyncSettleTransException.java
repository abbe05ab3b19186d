package com.zenronix.payment.bill.exception;

import com.zenronix.payment.bill.constant.BillExecuteStep;

/**
 * Descritpion: 电子对账-同步结算流水异常类
 */
public class BillSyncSettleTransException extends BillException {

    /**
     * Always reports BillExecuteStep.SYNC_SETTLE_TRANS. Use the two-argument constructor to keep
     * the underlying cause.
     */
    private static final long serialVersionUID = -2495615394595532360L;

    /**
     * 同步流水天细异常
     *
     * @param message 异常信息
     */
    public BillSyncSettleTransException(String message) {
        super(BillExecuteStep.SYNC_SETTLE_TRANS, message);
    }

    /**
     * 同步流水天细异常
     *
     * @param message 异常信息
     * @param cause   异常原因
     */
    public BillSyncSettleTransException(String message, Throwable cause) {
        super(BillExecuteStep.SYNC_SETTLE_TRANS, message, cause);
    }
}
