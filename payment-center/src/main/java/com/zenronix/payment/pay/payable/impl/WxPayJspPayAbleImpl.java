/*
 * Starts a WeChat official-account (JSAPI) payment through the unified-order service. dealPay
 * validates the request with validWxJsapiaArgs and also requires an openId inside the busiReqData
 * JSON. It maps the request onto a PayProWxUnifiedOrderBusiReqBo with the WX_JSP pay method and
 * that openId, then calls unifiedOrder. A reply other than M0000 is returned with M212041, as a
 * validation failure is. On success, sortRetBo fills the response using the signkey from paraMap,
 * and the result is marked M0000.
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
 * Title: 微信公众号支付业务功能实现类 <br>
 * Description: WxPayJspPayAbleImpl
 *
 */
@Service
public class WxPayJspPayAbleImpl extends AbstractWxPayAble implements PayAble {

	private final Logger LOGGER = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private PayProWxUnifiedOrderBusiService payProWxUnifiedOrderBusiService;   // 微信-统一下单服务

	@Override
	public Long getPayMethod() {
		return PayProConstants.PayMethod.WX_JSP.getPayMethod();
	}

	/**
	 * 接口dealPay: 
	 * 1 参数校验
	 * 2 封装参数
	 * 3 调用微信-统一下单服务并处理返回结果
	 */
	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		LOGGER.info("微信公众号支付能力实现类：" + reqBo );
		PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
		// 1参数校验
		String validateStr = valiDateArgs(reqBo);
		if(!StringUtils.isEmpty(validateStr)){
			LOGGER.error("微信公众号支付，入参校验失败："+ validateStr);
			retBo.setRespCode(PayProConstants.MessageId.M212041);
			retBo.setRespDesc("微信公众号支付，入参校验失败："+ validateStr);
			return retBo;
		}
		
		// 2封装参数
		JSON json = JSON.parseObject(reqBo.getBusiReqData());
	    PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(json,PayAbleBusiReqDataBo.class); // 将JSONObject对象转换成Java对象
		PayProWxUnifiedOrderBusiReqBo unifiedReqBo = new PayProWxUnifiedOrderBusiReqBo();
		// copyProperties fills same-named properties first. The setters below then map fields
		// whose names differ, such as createIpAddress to spbillCreateIp, detailName to body and
		// payFee to totalFee as a string.
		BeanUtils.copyProperties(reqBo, unifiedReqBo);
		unifiedReqBo.setPayOrderId(reqBo.getPayOrderId());
		unifiedReqBo.setParaMap(reqBo.getParaMap());
		unifiedReqBo.setPayMethod(PayProConstants.PayMethod.WX_JSP.getPayMethod() + "");
		unifiedReqBo.setSpbillCreateIp(reqBo.getCreateIpAddress());
		unifiedReqBo.setBody(reqBo.getDetailName());
		unifiedReqBo.setOpenId(reqDataBo.getOpenId());
		unifiedReqBo.setTotalFee(reqBo.getPayFee() + "");
		
		// 3调用微信-统一下单服务
		PayProWxUnifiedOrderBusiRspBo unifiedRetBo = payProWxUnifiedOrderBusiService.unifiedOrder(unifiedReqBo);
		if(!PayProConstants.MessageId.M0000.equals(unifiedRetBo.getRespCode())){
			retBo.setRespCode(PayProConstants.MessageId.M212041);
			retBo.setRespDesc("调用微信统一下单busi服务失败："+ unifiedRetBo.getRespDesc());
			return retBo;
		}
		// signkey is read from paraMap and handed to sortRetBo together with the unified-order
		// reply.
		String signKey =  reqBo.getParaMap().get("signkey");
		sortRetBo(reqBo, retBo, signKey, unifiedRetBo);
		
		// These are set after sortRetBo, so they are the values the caller receives, whatever
		// sortRetBo wrote to the same two fields.
		retBo.setRespCode(PayProConstants.MessageId.M0000);
		retBo.setRespDesc("成功");
		return retBo;
	}
	
	/**
	 * 参数校验
	 * @param reqBo
	 * @return
	 */
	private String valiDateArgs(PayAbleDealPayReqBo reqBo) {
		// A validWxJsapiaArgs message, if any, is returned before busiReqData is parsed.
		String baseStr = validWxJsapiaArgs(reqBo);
		if(!StringUtils.isEmpty(baseStr)){
			return baseStr;
		}
		// 校验busiReqData中的openId
		JSON json = JSON.parseObject(reqBo.getBusiReqData());
	    PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(json,PayAbleBusiReqDataBo.class);
	    if(reqDataBo == null || StringUtils.isEmpty(reqDataBo.getOpenId()))
	    	return "入参对象属性'busiReqData'中的'openId'不能为空";

		return null;
	}

}
