/*
 * Maps certificate IDs to local file paths. Each certificate is downloaded through the given
 * FileClient and its absolute path is kept in a static map that every caller shares.
 * getCertFilePathByCertId checks that map first, so an ID already present is served from the map
 * without another download.
 */
package com.zenronix.payment.pay.util;

import com.ohaotian.plugin.file.FileClient;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>证书处理工具类</P>
 */

public class CertUtils {
    private static final String PAY_CENTER_BASE_PATH = "payCenter/";
    private static Logger logger = LoggerFactory.getLogger(CertUtils.class);

    private static Map<String, String> CERT_PATH_CACHE = new ConcurrentHashMap<>(32);

    public static String getCertFilePathByCertId(String certId, FileClient fileClient){
        // The path is computed only when the ID is missing from the map, so repeated lookups for
        // the same ID reuse the first downloaded file.
        if( !CERT_PATH_CACHE.containsKey(certId)){
            CERT_PATH_CACHE.put(certId,getCertFileByCertId(certId, fileClient).getAbsolutePath());
        }
        logger.debug("获取证书路径：证书ID[{}]，证书路径[{}]", certId, CERT_PATH_CACHE.get(certId));
        return CERT_PATH_CACHE.get(certId);
    }

    public static File getCertFileByCertId( String certId, FileClient fileClient ){
        return fileClient.downloadToFile(certId);
    }
}
