/*
 * Builds local save paths for downloaded bill files under a billDownload folder in the JVM temp
 * directory, and creates the parent folders as a side effect. For example, tmpdir "/tmp", channel
 * "P1", date "D", merchant "M" and suffix ".csv" give "/tmp/billDownload/P1/D/D_M.csv".
 */
package com.zenronix.payment.pay.util;

import cn.hutool.core.io.FileUtil;

import java.io.File;

/**
 * 账单文件路径工具类
 */
public class PayProBillUtil {

    public static final String SEPA = File.separator;

    /**
     * 获取下载完成保存的地址
     */
    private static String getBillBasePath() {
        StringBuilder sb = new StringBuilder();
        String tmpDir = System.getProperty("java.io.tmpdir");
        sb.append(tmpDir);
        // The separator is added only when tmpdir lacks a trailing one, which avoids a doubled
        // separator.
        if (!tmpDir.endsWith(SEPA)) {
            sb.append(SEPA);
        }
        sb.append("billDownload").append(SEPA);
        return sb.toString();
    }

    /**
     * 获取账单的保存路径，并创建其父级目录
     * paymentIns:渠道编码
     * billDate:账单日期
     * merchantId:商户号
     */
    public static String getBillFileSavePath(String paymentIns, String billDate, String merchantId, String suffix ) {
        StringBuilder sb = new StringBuilder(getBillBasePath());
        String fileName = billDate+"_"+merchantId;
        sb.append(paymentIns).append(SEPA).append(billDate).append(SEPA).append(fileName).append(suffix);
        String resultStr = sb.toString();
        // The folders are created before the path is returned, so callers can write to it
        // directly.
        FileUtil.mkParentDirs(resultStr);
        return sb.toString();
    }

}
