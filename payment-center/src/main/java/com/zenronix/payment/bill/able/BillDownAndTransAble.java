package com.zenronix.payment.bill.able;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.exception.BillDownAndTransException;

/**
 * 下载及转换
 */
public interface BillDownAndTransAble {
    /**
     * 下载第三方对账文件
     *
     * @param billExecuteRequest 请求参数
     * @return 下载成功文件信息
     * @throws BillDownAndTransException 业务异常
     */
    BillFileInfo doDown(BillExecuteRequest billExecuteRequest) throws BillDownAndTransException;

    /**
     * 下载成功对账文件转换
     *
     * @param billFileInfo 对账文件下载信息
     * @throws BillDownAndTransException 业务异常
     */
    void doTrans(BillFileInfo billFileInfo) throws BillDownAndTransException;

    /**
     * 下载及转换异常时，所有下载的文件及转换后的数据进行清理
     *
     * @param billExecuteRequest 请求参数
     * @throws BillDownAndTransException 业务异常
     */
    void doDownAndTransClean(BillExecuteRequest billExecuteRequest) throws BillDownAndTransException;
}
