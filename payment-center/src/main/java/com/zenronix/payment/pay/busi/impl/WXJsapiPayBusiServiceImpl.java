/*
 * Builds the values a WeChat JSAPI payment (official account or mini program) needs on the client
 * side. dealWxJsapiPay validates the request with checkInputParas and reads appid, mchid, signkey
 * and subMchId from paramMap. It passes these with the order data to WXUnifiedOrderService to get
 * a prepay_id. It then signs appId, timeStamp, nonceStr, package and signType "MD5" with the
 * signkey and returns them. Unified-order failures come back as response codes, while validation
 * failures throw BusinessException.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.WXJsapiPayBusiService;
import com.zenronix.payment.pay.busi.WXUnifiedOrderService;
import com.zenronix.payment.pay.busi.bo.WXJsapiPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXJsapiPayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXUnifiedOrderReqBO;
import com.zenronix.payment.pay.busi.bo.WXUnifiedOrderRspBO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.wx.util.RandomStringGenerator;
import com.zenronix.payment.pay.wx.util.Signature;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("wXJsapiPayBusiService")
public class WXJsapiPayBusiServiceImpl implements WXJsapiPayBusiService{
	private static final Logger log = LoggerFactory.getLogger(WXJsapiPayBusiServiceImpl.class);
	@Autowired
	private WXUnifiedOrderService wXUnifiedOrderService;
	
	@Override
	public WXJsapiPayBusiRspBO dealWxJsapiPay(WXJsapiPayBusiReqBO req)
			throws Exception {
		log.info("进入微信公众号支付服务："+req);
		WXJsapiPayBusiRspBO rsp = new WXJsapiPayBusiRspBO();
		/**
		 * 校验入参
		 */
		checkInputParas(req);
		// 支付渠道
		String payMethod = StringUtils.isEmpty(req.getPayMethod())?"14":req.getPayMethod();
		// 应用id
		String appid = "";
		// An empty payMethod defaults to "14", which reads appid; any other value, for example
		// "15", takes the mini-program branch and reads applets_appid instead.
		if("14".equals(payMethod)){
			// 公众号
			appid = (String)req.getParamMap().get("appid");
		}else{
			// 小程序
			appid = (String)req.getParamMap().get("applets_appid");
			// Only this branch checks its own appid here, because checkInputParas validates appid
			// but not applets_appid.
			if(StringUtils.isEmpty(appid)){
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信小程序支付入参参数MAP中没有应用id【applets_appid】！");
			}
		}
		// 商户号
		String mchid = (String)req.getParamMap().get("mchid");
		// 取签名的密钥
		String key = (String)req.getParamMap().get("signkey");
		// 微信子商户号
		String subMchId = (String)req.getParamMap().get("subMchId");
		// 交易类型JSAPI
		String trade_type = "JSAPI";
		/**
		 * 调用微信统一下单接口获取prepay_id
		 */
		WXUnifiedOrderReqBO unifiedOrderReq = new WXUnifiedOrderReqBO();
		// The signkey used later for the client signature is also handed to the unified order, and
		// payMethod is forwarded unchanged.
		unifiedOrderReq.setAppId(appid);
		unifiedOrderReq.setMchId(mchid);
		unifiedOrderReq.setSubMchId(subMchId);
		unifiedOrderReq.setKey(key);
		unifiedOrderReq.setTradeType(trade_type);
		unifiedOrderReq.setOpenId(req.getOpenid());
		unifiedOrderReq.setTotalFee(req.getTotalFee());
		unifiedOrderReq.setOrderId(req.getOrderId());
		unifiedOrderReq.setMerchantId(req.getMerchantId());
		unifiedOrderReq.setPayMethod(payMethod);
		WXUnifiedOrderRspBO unifiedOrderRsp = wXUnifiedOrderService.dealUnifiedOrder(unifiedOrderReq);
		// A code other than "0000" is copied into the response and returned before any signing;
		// exceptions from dealUnifiedOrder propagate to the caller.
		if(!("0000".equals(unifiedOrderRsp.getRspCode()))){
			// 失败
			rsp.setRspCode(unifiedOrderRsp.getRspCode());
			rsp.setRspName(unifiedOrderRsp.getRspName());
			return rsp;
		}
		String prepay_id = unifiedOrderRsp.getPrepayId();
		// A successful call with an empty prepay_id is still a failure, reported as "8888", since
		// the package field needs it.
		if(StringUtils.isEmpty(prepay_id)){
			rsp.setRspCode("8888");
			rsp.setRspName("微信公众号支付服务没有取到微信返回的prepay_id值");
			return rsp;
		}
		/**
		 * 封装返回数据
		 */
		String timeStamp = String.valueOf((System.currentTimeMillis())/1000);
		// For example, prepay_id abc123 gives "prepay_id=abc123".
		String package_ = new StringBuffer("prepay_id=").append(prepay_id).toString();
		String nonceStr = RandomStringGenerator.getRandomStringByLength(32);
		// The timestamp (seconds since the epoch), nonce and package signed here are the same
		// values copied into the response below, so paySign covers exactly what the caller
		// receives.
		Map<String,Object> signMsg = new HashMap<String,Object>();
		signMsg.put("appId", appid);
		signMsg.put("timeStamp", timeStamp);
		signMsg.put("nonceStr", nonceStr);
		signMsg.put("package", package_);
		signMsg.put("signType","MD5");
		// 签名
		String sign = Signature.getSign(signMsg, key);
		log.info("公众号支付签名返回给前台="+sign);
		// 封装数据返回
		rsp.setAppId(appid);
		rsp.setTimeStamp(timeStamp);
		rsp.setNonceStr(nonceStr);
		rsp.setPackage_(package_);
		rsp.setSignType("MD5");
		rsp.setPaySign(sign);
		rsp.setPayOrderId(unifiedOrderRsp.getPayOrderId());
		
		rsp.setRspCode("0000");
		rsp.setRspName("成功");
		
		return rsp;
	}

	/**
	 * 检查入参合法性
	 * @param req
	 */
	private void checkInputParas(WXJsapiPayBusiReqBO req){
		// Checks run in order, and the first missing value throws with code
		// RSP_CODE_PARA_NOT_NULL.
		if(req == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信公众号支付入参不能为空！");
		}
		if(StringUtils.isEmpty(req.getOrderId())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信公众号支付入参订单编号【orderId】不能为空！");
		}
		if(StringUtils.isEmpty(req.getMerchantId())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信公众号支付入参订单编号【merchantId】不能为空！");
		}
		if(StringUtils.isEmpty(req.getTotalFee())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信公众号支付入参支付金额【totalFee】不能为空！");
		}
		if(StringUtils.isEmpty(req.getOpenid())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信公众号支付入参【openid】不能为空！");
		}
		// Spring's StringUtils.isEmpty(Object) is true only for null or "", so an empty map passes
		// here and is then rejected by the appid check.
		if(StringUtils.isEmpty(req.getParamMap())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信公众号支付入参参数MAP【paramMap】不能为空！");
		}
		//公众号appid
		if(StringUtils.isEmpty(req.getParamMap().get("appid"))){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信公众号支付入参参数MAP中没有应用id【appid】！");
		}
		//商户号
		if(StringUtils.isEmpty(req.getParamMap().get("mchid"))){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信公众号支付入参参数MAP没有商户号【mchid】！");
		}
		//签名密钥
		if(StringUtils.isEmpty(req.getParamMap().get("signkey"))){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信公众号支付入参参数MAP中没有签名密钥【sign_key】！");
		}
		
	}
}
