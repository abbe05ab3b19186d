/*
 * Holds one mutable settings object per thread: protocol version, sign method, two validation
 * switches, notify addresses, request addresses, and certificate paths with a password. Callers
 * reach it only through getConfig, which returns the calling thread's own object. Settings written
 * on one thread are therefore invisible to every other thread. They must be written on the same
 * thread, before the code that reads them runs.
 */
package com.zenronix.payment.pay.sdk.unionpay;

/**
 * 银联全渠道(ACP)接口配置：版本、签名方式、各交易地址、通知地址与证书。每个线程一份，由
 * UnionPayAcpSdkConfigUtils 按配置和本次请求商户的证书填充。
 */
public class SdkConfig {

	/**
	 * withInitial creates an empty instance on the thread's first getConfig call. After that,
	 * every call on that thread returns the same object, so values set during an earlier request
	 * on a reused thread remain until they are overwritten.
	 */
	private static final ThreadLocal<SdkConfig> CONFIG = ThreadLocal.withInitial(SdkConfig::new);

	private String version;
	private String signMethod;
	/**
	 * Boxed, so this is null until set. Unboxing a null in an if condition throws
	 * NullPointerException, so readers must allow for null.
	 */
	private Boolean ifValidateCNName;
	/**
	 * Same null rule as ifValidateCNName.
	 */
	private Boolean ifValidateRemoteCert;
	private String backUrl;
	private String frontUrl;
	private String signCertType;
	private String signCertPath;
	private String signCertPwd;
	private String encryptCertPath;
	private String rootCertPath;
	private String middleCertPath;
	private String frontRequestUrl;
	private String backRequestUrl;
	private String singleQueryUrl;
	private String batchTransUrl;
	private String fileTransUrl;
	private String appRequestUrl;
	private String cardRequestUrl;

	/**
	 * Objects made with new SdkConfig() are separate instances and are never returned here.
	 */
	public static SdkConfig getConfig() {
		return CONFIG.get();
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSignMethod() {
		return signMethod;
	}

	public void setSignMethod(String signMethod) {
		this.signMethod = signMethod;
	}

	public Boolean getIfValidateCNName() {
		return ifValidateCNName;
	}

	public void setIfValidateCNName(Boolean ifValidateCNName) {
		this.ifValidateCNName = ifValidateCNName;
	}

	public Boolean getIfValidateRemoteCert() {
		return ifValidateRemoteCert;
	}

	public void setIfValidateRemoteCert(Boolean ifValidateRemoteCert) {
		this.ifValidateRemoteCert = ifValidateRemoteCert;
	}

	public String getBackUrl() {
		return backUrl;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}

	public String getFrontUrl() {
		return frontUrl;
	}

	public void setFrontUrl(String frontUrl) {
		this.frontUrl = frontUrl;
	}

	public String getSignCertType() {
		return signCertType;
	}

	public void setSignCertType(String signCertType) {
		this.signCertType = signCertType;
	}

	public String getSignCertPath() {
		return signCertPath;
	}

	public void setSignCertPath(String signCertPath) {
		this.signCertPath = signCertPath;
	}

	public String getSignCertPwd() {
		return signCertPwd;
	}

	public void setSignCertPwd(String signCertPwd) {
		this.signCertPwd = signCertPwd;
	}

	public String getEncryptCertPath() {
		return encryptCertPath;
	}

	public void setEncryptCertPath(String encryptCertPath) {
		this.encryptCertPath = encryptCertPath;
	}

	public String getRootCertPath() {
		return rootCertPath;
	}

	public void setRootCertPath(String rootCertPath) {
		this.rootCertPath = rootCertPath;
	}

	public String getMiddleCertPath() {
		return middleCertPath;
	}

	public void setMiddleCertPath(String middleCertPath) {
		this.middleCertPath = middleCertPath;
	}

	public String getFrontRequestUrl() {
		return frontRequestUrl;
	}

	public void setFrontRequestUrl(String frontRequestUrl) {
		this.frontRequestUrl = frontRequestUrl;
	}

	public String getBackRequestUrl() {
		return backRequestUrl;
	}

	public void setBackRequestUrl(String backRequestUrl) {
		this.backRequestUrl = backRequestUrl;
	}

	public String getSingleQueryUrl() {
		return singleQueryUrl;
	}

	public void setSingleQueryUrl(String singleQueryUrl) {
		this.singleQueryUrl = singleQueryUrl;
	}

	public String getBatchTransUrl() {
		return batchTransUrl;
	}

	public void setBatchTransUrl(String batchTransUrl) {
		this.batchTransUrl = batchTransUrl;
	}

	public String getFileTransUrl() {
		return fileTransUrl;
	}

	public void setFileTransUrl(String fileTransUrl) {
		this.fileTransUrl = fileTransUrl;
	}

	public String getAppRequestUrl() {
		return appRequestUrl;
	}

	public void setAppRequestUrl(String appRequestUrl) {
		this.appRequestUrl = appRequestUrl;
	}

	public String getCardRequestUrl() {
		return cardRequestUrl;
	}

	public void setCardRequestUrl(String cardRequestUrl) {
		this.cardRequestUrl = cardRequestUrl;
	}
}
