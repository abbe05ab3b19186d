package com.zenronix.payment.bill.able;

/**
 * 账单文件信息接口。
 */
public interface BillFileAble {
    /**
     * 将账单文件信息传入。
     *
     * @param billFileInfo 账单文件信息。
     */
    void setBillFileInfo(BillFileInfo billFileInfo);
}
