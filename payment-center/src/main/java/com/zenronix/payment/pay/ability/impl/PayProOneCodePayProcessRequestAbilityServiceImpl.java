/*
 * Serves the first step of a one-code payment request through a POST endpoint and returns a
 * redirect URL instead of throwing for business errors. processRequest requires the context path
 * and payment page settings, checks orderId, totalFee and userAgent, then passes the request, plus
 * the base path, to PayProOneCodePayCombService.dealOneCodePay. When validation or the comb call
 * fails, the response is turned into JSON, URL-encoded and attached as respInfo to the payment
 * page URL so the page can show the error. On success the comb result is copied over the response
 * and its jump URL becomes the redirect.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProOneCodePayProcessRequestAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProOneCodePayProcessRequestAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOneCodePayProcessRequestAbilityServiceRspBo;
import com.zenronix.payment.pay.comb.PayProOneCodePayCombService;
import com.zenronix.payment.pay.comb.bo.PayProOneCodePayCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOneCodePayCombRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.net.URLEncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOneCodePayProcessRequestAbilityService")
public class PayProOneCodePayProcessRequestAbilityServiceImpl implements PayProOneCodePayProcessRequestAbilityService {
	private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private PayProOneCodePayCombService payProOneCodePayCombService;
	@Autowired
	private PayPropertiesVo payPropertiesVo;

	/**
	 * 一码付请求处理ability服务
	 */
	@PostMapping("processRequest")
	@Override
	public PayProOneCodePayProcessRequestAbilityServiceRspBo processRequest(@RequestBody PayProOneCodePayProcessRequestAbilityServiceReqBo reqBo) {
		LOGGER.info("一码付请求处理ability服务:" + reqBo);
		PayProOneCodePayProcessRequestAbilityServiceRspBo retBo = new PayProOneCodePayProcessRequestAbilityServiceRspBo();
		// 获取basePath，然后构建跳转页面的地址
		String redirectUrl = "";
		String basePathStr = payPropertiesVo.getValueByKey("pay.one.code.pay.context.path");
		if (StringUtils.isEmpty(basePathStr)) {
			LOGGER.error("一码付basePath未配置，请配置'pay.one.code.pay.context.path'");
			// Both settings are checked before anything else, and a missing one throws
			// BusinessException 218002, since the error redirect needs both values.
			throw new BusinessException("218002", "一码付basePath地址未配置：'pay.one.code.pay.context.path'");
		}
		//  获取一码付支付页面地址（pay.one.code.pay.html），用于报错的时候跳转
		String oneCodePayHtml = payPropertiesVo.getValueByKey("pay.one.code.pay.html");
		if (StringUtils.isEmpty(oneCodePayHtml)) {
			LOGGER.error("一码付支付页面地址（pay.one.code.pay.html）未配置");
			throw new BusinessException("218002", "一码付支付页面地址（pay.one.code.pay.html）未配置");
		}
		StringBuffer basePath = new StringBuffer(basePathStr);
		// Spring copies each readable property whose name and type match onto retBo, so the
		// caller's fields are already present if an error redirect is built below.
		BeanUtils.copyProperties(reqBo, retBo);

		String validateStr = validateArgs(reqBo);
		if (!StringUtils.isEmpty(validateStr)) {
			LOGGER.error("一码付ability服务，入参校验失败：" + validateStr);
			retBo.setRspCode("214022");
			retBo.setRspName("一码付ability服务，入参校验失败：" + validateStr);
			String respInfo = urlEncode(retBo);
			// With path "/ctx" and page "pay.html" this yields "/ctx/pay.html?respInfo=" plus the
			// encoded JSON holding code 214022 and the failure message.
			redirectUrl = basePath.append("/").append(oneCodePayHtml).append("?respInfo=").append(respInfo).toString();
			retBo.setRedirectUrl(redirectUrl);
			return retBo;
		}

		PayProOneCodePayCombReqBo combReqBo = new PayProOneCodePayCombReqBo();
		BeanUtils.copyProperties(reqBo, combReqBo);
		// The StringBuffer itself, not a copy of its text, is passed on and later reused for the
		// failure redirect.
		combReqBo.setBasePath(basePath);
		PayProOneCodePayCombRspBo combRetBo = payProOneCodePayCombService.dealOneCodePay(combReqBo);

		if (!"0000".equals(combRetBo.getRspCode())) {
			LOGGER.error("调用comb服务处理一码付失败：" + combRetBo.getRspName());
			retBo.setRspCode("214022");
			// Unlike the validation branch, the comb service's own message and detail name are
			// passed through unchanged, so the page sees its exact reason.
			retBo.setRspName(combRetBo.getRspName());
			retBo.setDetailName(combRetBo.getDetailName());
			String respInfo = urlEncode(retBo);
			redirectUrl = basePath.append("/").append(oneCodePayHtml).append("?respInfo=").append(respInfo).toString();
			retBo.setRedirectUrl(redirectUrl);
			return retBo;
		}
		// Any property the comb result shares with the response overwrites the copied request
		// values, and the redirect then points at the comb service's jump URL.
		BeanUtils.copyProperties(combRetBo, retBo);
		LOGGER.info("跳转地址为：" + combRetBo.getJumpUrl());
		retBo.setRedirectUrl(combRetBo.getJumpUrl());
		return retBo;
	}

	/**
	 * Runs the checks in the order shown and stops at the first empty or null value.
	 */
	private String validateArgs(PayProOneCodePayProcessRequestAbilityServiceReqBo reqBo) {

		if (reqBo == null) {
			return "入参对象不能为空";
		}

		if (StringUtils.isEmpty(reqBo.getOrderId())) {
			return "入参对象属性'orderId'不能为空";
		}

		if (StringUtils.isEmpty(reqBo.getTotalFee())) {
			return "入参对象属性'totalFee'不能为空";
		}

		if (StringUtils.isEmpty(reqBo.getUserAgent())) {
			return "入参对象属性'userAgent'不能为空";
		}

		return null;
	}

	private String urlEncode(PayProOneCodePayProcessRequestAbilityServiceRspBo retBo) {
		String respInfo = null;
		try {
			// The whole response is serialised with fastjson and encoded as UTF-8 so it fits in a
			// query string, and on any exception a fixed unencoded message is returned instead.
			respInfo = URLEncoder.encode(JSON.toJSONString(retBo), "UTF-8");
		} catch (Exception e) {
			LOGGER.error("对数据进行URLEncode的时候发生异常：" + e);
			respInfo = "对数据进行URLEncode的时候发生异常";
		}

		return respInfo;
	}

}
