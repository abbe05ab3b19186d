/*
 * Places a WeChat APP payment by delegating to the unified-order busi service. dealPay runs
 * validteArgs, which adds an appPayAppId check to the base WeChat checks, then parses busiReqData
 * JSON into PayAbleBusiReqDataBo. It builds a unified-order request tagged with the WX_APP pay
 * method and carrying openId, appPayAppId, client IP, body and fee. Validation or unified-order
 * failures return code 212042. Otherwise sortRetBo fills the result using paraMap's "signkey".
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 描述：微信APP支付service实现类
 */
@Service
public class WxPayAppPayAbleImpl extends AbstractWxPayAble implements PayAble{
	private final Logger LOGGER = LoggerFactory.getLogger(getClass());

	@Autowired
	private PayProWxUnifiedOrderBusiService payProWxUnifiedOrderBusiService;
	@Override
	public Long getPayMethod() {
		return PayProConstants.PayMethod.WX_APP.getPayMethod();
	}

	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		LOGGER.info("微信APP支付能力实现类："+reqBo);
		PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
		
		//入参校验
		String validateStr = validteArgs(reqBo);
		if(!StringUtils.isEmpty(validateStr)){
			LOGGER.error("微信APP支付入参校验失败："+validateStr);
			retBo.setRespCode("212042");
			retBo.setRespDesc("微信APP支付入参校验失败："+validateStr);
			return retBo;
		}		
		
		// busiReqData is parsed a second time here; validteArgs has already confirmed it holds
		// appPayAppId.
		JSON json = JSON.parseObject(reqBo.getBusiReqData());
		PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(json, PayAbleBusiReqDataBo.class);
		
		//调用微信统一下单busi服务
		PayProWxUnifiedOrderBusiReqBo unifiedReqBo = new PayProWxUnifiedOrderBusiReqBo();
		// copyProperties copies same-named properties first, so the explicit setters below take
		// precedence over anything it copied.
		BeanUtils.copyProperties(reqBo, unifiedReqBo);
		unifiedReqBo.setPayOrderId(reqBo.getPayOrderId());
		unifiedReqBo.setParaMap(reqBo.getParaMap());
		// The Long pay method code becomes a String by concatenation with "".
		unifiedReqBo.setPayMethod(PayProConstants.PayMethod.WX_APP.getPayMethod()+"");
		
		unifiedReqBo.setBody(reqBo.getDetailName());
		unifiedReqBo.setOpenId(reqDataBo.getOpenId());
		unifiedReqBo.setSpbillCreateIp(reqBo.getCreateIpAddress());
		unifiedReqBo.setAppPayAppId(reqDataBo.getAppPayAppId());
		unifiedReqBo.setTotalFee(reqBo.getPayFee()+"");
		PayProWxUnifiedOrderBusiRspBo unifiedRetBo = payProWxUnifiedOrderBusiService.unifiedOrder(unifiedReqBo);
		// Writing the literal first means a null respCode counts as failure and does not throw.
		if(!"0000".equals(unifiedRetBo.getRespCode())){
			retBo.setRespCode("212042");
			retBo.setRespDesc("调用微信统一下单busi服务失败："+unifiedRetBo.getRespDesc());
			return retBo;
		}
		// The key is the lowercase "signkey" in paraMap, and it is passed to sortRetBo together
		// with the unified-order result.
		String signKey = reqBo.getParaMap().get("signkey");
		sortRetBo(reqBo, retBo, signKey, unifiedRetBo);
		return retBo;
	}

	/**
	 * Returns a message when base validation fails or appPayAppId is missing in busiReqData, otherwise null.
	 */
	private String validteArgs(PayAbleDealPayReqBo reqBo) {
		// Base checks run first, and their message is returned unchanged when they fail.
		String baseStr = super.validWxJsapiaArgs(reqBo);
		if(!StringUtils.isEmpty(baseStr)){
			return baseStr;
		}
		
		JSON json = JSON.parseObject(reqBo.getBusiReqData());
		PayAbleBusiReqDataBo busiReqData = JSONObject.toJavaObject(json, PayAbleBusiReqDataBo.class);
		if(StringUtils.isEmpty(busiReqData.getAppPayAppId())){
			return "入参对象属性'busiReqData'中的'appPayAppId'不能为空";
		}
		return null;
	}

}
