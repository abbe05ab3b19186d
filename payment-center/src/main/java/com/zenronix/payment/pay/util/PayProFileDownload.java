/*
 * Downloads files over HTTP from a base URL that is injected from fastdfs.downloadUrl into a
 * static field, and saves them under a peyCentFile folder in the JVM temp directory. The setter
 * runs when Spring creates this bean, so the static download method only has a base URL once that
 * has happened. Failures are logged and reported as a null result.
 */
package com.zenronix.payment.pay.util;

import cn.hutool.core.io.FileUtil;
import cn.hutool.http.HttpUtil;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 支付平台文件下载工具
 */
@Component
public class PayProFileDownload {

    private static final Logger log = LoggerFactory.getLogger(PayProFileDownload.class);
    private final static String SEPA = File.separator;
    private final static String BACKSLASH = "/";
    private final static String COMM = ",";
    /**
     * Static so the static download method can read it. It is written only by the setter below.
     */
    private static String downloadUrl;

    @Value("${fastdfs.downloadUrl:http://172.16.100.64:18000}")
    public void setDownloadUrl(String downloadUrl) {
        PayProFileDownload.downloadUrl = downloadUrl;
    }

    /**
     * 文件下载
     *
     * @param url 文件下载路径
     * @return 下载后的文件，下载失败时为null
     */
    public static File download(String url) {
        // Commas become path separators: "g1,M00,a.pdf" turns into "g1/M00/a.pdf", which is
        // fetched under the base URL and saved locally as "a.pdf".
        url = url.replace(COMM, BACKSLASH);
        log.info("文件下载路径：" + downloadUrl + BACKSLASH + url);
        String fileName = url.substring(url.lastIndexOf(BACKSLASH) + 1);
        String tempPath = getTempPath() + fileName;
        //创建父级目录
        FileUtil.mkParentDirs(tempPath);
        log.info("文件保存路径：{}", tempPath);
        File file = null;
        try {
            HttpUtil.downloadFile(downloadUrl + BACKSLASH + url, tempPath);
            file = new File(tempPath);
        } catch (Exception e) {
            log.error("文件下载异常：{}", e.getMessage());
        }
        return file;
    }

    /**
     * 获取文件存放目录地址
     *
     * @return 系统临时目录下的 peyCentFile 目录
     */
    private static String getTempPath() {
        StringBuilder sb = new StringBuilder();
        String tmpDir = System.getProperty("java.io.tmpdir");
        sb.append(tmpDir);
        if (!tmpDir.endsWith(SEPA)) {
            sb.append(SEPA);
        }
        sb.append("peyCentFile").append(SEPA);
        return sb.toString();
    }

}
