/*
 * Encrypts a payment-center request and hands the result back instead of sending it. The request
 * is serialized to JSON, encrypted by EncodeUtil with the public key and sign key, and put into a
 * new response object together with the business code. The four settings are checked for emptiness
 * only in the constructor, and the setters can replace them later. serverUrl is stored but execute
 * never reads it.
 */
package com.zenronix.payment.pay.sdk;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.rsa.util.EncodeUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class DefaultPayCenterClientBack implements PayCenterClient {
	
	 private final Logger LOGGER = LoggerFactory.getLogger(getClass());
	 private String busiCode;
	 private String publicKey;
	 private String signkey;
	 private String serverUrl;
	
	 /**
	  * The arguments are checked in order, and the first empty one (null or "") throws
	  * PayCenterSdkException.
	  */
	 public DefaultPayCenterClientBack(String serverUrl, String busiCode, String publicKey, String signkey) {
		if (StringUtils.isEmpty(serverUrl)) {
	        throw new PayCenterSdkException("入参校验失败：serverUrl不能为空");
	    }
	    if (StringUtils.isEmpty(busiCode)) {
	        throw new PayCenterSdkException("入参校验失败：busiCode不能为空");
	    }
	    if (StringUtils.isEmpty(publicKey)) {
	        throw new PayCenterSdkException("入参校验失败：publicKey不能为空");
	    }
	    if (StringUtils.isEmpty(signkey)) {
	        throw new PayCenterSdkException("入参校验失败：signkey不能为空");
	    }
		this.busiCode = busiCode;
		this.publicKey = publicKey;
		this.signkey = signkey;
		this.serverUrl = serverUrl;
	 }
	
	@Override
	public <T extends PayCenterResponse> T execute(PayCenterRequest<T> request, Class<T> targetClass) {
		T retBo = null;
		try {
			// This needs an accessible no-argument constructor. It runs before encryption, so a
			// target class that cannot be created fails before any key is used.
			retBo = targetClass.newInstance();
		} catch (Exception e) {
			throw new PayCenterSdkException("目标对象实例化失败", e);
		}
		String content = null;
		try {
			// Any exception thrown during encryption is wrapped, so callers only see
			// PayCenterSdkException.
			content = EncodeUtil.publicEncode(JSONObject.toJSONString(request), this.publicKey,this.signkey);
		} catch (Exception e) {
			throw new PayCenterSdkException("加密异常", e);
		} 
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("busiCode", busiCode);
		postMap.put("content", content);
		// No request is sent; the encrypted payload is handed back in the response description
        retBo.setRespDesc(busiCode+","+ content);
		return retBo;
	}

	public String getBusiCode() {
		return busiCode;
	}

	/**
	 * The setters skip the constructor's non-empty checks, so a null or empty value set here
	 * reaches execute as it is.
	 */
	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public String getSignkey() {
		return signkey;
	}

	public void setSignkey(String signkey) {
		this.signkey = signkey;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}
	
	
}
