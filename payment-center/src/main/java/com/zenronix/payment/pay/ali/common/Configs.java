/*
 * Spring component whose init, run after the properties bean is injected, replaces the static
 * gateway address with the configured one. The static getters then serve callers that hold no
 * reference to the bean. AlipayTradeServiceImpl reads the address in its constructor, so a client
 * built before init keeps the default.
 */
package com.zenronix.payment.pay.ali.common;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

import com.zenronix.payment.pay.config.vo.PayPropertiesVo;

/**
 * 支付宝接口配置：网关地址取配置 aliOpenApiDomain（未配置时为支付宝正式网关），
 * 支付中心按 RSA2 与支付宝签名、验签。
 */
@Component("aliConfigs")
public class Configs {

	/** 支付宝正式网关 */
	private static final String DEFAULT_OPEN_API_DOMAIN = "https://openapi.alipay.com/gateway.do";

	/** RSA2 验签算法 */
	private static final String RSA2_SIGN_ALGORITHM = "SHA256WithRSA";

	/**
	 * Static so callers without the bean can read it; volatile so the write in init is seen by
	 * threads that read it later.
	 */
	private static volatile String openApiDomain = DEFAULT_OPEN_API_DOMAIN;

	@Autowired
	private PayPropertiesVo payPropertiesVo;

	@PostConstruct
	private void init() {
		String domain = payPropertiesVo.getAliOpenApiDomain();
		// isEmpty is true for both null and an empty string, so an unset property keeps the
		// default gateway.
		if (!StringUtils.isEmpty(domain)) {
			openApiDomain = domain;
		}
	}

	/** 支付宝网关地址 */
	public static String getOpenApiDomain() {
		return openApiDomain;
	}

	/** 验签使用的 java.security.Signature 算法名 */
	public static String getDecodSingTypeInstance() {
		return RSA2_SIGN_ALGORITHM;
	}
}
