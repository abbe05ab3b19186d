/*
 * Cancels (reverses) a WeChat Pay order and reports the outcome as a response code and message.
 * The request is validated first, then copied into a WXApiReverseReqBO. The abilitySwitch setting
 * in payPropertiesVo then picks the channel: "1" sends a JSON message to the ability platform and
 * checks the response signature with the merchant key, while "0" calls the WeChat API directly
 * through wXPayApiBusiService with a client certificate. Both channels report success as "0000".
 * Any exception raised in dealReverseOrder, including validation failures, becomes code "8888"
 * carrying the exception message instead of propagating.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.AbilityToPayPlatformService;
import com.zenronix.payment.pay.busi.WXPayApiBusiService;
import com.zenronix.payment.pay.busi.WXReverseOrderBusiService;
import com.zenronix.payment.pay.busi.bo.WXReverseOrderBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXReverseOrderBusiRspBO;
import com.zenronix.payment.pay.common.util.ParseAbilityResponse;
import com.zenronix.payment.pay.common.util.ParseInfo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.wx.req.bo.WXApiReverseReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiReverseRspBO;
import com.zenronix.payment.pay.wx.util.Signature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 微信撤销订单业务服务类
 */
@Component("wXReverseOrderBusiService")
public class WXReverseOrderBusiServiceImpl implements WXReverseOrderBusiService{
	
	private static final Logger log = LoggerFactory.getLogger(WXReverseOrderBusiServiceImpl.class);
	
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;
	@Autowired
	private WXPayApiBusiService wXPayApiBusiService;

