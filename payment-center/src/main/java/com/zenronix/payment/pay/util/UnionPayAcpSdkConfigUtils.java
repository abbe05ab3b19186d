/*
 * Fills the configuration object returned by SdkConfig.getConfig() for the UnionPay ACP SDK.
 * Global settings, partly fixed and partly taken from PayPropertiesVo, are loaded first. Then the
 * four certificate paths and the sign-certificate password are set. Certificate IDs arrive either
 * as arguments or from a map, and each is turned into a local file path through CertUtils and its
 * download cache. A per-thread flag loads the global settings once per thread, while the
 * certificate settings are rewritten on every call.
 */
package com.zenronix.payment.pay.util;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.sdk.unionpay.SdkConfig;

import java.util.Map;

public class UnionPayAcpSdkConfigUtils {

    public static final String ENCODING = "UTF-8";

    /**
     * The flag is per thread, so in a pool of four threads the global settings are loaded up to
     * four times, once on each thread's first call.
     */
    private static final ThreadLocal<Boolean> isLoadGlobalProperties = ThreadLocal.withInitial(() -> false);//每个线程的配置只需填充一次

    /**
     * Description 从参数Map中取出证书配置信息并设置
     */
    public static void setMerInfoByMap(PayPropertiesVo payPropertiesVo, FileClient fileClient, Map<String,String> paramMap) {

        // A missing map key yields a null certificate ID, which is passed on to CertUtils
        // unchanged.
        String encryptCert = paramMap.get("encryptCert");
        String rootCert = paramMap.get("rootCert");
        String middleCert = paramMap.get("middleCert");
        String signCert = paramMap.get("signCert");
        String signCertPwd = paramMap.get("signCertPwd");
        setMerInfo(payPropertiesVo, fileClient, encryptCert, rootCert, middleCert, signCert, signCertPwd);
    }

    /**
     * Description 证书配置信息（只对当前线程生效），线程首次调用时同时填充SDK全局配置
     */
    public static void setMerInfo(PayPropertiesVo payPropertiesVo, FileClient fileClient, String encryptCert,
                                  String rootCert, String middleCert, String signCert, String signCertPwd) {
        // Global settings are applied before the certificate paths, and the flag is set only after
        // loadGlobalProperties returns. If loading throws, the next call on that thread retries
        // it.
        if(!isLoadGlobalProperties.get()){
            //根据配置手动填充SDK全局信息
            loadGlobalProperties(payPropertiesVo);
            isLoadGlobalProperties.set(true);
        }
        SdkConfig sdkConfig = SdkConfig.getConfig();
        // Each path comes from CertUtils, so a certificate is downloaded only the first time its
        // ID is seen and later calls reuse the cached path.
        sdkConfig.setRootCertPath(CertUtils.getCertFilePathByCertId(rootCert, fileClient));
        sdkConfig.setMiddleCertPath(CertUtils.getCertFilePathByCertId(middleCert, fileClient));
        sdkConfig.setEncryptCertPath(CertUtils.getCertFilePathByCertId(encryptCert, fileClient));
        sdkConfig.setSignCertPath(CertUtils.getCertFilePathByCertId(signCert, fileClient));
        sdkConfig.setSignCertPwd(signCertPwd);
    }

    /**
     * Description 配置SDK全局信息
     */
    private static void loadGlobalProperties( PayPropertiesVo payPropertiesVo ){
        SdkConfig sdkConfig = SdkConfig.getConfig();
        // Version, sign method and sign-certificate type are fixed values. All other global
        // settings come from PayPropertiesVo.
        sdkConfig.setVersion("5.1.0");
        sdkConfig.setSignMethod("01");

        sdkConfig.setIfValidateCNName(payPropertiesVo.getAcpSdkIfValidateCnName());
        sdkConfig.setIfValidateRemoteCert(payPropertiesVo.getAcpSdkIfValidateRemoteCert());

        sdkConfig.setBackUrl(payPropertiesVo.getUnionPayAcpNotifyUrl());
        sdkConfig.setFrontUrl(payPropertiesVo.getUnionPayAcpFrontUrl());

        // The sign certificate is read as a PKCS12 keystore, and signCertPwd, set per call, serves
        // as its password.
        sdkConfig.setSignCertType("PKCS12");

        sdkConfig.setFrontRequestUrl(payPropertiesVo.getAcpSdkFrontTransUrl());
        sdkConfig.setBackRequestUrl(payPropertiesVo.getAcpSdkBackTransUrl());
        sdkConfig.setSingleQueryUrl(payPropertiesVo.getAcpSdkSingleQueryUrl());
        sdkConfig.setBatchTransUrl(payPropertiesVo.getAcpSdkBatchTransUrl());
        sdkConfig.setFileTransUrl(payPropertiesVo.getAcpSdkFileTransUrl());
        sdkConfig.setAppRequestUrl(payPropertiesVo.getAcpSdkAppTransUrl());
        sdkConfig.setCardRequestUrl(payPropertiesVo.getAcpSdkCardTransUrl());
    }
}
