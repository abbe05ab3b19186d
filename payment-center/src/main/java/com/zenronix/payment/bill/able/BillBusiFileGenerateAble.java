package com.zenronix.payment.bill.able;

import java.io.FileInputStream;

/**
 * 业务账单生成对象。
 */
public interface BillBusiFileGenerateAble {
    /**
     * 生成业务账单文件。
     *
     * @param billBusiFileGenerateInfo 生成文件的入参。
     * @return 生成文件的输入流
     * @throws Exception 生成失败
     */
    FileInputStream generateFile(BillBusiFileGenerateInfo billBusiFileGenerateInfo) throws Exception;
}
