package com.zenronix.payment.bill.exception;

import com.zenronix.payment.bill.constant.BillExecuteStep;

/**
 * Descritpion: 对账结果数据同步异常类
 */
public class BillSummaryResultDataException extends BillException {

    /**
     * Keep this value fixed. Changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -4406625697300414996L;

    /**
     * 同步汇总体异常
     *
     * @param message 异常信息
     */
    public BillSummaryResultDataException(String message) {
        // The step is always SYNC_SUMMARY_RESULT.
        super(BillExecuteStep.SYNC_SUMMARY_RESULT, message);
    }

    /**
     * 同步汇总体异常
     *
     * @param message 异常信息
     * @param cause   异常原因
     */
    public BillSummaryResultDataException(String message, Throwable cause) {
        super(BillExecuteStep.SYNC_SUMMARY_RESULT, message, cause);
    }
}