	/**
	 * Returns a response even when validation or the remote call throws, so callers must check
	 * rspCode rather than rely on exceptions.
	 */
	@Override
	public WXReverseOrderBusiRspBO dealReverseOrder(
			WXReverseOrderBusiReqBO reverseOrderReq) throws Exception {
		log.info("进入微信撤销订单业务服务：" + reverseOrderReq);
		
		WXReverseOrderBusiRspBO rsp = new WXReverseOrderBusiRspBO();
		
		// Validation runs inside the try, so a missing field comes back as "8888" plus the
		// BusinessException message rather than as a thrown error.
		try {
			//输入参数校验
			checkInputParas(reverseOrderReq);
			//组装撤单请求数据
			WXApiReverseReqBO reverseReqData = new WXApiReverseReqBO()
			.setAppid(reverseOrderReq.getAppId())
			.setMch_id(reverseOrderReq.getMchId())
			.setTransaction_id(reverseOrderReq.getTransactionId())
			.setOut_trade_no(reverseOrderReq.getOutTradeNo())
			.setSub_mch_id(reverseOrderReq.getSubMchId())
			.setNonce_str("")
			.setKey(reverseOrderReq.getKey());
				
			//若切换到能力接口，则交易走能力接口通道
			if("1".equals(payPropertiesVo.getAbilitySwitch())){
				// Signature checking on this path uses the key copied into reverseReqData, so
				// setKey above must stay.
				rsp = reverseOrderByAbility(reverseReqData);
			}else if("0".equals(payPropertiesVo.getAbilitySwitch())){//直连微信api
				// Certificate path and password are passed separately because only the direct
				// channel needs them; they are validated inside that method.
				rsp = reverseOrderByWxApi(reverseReqData, reverseOrderReq.getCertPath(), reverseOrderReq.getCertPassword());
			}
		} catch (Exception e) {
			// Overwrites only the code and name, so this works whether rsp is still the initial
			// empty object or a branch result.
			rsp.setRspCode("8888");
			rsp.setRspName("撤单异常：" + e.getMessage());
		}

		return rsp;
	}
	
	
	/**
	 * 撤单入参校验
	 * @param reverseOrderReq
	 */
	private void checkInputParas(WXReverseOrderBusiReqBO reverseOrderReq){
		// Checked first because every later check dereferences the request.
		if(reverseOrderReq == null ){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "撤单服务入参不能为空！");
		}
		if(StringUtils.isEmpty(reverseOrderReq.getAppId())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "撤单服务【appId】不能为空！");
		}
		if(StringUtils.isEmpty(reverseOrderReq.getMchId())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "撤单服务【mchId】不能为空！");
		}
		if(StringUtils.isEmpty(reverseOrderReq.getKey())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "撤单服务【key】不能为空！");
		}
		// Either identifier can locate the order, so only both missing together is rejected; one
		// empty and one filled passes.
		if(StringUtils.isEmpty(reverseOrderReq.getTransactionId()) && StringUtils.isEmpty(reverseOrderReq.getOutTradeNo())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "撤单服务【outTradeNo、transactionId】不能同时为空！");
		}
	}
	
	
	
	/**
	 * 微信接口撤单
	 * @param reverseReqData
	 * @param certPath
	 * @param certPassword
	 */
	private WXReverseOrderBusiRspBO reverseOrderByWxApi(WXApiReverseReqBO reverseReqData, String certPath, String certPassword) throws Exception{
		// Certificate checks live here, not in checkInputParas, so ability-channel calls succeed
		// without a certificate.
		if(StringUtils.isEmpty(certPath)){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "撤单服务【certPath】不能为空！");
		}
		if(StringUtils.isEmpty(certPassword)){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "撤单服务【certPassword】不能为空！");
		}
		WXReverseOrderBusiRspBO rsp = new WXReverseOrderBusiRspBO();
		
		//调用微信api
		WXApiReverseRspBO reverseResData = wXPayApiBusiService.reverse(reverseReqData, certPath, certPassword);
		// return_code reports whether the call itself went through; failure here carries its
		// reason in return_msg, not in err_code_des.
		if(!"SUCCESS".equals(reverseResData.getReturn_code())){
			rsp.setRspCode("8888");
			rsp.setRspName(reverseResData.getReturn_msg());
			return rsp;
		}
		// Success needs both result_code "SUCCESS" and an empty err_code; a "SUCCESS" result that
		// still carries an error code falls through to the failure below.
		if("SUCCESS".equals(reverseResData.getResult_code()) && StringUtils.isEmpty(reverseResData.getErr_code())){
			rsp.setRspCode("0000");
			rsp.setRspName("撤单成功");
			return rsp;
		}
		
		// Business-level failure, described by err_code_des.
		rsp.setRspCode("8888");
		rsp.setRspName(reverseResData.getErr_code_des());
		
		return rsp;
	}
	
	/**
	 * 能力接口撤单
	 * @param reverseReqData
	 */
	private WXReverseOrderBusiRspBO reverseOrderByAbility(WXApiReverseReqBO reverseReqData) throws Exception{
		WXReverseOrderBusiRspBO rsp = new WXReverseOrderBusiRspBO();
		
		//拼请求报文
		JSONObject body = new JSONObject();
		// The fields are nested under "REVERSE_REQ" in the outer body; the same wrapper name with
		// the "_RSP" suffix is used to read the reply.
		JSONObject bodyInfo = new JSONObject();
        bodyInfo.put("APP_ID", reverseReqData.getAppid());
        bodyInfo.put("MCH_ID", reverseReqData.getMch_id());
        bodyInfo.put("SUB_MCH_ID", reverseReqData.getSub_mch_id());
        bodyInfo.put("NONCE_STR", reverseReqData.getNonce_str());
        bodyInfo.put("SIGN", reverseReqData.getSign());
        bodyInfo.put("OUT_TRADE_NO", reverseReqData.getOut_trade_no());
        bodyInfo.put("TRANSACTION_ID", reverseReqData.getTransaction_id());
        body.put("REVERSE_REQ", bodyInfo);
		
        //调能力接口撤单
        String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxReverseUrl().replace("MCH_ID", reverseReqData.getMch_id()), body);
        // Extracts the "REVERSE_RSP" part of the reply as a code, message and JSON object used for
        // the checks below.
        ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr, "REVERSE_RSP");
        
        // A platform error code is passed through to the caller unchanged rather than mapped to
        // "8888".
        if(!"0000".equals(parseInfo.getRsp_code())){
        	rsp.setRspCode(parseInfo.getRsp_code());
        	rsp.setRspName(parseInfo.getRsp_msg());
        	return rsp;
        }
        //校验签名
        if(!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), reverseReqData.getKey())){
        	// Only a reply that passed the code check reaches the signature check, and it is
        	// verified with the same merchant key sent in the request.
        	rsp.setRspCode("8888");
			rsp.setRspName("撤单验证签名失败");
			return rsp;
        }
        
        // Reached only when the code is "0000" and the signature matches.
        rsp.setRspCode("0000");
		rsp.setRspName("撤单成功");
        
		return rsp;
	}

}
