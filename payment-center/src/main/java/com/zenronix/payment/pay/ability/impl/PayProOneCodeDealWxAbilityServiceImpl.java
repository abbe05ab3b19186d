/*
 * Handles the WeChat-scan step of one-code payment behind a POST endpoint and answers with a
 * redirect URL for the browser. dealOneCodeWx reads two required settings, the context path and
 * the payment page, then validates the request and hands valid ones to
 * PayProOneCodeDealWxCombService. Validation or comb failures send the browser to the payment page
 * with the URL-encoded JSON response as respInfo, and success sends it to the comb service's jump
 * URL.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProOneCodeDealWxAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProOneCodeDealWxAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOneCodeDealWxAbilityRspBo;
import com.zenronix.payment.pay.comb.PayProOneCodeDealWxCombService;
import com.zenronix.payment.pay.comb.bo.PayProOneCodeDealWxCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOneCodeDealWxCombRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.BeanUtils;

import java.net.URLEncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOneCodeDealWxAbilityService")
public class PayProOneCodeDealWxAbilityServiceImpl implements PayProOneCodeDealWxAbilityService {
	private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private PayProOneCodeDealWxCombService payProOneCodeDealWxCombService;
	@Autowired
	private PayPropertiesVo payPropertiesVo;

	/**
	 * 处理一码付使用微信扫码
	 */
	@PostMapping("dealOneCodeWx")
	@Override
	public PayProOneCodeDealWxAbilityRspBo dealOneCodeWx(@RequestBody PayProOneCodeDealWxAbilityReqBo reqBo) {
		LOGGER.info("处理一码付使用微信扫码：" + reqBo);
		PayProOneCodeDealWxAbilityRspBo retBo = new PayProOneCodeDealWxAbilityRspBo();

		// 获取basePath，然后构建跳转页面的地址
		String redirectUrl = "";
		// A missing setting throws BusinessException 218003 rather than redirecting, because no
		// error-page URL can be built without it.
		String basePathStr = payPropertiesVo.getValueByKey("pay.one.code.pay.context.path");
		if (StringUtils.isEmpty(basePathStr)) {
			LOGGER.error("一码付basePath未配置，请配置'pay.one.code.pay.context.path'");
			throw new BusinessException("218003", "一码付basePath地址未配置：'pay.one.code.pay.context.path'");
		}
		StringBuffer basePath = new StringBuffer(basePathStr);
		//  获取一码付支付页面地址（pay.one.code.pay.html），用于报错的时候跳转
		String oneCodePayHtml = payPropertiesVo.getValueByKey("pay.one.code.pay.html");
		if (StringUtils.isEmpty(oneCodePayHtml)) {
			LOGGER.error("一码付支付页面地址（pay.one.code.pay.html）未配置");
			throw new BusinessException("218003", "一码付支付页面地址（pay.one.code.pay.html）未配置");
		}
		// Copying the request first lets the error redirects echo the caller's matching fields
		// back to the payment page.
		BeanUtils.copyProperties(reqBo, retBo);
		
		String validateStr = validateArgs(reqBo);
		if (!StringUtils.isEmpty(validateStr)) {
			LOGGER.error("入参校验失败：" + validateStr);
			retBo.setRspCode("214023");
			retBo.setRspName("入参校验失败：" + validateStr);
			String respInfo = urlEncode(retBo);
			// For example, path "/ctx" and page "pay.html" give "/ctx/pay.html?respInfo=" followed
			// by the encoded JSON of retBo, which by now carries code 214023 and the message.
			redirectUrl = basePath.append("/").append(oneCodePayHtml).append("?respInfo=").append(respInfo).toString();
			retBo.setRedirectUrl(redirectUrl);
			return retBo;
		}

		PayProOneCodeDealWxCombReqBo dealWxCombReqBo = new PayProOneCodeDealWxCombReqBo();
		BeanUtils.copyProperties(reqBo,dealWxCombReqBo);
		// The same StringBuffer object goes to the comb service and is appended to below on
		// failure, so any change made to it there shows up in that URL.
		dealWxCombReqBo.setBasePath(basePath);

		PayProOneCodeDealWxCombRspBo dealWxCombRetBo = payProOneCodeDealWxCombService.dealWxOneCode(dealWxCombReqBo);
		// Only "0000" counts as success, and any other code, null included, takes the failure
		// redirect.
		if(!"0000".equals(dealWxCombRetBo.getRspCode())){
			LOGGER.error("调用comb服务处理失败：" + dealWxCombRetBo.getRspName());
			retBo.setRspCode("214023");
			retBo.setRspName("调用comb服务处理失败：" + dealWxCombRetBo.getRspName());
			String respInfo = urlEncode(retBo);
			redirectUrl = basePath.append("/").append(oneCodePayHtml).append("?respInfo=").append(respInfo).toString();
			retBo.setRedirectUrl(redirectUrl);
			return retBo;
		}

		BeanUtils.copyProperties(dealWxCombRetBo, retBo);
		retBo.setRedirectUrl(dealWxCombRetBo.getJumpUrl());

		LOGGER.info("一码付下单，处理微信扫码ability服务的出参：" + retBo);
		return retBo;
	}

	/**
	 * Checks orderId, totalFee and code in that order, treating null or empty as missing, and
	 * returns the first failure message or null when all pass.
	 */
	private String validateArgs(PayProOneCodeDealWxAbilityReqBo reqBo){

		if(reqBo == null){
			return "入参对象不能为空";
		}

		if(StringUtils.isEmpty(reqBo.getOrderId())){
			return "入参对象属性'orderId'不能为空";
		}

		if(StringUtils.isEmpty(reqBo.getTotalFee())){
			return "入参对象属性'totalFee'不能为空";
		}

		if(StringUtils.isEmpty(reqBo.getCode())){
			return "入参对象属性'code'不能为空";
		}

		return null;
	}

	private String urlEncode(PayProOneCodeDealWxAbilityRspBo retBo){
		String respInfo = null;
		try {
			// If encoding throws, a fixed plain message is logged and returned instead of the
			// encoded JSON.
			respInfo = URLEncoder.encode(JSON.toJSONString(retBo),"UTF-8");
		} catch (Exception e) {
			LOGGER.error("对数据进行URLEncode的时候发生异常：" + e);
			respInfo = "对数据进行URLEncode的时候发生异常";
		}

		return respInfo;
	}
}
