/*
 * Closes an unpaid WeChat Pay order, given an order id, a pay order id and a parameter map holding
 * appid, mchid, signkey and an optional subMchId. dealWXCloseOrder checks the input and builds one
 * close-order request. It then sends that request either through the ability platform or straight
 * to the WeChat API, as the ability switch in PayPropertiesVo decides. Each path turns the reply
 * into a WXCloseOrderBusiRspBO whose code is "0000" on success and otherwise carries a readable
 * reason. Exceptions are not thrown to the caller but folded into code "8888".
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.AbilityToPayPlatformService;
import com.zenronix.payment.pay.busi.WXCloseOrderBusiService;
import com.zenronix.payment.pay.busi.WXPayApiBusiService;
import com.zenronix.payment.pay.busi.bo.WXCloseOrderBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXCloseOrderBusiRspBO;
import com.zenronix.payment.pay.common.util.ParseAbilityResponse;
import com.zenronix.payment.pay.common.util.ParseInfo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.wx.req.bo.WXApiCloseOrderReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiCloseOrderRspBO;
import com.zenronix.payment.pay.wx.util.Signature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("wXCloseOrderBusiService")
public class WXCloseOrderBusiServiceImpl implements WXCloseOrderBusiService {

	private static final Logger logger = LoggerFactory.getLogger(WXCloseOrderBusiServiceImpl.class);
	
	/**
	 * Supplies the ability switch and the platform's close-order URL, both read on every call.
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;
	
	@Autowired
	private WXPayApiBusiService wXPayApiBusiService;

	@Override
	public WXCloseOrderBusiRspBO dealWXCloseOrder(WXCloseOrderBusiReqBO req) throws Exception{
		logger.info("进入关闭微信订单业务服务" + req);
		// Created before the try so the catch block can fill it; if the switch is neither "1" nor
		// "0", this object is returned with no code or name set.
		WXCloseOrderBusiRspBO rsp = new WXCloseOrderBusiRspBO();
		try{
			// A failed check throws BusinessException, which the catch below turns into "8888"
			// with the exception text, so validation errors reach callers as a normal response.
			checkInputParas(req);

			String appid = (String) req.getParamMap().get("appid");
			String mchid = (String) req.getParamMap().get("mchid");
			String key = (String) req.getParamMap().get("signkey");
			// subMchId is not checked, so it may be null and is passed on as is.
			String sub_mch_id = (String) req.getParamMap().get("subMchId");

			// The pay order id, not orderId, becomes out_trade_no; the key travels with the
			// request and is later used to check the reply's signature.
			WXApiCloseOrderReqBO closeOrderReqData = new WXApiCloseOrderReqBO().setAppid(appid)
					.setMch_id(mchid).setSub_mch_id(sub_mch_id).setOut_trade_no(req.getPayOrderId())
					.setNonce_str("").setKey(key);
			
			//判断是否启用ability能力平台 
			if("1".equals(payPropertiesVo.getAbilitySwitch())){
				//通过能力平台接口关闭微信订单
				rsp = closeWxOrderByAbility(closeOrderReqData);

			} else if("0".equals(payPropertiesVo.getAbilitySwitch())){
				//直接调用微信接口关闭微信订单
				rsp = closeWxOrderByWxApi(closeOrderReqData);
			}
			
		}catch(Exception e){
			rsp.setRspCode("8888");
			rsp.setRspName("关闭微信订单业务服务异常：" + e);
		}

		return rsp;
	}
	
	// 通过能力平台关闭微信订单
	private WXCloseOrderBusiRspBO closeWxOrderByAbility(WXApiCloseOrderReqBO closeOrderReqData) throws Exception{
		// Wraps the request fields under CLOSE_ORDER_REQ with upper-case names, posts them to the
		// platform URL and reads the CLOSE_ORDER_RSP body from the reply.
		WXCloseOrderBusiRspBO rsp = new WXCloseOrderBusiRspBO();
		
		//组装关单接口入参
		JSONObject body = new JSONObject();
		JSONObject bodyInfo = new JSONObject();
		
		bodyInfo.put("APP_ID", closeOrderReqData.getAppid());
		bodyInfo.put("MCH_ID", closeOrderReqData.getMch_id());
		bodyInfo.put("SUB_MCH_ID", closeOrderReqData.getSub_mch_id());
		bodyInfo.put("OUT_TRADE_NO", closeOrderReqData.getOut_trade_no());
		bodyInfo.put("NONCE_STR", closeOrderReqData.getNonce_str());
		bodyInfo.put("SIGN", closeOrderReqData.getSign());
		
		body.put("CLOSE_ORDER_REQ", bodyInfo);
		
		String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxCloseOrderUrl(), body);
		
		ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr, "CLOSE_ORDER_RSP");
		JSONObject bodyJosonInfo = parseInfo.getJsonInfo();
		
		// With no response body, the platform's own code and message are returned unchanged.
		if(bodyJosonInfo == null){
			rsp.setRspCode(parseInfo.getRsp_code());
			rsp.setRspName(parseInfo.getRsp_msg());
			return rsp;
		}
		
		String err_code = bodyJosonInfo.getString("ERR_CODE"); 
		// Success needs both platform code "0000" and an empty ERR_CODE; only then is the reply
		// signature checked against the request's key, and a bad signature turns success into
		// "8888".
		if("0000".equals(parseInfo.getRsp_code()) && StringUtils.isEmpty(err_code)){
			//成功
			// 1.校验微信返回的签名结果
			if(!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), closeOrderReqData.getKey())){
				rsp.setRspCode("8888");
				rsp.setRspName("校验查询订单api返回签名失败");
				return rsp;
			}
			// 2.返回关单结果
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			return rsp;
		} else if("8888".equals(parseInfo.getRsp_code()) && StringUtils.isEmpty(err_code)){
			//失败
			rsp.setRspCode(parseInfo.getRsp_code());
			rsp.setRspName(parseInfo.getRsp_msg());
			return rsp;
		} else if("ORDERPAID".equals(err_code)){
			// Known WeChat error codes from here on get fixed messages under "8888"; these
			// branches don't return but fall through to the single return at the end.
			rsp.setRspCode("8888");
			rsp.setRspName("订单已支付，不能发起关单");
		} else if("SYSTEMERROR".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("关闭订单，微信返回系统错误");
		} else if("ORDERCLOSED".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("订单已关闭，无法重复关闭");
		} else if("SIGNERROR".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("请检查签名参数和方法是否都符合签名算法要求");
		} else if("REQUIRE_POST_METHOD".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("请检查请求参数是否通过post方法提交");
		} else if("XML_FORMAT_ERROR".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("请检查XML参数格式是否正确");
		} else {
			//其他失败
			rsp.setRspCode(parseInfo.getRsp_code());
			// Any other case, such as an unlisted ERR_CODE, keeps the platform's code and message,
			// so the returned code is whatever the platform sent.
			rsp.setRspName(parseInfo.getRsp_msg());
		}
		return rsp;
	}
	
	// 通过微信接口关闭微信订单
	private WXCloseOrderBusiRspBO closeWxOrderByWxApi(WXApiCloseOrderReqBO closeOrderReqData) throws Exception{
		// return_code tells whether WeChat accepted the call at all; result_code tells whether the
		// close itself succeeded.
		WXCloseOrderBusiRspBO rsp = new WXCloseOrderBusiRspBO();
		WXApiCloseOrderRspBO closeOrderRspData = wXPayApiBusiService.closeOrder(closeOrderReqData);
		// toString runs here, so a null response throws and becomes "8888" in the caller's catch.
		logger.info("关闭订单微信返回："+closeOrderRspData.toString());
		if("SUCCESS".equals(closeOrderRspData.getReturn_code())){
			if("SUCCESS".equals(closeOrderRspData.getResult_code())){
				rsp.setRspCode("0000");
				rsp.setRspName("成功");
				return rsp;
			}else {
				// Same error-code table as the platform path, but every failure here is "8888" and
				// unlisted codes use err_code_des as the message.
				String err_code = closeOrderRspData.getErr_code();
				if("ORDERPAID".equals(err_code)){
					rsp.setRspCode("8888");
					rsp.setRspName("订单已支付，不能发起关单");
				} else if("SYSTEMERROR".equals(err_code)){
					rsp.setRspCode("8888");
					rsp.setRspName("关闭订单，微信返回系统错误");
				} else if("ORDERCLOSED".equals(err_code)){
					rsp.setRspCode("8888");
					rsp.setRspName("订单已关闭，无法重复关闭");
				} else if("SIGNERROR".equals(err_code)){
					rsp.setRspCode("8888");
					rsp.setRspName("请检查签名参数和方法是否都符合签名算法要求");
				} else if("REQUIRE_POST_METHOD".equals(err_code)){
					rsp.setRspCode("8888");
					rsp.setRspName("请检查请求参数是否通过post方法提交");
				} else if("XML_FORMAT_ERROR".equals(err_code)){
					rsp.setRspCode("8888");
					rsp.setRspName("请检查XML参数格式是否正确");
				} else {
					//其他失败
					rsp.setRspCode("8888");
					rsp.setRspName(closeOrderRspData.getErr_code_des());
				}
				return rsp;
			}
		} else {
			// The call failed before any business result, so return_msg is the only explanation
			// available.
			rsp.setRspCode("8888");
			rsp.setRspName(closeOrderRspData.getReturn_msg());
			return rsp;
		}
	}

	
	/**
	 * Checks run in order and stop at the first failure. Spring's StringUtils.isEmpty is true only
	 * for null or an empty string, so an empty paramMap passes the map check and fails on the
	 * missing appid instead.
	 */
	private void checkInputParas(WXCloseOrderBusiReqBO req){
		
		if(StringUtils.isEmpty(req.getOrderId())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","关闭微信订单业务服务入参订单编号【orderId】不能为空！");
		}
		
		if(StringUtils.isEmpty(req.getPayOrderId())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","关闭微信订单业务服务入参【payOrderId】不能为空！");
		}
		
		if(StringUtils.isEmpty(req.getParamMap())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","关闭微信订单业务服务入参参数MAP【paramMap】不能为空！");
		}
	
		if(StringUtils.isEmpty(req.getParamMap().get("appid"))){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","关闭微信订单业务服务入参参数MAP中没有应用id【appid】！");
		}
		
		if(StringUtils.isEmpty(req.getParamMap().get("mchid"))){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","关闭微信订单业务服务入参参数MAP没有商户号【mchid】！");
		}
		
		if(StringUtils.isEmpty(req.getParamMap().get("signkey"))){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","关闭微信订单业务服务入参参数MAP中没有签名密钥【signkey】！");
		}
	}

}
