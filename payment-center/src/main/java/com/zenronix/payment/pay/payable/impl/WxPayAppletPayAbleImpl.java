/*
 * Places a WeChat mini-program payment through the unified-order busi service. dealPay calls its
 * overridden validWxJsapiaArgs, which runs the base WeChat checks and then requires openId and
 * appletAppId in busiReqData. It then builds a unified-order request tagged with WX_APPLET and
 * carrying client IP, body, openId, appletAppId and fee. Failures return code 212040. On success
 * sortRetBo fills the result, and the code then sets 0000 itself.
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
 * 微信小程序支付能力实现类
 */
@Service
public class WxPayAppletPayAbleImpl extends AbstractWxPayAble implements PayAble{
	private final Logger LOGGER = LoggerFactory.getLogger(getClass());

	@Autowired
	private PayProWxUnifiedOrderBusiService payProWxUnifiedOrderBusiService;
	@Override
	public Long getPayMethod() {
		return PayProConstants.PayMethod.WX_APPLET.getPayMethod();
	}
/**
 * 微信小程序支付能力<br>
 * 输入参数中：<br>
 * 对象属性为'busiReqData'字段为json串，其属性中包含：<br>
 * 1、openId 用户openId，不能为空 <br>
 * 2、appletAppId 开发者在微信公众平台上申请的小程序的appId，不能为空<br>
 */
	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		LOGGER.info("进入微信小程序支付能力实现类："+reqBo);

		PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
		
		//入参校验
		String validateStr = validWxJsapiaArgs(reqBo);
		if(!StringUtils.isEmpty(validateStr)){
			LOGGER.error("微信小程序支付能力实现类，入参校验失败："+validateStr);
			retBo.setRespCode("212040");
			retBo.setRespDesc("微信小程序支付能力实现类，入参校验失败："+validateStr);
			return retBo;
		}
		
		// Validation has already confirmed this JSON holds a non-empty openId and appletAppId.
		JSON json = JSON.parseObject(reqBo.getBusiReqData());
		PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(json, PayAbleBusiReqDataBo.class);
		
		//调用微信统一下单busi服务
		PayProWxUnifiedOrderBusiReqBo unifiedReqBo = new PayProWxUnifiedOrderBusiReqBo();
		// Same-named properties are copied first; the setters that follow override them.
		BeanUtils.copyProperties(reqBo, unifiedReqBo);
		unifiedReqBo.setPayOrderId(reqBo.getPayOrderId());
		unifiedReqBo.setParaMap(reqBo.getParaMap());
		unifiedReqBo.setPayMethod(PayProConstants.PayMethod.WX_APPLET.getPayMethod()+"");
		unifiedReqBo.setSpbillCreateIp(reqBo.getCreateIpAddress());
		unifiedReqBo.setBody(reqBo.getDetailName());
		unifiedReqBo.setOpenId(reqDataBo.getOpenId());
		unifiedReqBo.setAppletAppId(reqDataBo.getAppletAppId());
		unifiedReqBo.setTotalFee(reqBo.getPayFee()+"");
		
		PayProWxUnifiedOrderBusiRspBo unifiedRetBo = payProWxUnifiedOrderBusiService.unifiedOrder(unifiedReqBo);
		// A null respCode from the service fails this check and is reported as failure.
		if(!"0000".equals(unifiedRetBo.getRespCode())){
			retBo.setRespCode("212040");
			retBo.setRespDesc("调用微信统一下单busi服务失败："+unifiedRetBo.getRespDesc());
			return retBo;
		}

		// The lowercase "signkey" entry of paraMap is the key handed to sortRetBo.
		String signKey = reqBo.getParaMap().get("signkey");
		sortRetBo(reqBo, retBo, signKey, unifiedRetBo);
		// Set after sortRetBo, so a successful result always ends with 0000 and "成功", whatever
		// sortRetBo left there.
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");
		return retBo;
	}
	/**
	 * 小程序支付校验<br>
	 * 输入参数中：<br>
	 * 对象属性为'busiReqData'字段为json串，其属性中包含：<br>
	 * 1、openId 用户openId，不能为空 <br>
	 * 2、appletAppId 开发者在微信公众平台上申请的小程序的appId，不能为空<br>
	 */
	@Override
	protected String validWxJsapiaArgs(PayAbleDealPayReqBo reqBo) {
		// Runs the parent checks first and returns their message unchanged when they fail.
		String baseValidStr = super.validWxJsapiaArgs(reqBo);
		if(!StringUtils.isEmpty(baseValidStr)){
			return baseValidStr;
		}
		// The JSON is parsed here and again in dealPay, and each parse yields its own
		// PayAbleBusiReqDataBo.
		JSON json = JSON.parseObject(reqBo.getBusiReqData());
		PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(json, PayAbleBusiReqDataBo.class);
		if(StringUtils.isEmpty(reqDataBo.getOpenId())){
			return "入参对象属性'busiReqData'中的'openId'不能为空";
		}
		// Checked after openId, so when both are missing only the openId message is returned.
		if(StringUtils.isEmpty(reqDataBo.getAppletAppId())){
			return "入参对象属性'busiReqData'中的'appletAppId'不能为空";
		}
		return null;
	}

}
