/*
 * Handles WeChat APP payments. dealPay checks that the merchant configuration has an appid and
 * parses the business JSON for the payer's openId. It then builds a unified-order request from the
 * pay request and the merchant map and calls the unified-order business service. A validation
 * failure or a result other than 0000 returns code 212042 with a description. On success,
 * sortRetBo from the parent class fills the reply, using the merchant's signkey. getPayMethod
 * returns the WX_APP pay method id.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.PayProWxUnifiedOrderBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 微信APP交易
 * 支付能力-微信APP交易 实现类
 */
@Service
public class WxPayAppPayAbleImpl extends AbstractWxPayAble implements PayAble {
	
	private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());
	
	@Autowired
	private PayProWxUnifiedOrderBusiService payProWxUnifiedOrderBusiService;
	
	@Override
	public Long getPayMethod() {
		return PayProConstants.PayMethod.WX_APP.getPayMethod();
	}
	
	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		LOGGER.info("微信APP支付能力实现类：" + reqBo);
		PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
		
		// 校验入参
		String validateStr = validteArgs(reqBo);
		// A non-empty message means validation failed; null or an empty string means it passed.
		if (!StringUtils.isEmpty(validateStr)) {
			LOGGER.error("微信APP支付商户配置信息校验失败：" + validateStr);
			retBo.setRespCode("212042");
			retBo.setRespDesc("微信APP支付商户配置信息校验失败：" + validateStr);
			return retBo;
		}
		
		// busiReqData must be a JSON object string; only its openId is used below.
		JSON json = JSON.parseObject(reqBo.getBusiReqData());
		PayAbleBusiReqDataBo reqDataBo = (PayAbleBusiReqDataBo) JSONObject.toJavaObject(json, PayAbleBusiReqDataBo.class);
		
		// 构建调用微信统一下单busi服务
		PayProWxUnifiedOrderBusiReqBo unifiedReqBo = new PayProWxUnifiedOrderBusiReqBo();
		// 传入原单取的参数
		BeanUtils.copyProperties(reqBo, unifiedReqBo);
		// 订单服务的订单号也要传入
		unifiedReqBo.setPayOrderId(reqBo.getPayOrderId());
		// The merchant map is passed on, so the business service sees the same configuration that
		// was validated here.
		unifiedReqBo.setParaMap(reqBo.getParaMap());
		// 支付方式
		unifiedReqBo.setPayMethod(PayProConstants.PayMethod.WX_APP.getPayMethod() + "");
		// 商品描述  用统一下单 中的 detailname
		unifiedReqBo.setBody(reqBo.getDetailName());
		// 唯一标识 用户在商户appid下的唯一标识
		unifiedReqBo.setOpenId(reqDataBo.getOpenId());
		// 终端ip 取订单的ip，从订单服务中取
		unifiedReqBo.setSpbillCreateIp(reqBo.getCreateIpAddress());
		// The appid that validteArgs already required to be non-empty becomes the APP pay appid.
		unifiedReqBo.setAppPayAppId((String) reqBo.getParaMap().get("appid"));
		// 取金额
		unifiedReqBo.setTotalFee(reqBo.getPayFee() + "");
		
		// 调用微信统一下单服务
		PayProWxUnifiedOrderBusiRspBo unifiedRetBo = payProWxUnifiedOrderBusiService.unifiedOrder(unifiedReqBo);
		// 判断结果
		if(!("0000").equals(unifiedRetBo.getRespCode())) {
			// The business service's own code is replaced by 212042; only its description is kept
			// in the message.
			retBo.setRespCode("212042");
			retBo.setRespDesc("调用微信统一下单busi服务失败：" + unifiedRetBo.getRespDesc());
			return retBo;
		}
		
		/*************结果处理*************/
		// 签名key
		String signKey = (String) reqBo.getParaMap().get("signkey");
		// 参数从微信中正确返回则设到外层返回
		sortRetBo(reqBo, retBo, signKey, unifiedRetBo);
		
		return retBo;
	}
	
	/**
	 * 校验请求信息
	 * @param reqBo
	 * @return
	 */
	private String validteArgs(PayAbleDealPayReqBo reqBo) {
		
		// 校验基本的支付配置信息
		super.validWxJsapiaArgs(reqBo);
		
		// 商户配置参数
		Map<String, String> paraMap = reqBo.getParaMap();

		// Beyond the parent's checks, appid is the only key this flow requires; a missing or empty
		// value stops dealPay before any JSON parsing or service call.
		if (StringUtils.isEmpty(paraMap.get("appid"))) {
			return "商户信息未配置【Appid】";
		}
		
		// null tells dealPay that validation passed.
		return null;
	}
	
	
}
