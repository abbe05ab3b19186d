/*
 * Static helpers for bill files: closing an input stream without throwing, and building a bill
 * file name from a request.
 */
package com.zenronix.payment.bill.util;

import com.zenronix.payment.bill.BillExecuteRequest;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能：账单文件相关工具类
 * */
public class BillFileUtils {
    private static Logger logger = LoggerFactory.getLogger(BillFileUtils.class);

    /**
     * 功能：关闭资源
     * 1、关闭文件输入流
     * */
    public static void closeInputStream(InputStream inputStream) {
        // A null stream is ignored; an IOException on close is logged at warn and never rethrown.
        if(inputStream == null){ return; }
        try {
            inputStream.close();
        } catch (IOException e) {
            logger.warn("资源关闭异常：{}", e);
        }
    }

    /**
     * Joins date, institution id and merchant id with underscores, e.g. "<billDate>_3_1001.dat";
     * null fields appear as "null".
     */
    public static String buildBillFileNameByRequest(BillExecuteRequest reqBO) {
        // 构造账单文件名称（账单日期_支付机构编号_支付商户编号.dat）
        StringBuilder fileName = new StringBuilder();
        fileName.append(reqBO.getBillDate());
        fileName.append("_");
        fileName.append(reqBO.getPaymentInsId());
        fileName.append("_");
        fileName.append(reqBO.getPaymentMchId());
        fileName.append(".dat");
        return fileName.toString();
    }
}
