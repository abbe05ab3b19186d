package com.zenronix.payment.bill.able;

/**
 * 业务账单对象。
 */
public interface BillBusiFileAble {
    /**
     * 传入参数信息
     *
     * @param billBusiFileInfo 业务账单文件信息
     */
    void setBillBusiFileInfo(BillBusiFileInfo billBusiFileInfo);
}
