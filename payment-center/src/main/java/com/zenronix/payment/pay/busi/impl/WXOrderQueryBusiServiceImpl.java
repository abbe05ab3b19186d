/*
 * Queries the state of a WeChat Pay order. orderQuery validates the request, then uses the
 * abilitySwitch property to send it either through the ability center (orderQueryByAbility) or
 * directly to WXPayApiBusiService.orderQuery. The ability path wraps the request fields in an
 * ORDER_QUERY_REQ JSON body and posts it to the configured query URL. It requires rsp_code "0000"
 * in the ORDER_QUERY_RSP part, checks the reply's signature with the request's key and maps the
 * JSON onto WXApiOrderQueryRspBO. Any Exception inside orderQuery is rethrown as BusinessException
 * with code RSP_CODE_BUSI_SERVICE_ERROR.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.AbilityToPayPlatformService;
import com.zenronix.payment.pay.busi.WXOrderQueryBusiService;
import com.zenronix.payment.pay.busi.WXPayApiBusiService;
import com.zenronix.payment.pay.common.util.ParseAbilityResponse;
import com.zenronix.payment.pay.common.util.ParseInfo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.wx.req.bo.WXApiOrderQueryReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiOrderQueryRspBO;
import com.zenronix.payment.pay.wx.util.Signature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component("wXOrderQueryBusiService")
public class WXOrderQueryBusiServiceImpl implements WXOrderQueryBusiService {
	private static final Logger log = LoggerFactory.getLogger(WXOrderQueryBusiServiceImpl.class);
	@Autowired
	private WXPayApiBusiService wXPayApiBusiService;
	
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;
	
	@Override
	public WXApiOrderQueryRspBO orderQuery(WXApiOrderQueryReqBO req) {
		log.info("进入微信支付查询订单"+req);
		WXApiOrderQueryRspBO rsp = new WXApiOrderQueryRspBO();
		try{
			/**
			 * 校验入参
			 */
			checkInputParas(req);
			/**
			 * 根据配置项选择调用公共能力还是直接调用支付网关
			 */
			if("1".equals(payPropertiesVo.getAbilitySwitch())){
				// 调用能力中心
				rsp = orderQueryByAbility(req);
			}else if("0".equals(payPropertiesVo.getAbilitySwitch())){
				// 直接调用支付网关
				rsp = wXPayApiBusiService.orderQuery(req);
			}
			// If abilitySwitch is neither "1" nor "0", or is null, neither branch runs and the
			// empty response created at the start is returned.
			return rsp;
		}catch(Exception e){
			// Validation errors are also thrown inside the try, so their RSP_CODE_PARA_NOT_NULL
			// code is replaced here and only the message is kept.
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",e.getMessage());
		}
	}
	
	/**
	 * 调用能力中心
	 * @param req
	 * @return WXApiOrderQueryRspBO
	 */
	private WXApiOrderQueryRspBO orderQueryByAbility(WXApiOrderQueryReqBO req)throws Exception{
		WXApiOrderQueryRspBO rsp = new WXApiOrderQueryRspBO();
		// 封装请求体
		JSONObject body = new JSONObject();
		JSONObject bodyInfo = new JSONObject();
		// Fields are sent under upper-case keys; nonce and sign are passed through as given, so
		// the caller must have computed sign beforehand.
		bodyInfo.put("APP_ID",req.getAppid());
		bodyInfo.put("MCH_ID",req.getMch_id());
		bodyInfo.put("SUB_MCH_ID",req.getSub_mch_id());
		bodyInfo.put("NONCE_STR",req.getNonce_str());
		bodyInfo.put("SIGN",req.getSign());
		bodyInfo.put("OUT_TRADE_NO",req.getOut_trade_no());
		bodyInfo.put("TRANSACTION_ID",req.getTransaction_id());
		body.put("ORDER_QUERY_REQ", bodyInfo);
		// 生成请求报文，调用能力中心
	  String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxOrderQueryUrl(),body);
	  System.out.println(resultStr);
	  // Only the ORDER_QUERY_RSP part of the reply is parsed; a code other than "0000" throws with
	  // the center's message before the signature is checked.
	  ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr,"ORDER_QUERY_RSP"); 
	  if(!("0000".equals(parseInfo.getRsp_code()))){
	  	//  失败
	  	throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",parseInfo.getRsp_msg());
	  }
	  // 校验返回签名是否通过
	  if(!(Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(),req.getKey()))){
	  	//  失败
	  	throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","校验查询订单api返回签名失败");
	  }
		// Reached only after both the result-code check and the signature check have passed.
		rsp = ParseAbilityResponse.parseJsonToMap(parseInfo.getJsonInfo(),WXApiOrderQueryRspBO.class, true);
		// 返回具体业务数据
		return rsp;
	}
	
	/**
	 * 检查入参合法性
	 * @param req
	 */
	private void checkInputParas(WXApiOrderQueryReqBO req){
		if(req == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信支付查询订单入参不能为空！");
		}
		if(StringUtils.isEmpty(req.getAppid())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信支付查询订单入参【appid】不能为空！");
		}
		if(StringUtils.isEmpty(req.getMch_id())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信支付查询订单入参【mch_id】不能为空！");
		}
		if(StringUtils.isEmpty(req.getSign())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信支付查询订单入参【sign】不能为空！");
		}
		if(StringUtils.isEmpty(req.getKey())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信支付查询订单入参【key】不能为空！");
		}
		// At least one order identifier is needed, and either transaction_id or out_trade_no on
		// its own is enough.
		if(StringUtils.isEmpty(req.getTransaction_id()) && StringUtils.isEmpty(req.getOut_trade_no())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信支付查询订单入参【transaction_id】、【out_trade_no】不能同时为空！");
		}
	}
}
