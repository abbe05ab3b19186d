/*
 * Prepares the fields a mobile app needs to start a WeChat payment. It checks the input, reads the
 * app id, merchant number, sign key and sub-merchant number from paramMap, and calls the
 * unified-order service with trade type APP to get a prepay id. It then signs that prepay id
 * together with a fresh timestamp and nonce. Failures are returned in the response rather than
 * thrown: "8888" for bad input or a failed call, the unified-order code when that code is not
 * "0000", and "0000" with payStatus FAIL when the prepay id is missing or signing fails.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.WXAppPayBusiService;
import com.zenronix.payment.pay.busi.WXUnifiedOrderService;
import com.zenronix.payment.pay.busi.bo.WXAppPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXAppPayBusiRspBO;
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

/**
 * 微信APP支付业务服务
 */
@Service("wXAppPayBusiService")
public class WXAppPayBusiServiceImpl implements WXAppPayBusiService {

	private static final Logger log = LoggerFactory.getLogger(WXAppPayBusiServiceImpl.class);

	@Autowired
	private WXUnifiedOrderService wXUnifiedOrderService;

	@Override
	public WXAppPayBusiRspBO dealWXAppPay(WXAppPayBusiReqBO req) {
		log.info("进入微信APP支付业务服务："+req);
		// 定义响应
		WXAppPayBusiRspBO rsp = new WXAppPayBusiRspBO();

		// 1、检查输入参数
		try {
			// checkInputParas reports problems by throwing; catching here turns the message into
			// an "8888" response, so invalid input never reaches paramMap access.
			checkInputParas(req);
		} catch (Exception e) {
			rsp.setRspCode("8888");
			rsp.setRspName(e.getMessage());
			return rsp;
		}

		// 2、获取渠道参数配置
		String appid = (String) req.getParamMap().get("native_appid");
		// A non-empty native_appid wins; otherwise appid is used, which checkInputParas already
		// required to be non-empty. The casts assume the map values are strings.
		if (StringUtils.isEmpty(appid)) {
			appid = (String) req.getParamMap().get("appid");
		}
		// mchid and signkey were checked earlier; subMchId may be absent and is then passed on as
		// null.
		String mchid = (String) req.getParamMap().get("mchid");
		String key = (String) req.getParamMap().get("signkey");
		// 子商户号
		String subMchId = (String) req.getParamMap().get("subMchId");

		// 3、远程调用统一下单服务
		String trade_type = "APP";

		WXUnifiedOrderReqBO unifiedOrderReq = new WXUnifiedOrderReqBO();
		unifiedOrderReq.setAppId(appid);
		unifiedOrderReq.setMchId(mchid);
		unifiedOrderReq.setSubMchId(subMchId);
		unifiedOrderReq.setKey(key);
		unifiedOrderReq.setTradeType(trade_type);
		unifiedOrderReq.setTotalFee(req.getTotalFee());
		unifiedOrderReq.setOrderId(req.getOrderId());
		unifiedOrderReq.setMerchantId(req.getMerchantId());
		unifiedOrderReq.setPayMethod("12");

		// This placeholder is always replaced by the call's result; if the call throws, the method
		// returns before reading it.
		WXUnifiedOrderRspBO unifiedOrderRsp = new WXUnifiedOrderRspBO();
		try {
			unifiedOrderRsp = wXUnifiedOrderService.dealUnifiedOrder(unifiedOrderReq);
		} catch (Exception e) {
			rsp.setRspCode("8888");
			rsp.setRspName("微信APP支付业务服务异常：" + e.getMessage());
			return rsp;
		}
		// A non-success unified-order code is passed to the caller unchanged, and payStatus stays
		// unset.
		if (!"0000".equals(unifiedOrderRsp.getRspCode())) {
			rsp.setRspCode(unifiedOrderRsp.getRspCode());
			rsp.setRspName(unifiedOrderRsp.getRspName());
			return rsp;
		}
		String prepay_id = unifiedOrderRsp.getPrepayId();
		// A "0000" rspCode with payStatus FAIL marks this case, so callers must read payStatus as
		// well as rspCode.
		if (StringUtils.isEmpty(prepay_id)) {
			rsp.setRspCode("0000");
			rsp.setPayStatus("FAIL");
			rsp.setRspName("微信APP支付业务服务没有取到微信返回的prepay_id值");
			return rsp;
		}

		// 4、微信返回数据中没有时间戳和签名，要根据统一下单返回的prepay_id值再次生成这些签名所需要的值。
		// 4.1  prepay_id在第3步调用统一下单的微信接口获得
		// 4.2 生成时间戳
		String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		// 4.3 固定值
		String pacKage = "Sign=WXPay";
		// 4.4 生成32随机字符串
		String nonceStr = RandomStringGenerator.getRandomStringByLength(32);
		// 4.5 生成签名
		Map<String, Object> signMsg = new HashMap<>();
		signMsg.put("appid", appid);
		signMsg.put("partnerid", mchid);
		signMsg.put("prepayid", prepay_id);
		// The timestamp is in whole seconds because integer division drops the milliseconds; for
		// example, 1234567 ms becomes "1234".
		signMsg.put("timestamp", timeStamp);
		signMsg.put("noncestr", nonceStr);
		signMsg.put("package", pacKage);
		String sign = "";
		try {
			// The sign covers exactly these six entries and uses the same signkey sent to unified
			// order, so the app can pass them back as they are.
			sign = Signature.getSign(signMsg, key);
		} catch (Exception e) {
			// A signing failure is reported the same way as a missing prepay id: "0000" with
			// payStatus FAIL.
			rsp.setRspCode("0000");
			rsp.setPayStatus("FAIL");
			rsp.setRspName("微信APP支付业务服务二次签名异常：" + e.getMessage());
			return rsp;
		}

		// 5、封装返回对象
		rsp.setAppId(appid);
		rsp.setPartnerId(mchid);
		rsp.setPrepayId(prepay_id);
		rsp.setTimeStamp(timeStamp);
		rsp.setNonceStr(nonceStr);
		rsp.setPacKage(pacKage);
		rsp.setSign(sign);
		// payOrderId and redirectUrl come straight from the unified-order response, not from
		// anything built here.
		rsp.setPayOrderId(unifiedOrderRsp.getPayOrderId());
		rsp.setRedirectUrl(unifiedOrderRsp.getRedirectUrl());
		rsp.setRspCode("0000");
		rsp.setRspName("成功");
		// This is the only path that sets payStatus SUCCESS.
		rsp.setPayStatus("SUCCESS");
		return rsp;
	}

	/**
	 * Checks run in order, and the first missing value throws. Spring's
	 * StringUtils.isEmpty(Object) is true only for null or "".
	 */
	private void checkInputParas(WXAppPayBusiReqBO req) {
		if (req == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信APP支付业务服务入参不能为空！");
		}
		if (StringUtils.isEmpty(req.getOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信APP支付业务服务入参订单编号【orderId】不能为空！");
		}
		if (StringUtils.isEmpty(req.getMerchantId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信APP支付业务服务入参订单编号【merchantId】不能为空！");
		}
		if (StringUtils.isEmpty(req.getTotalFee())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信APP支付业务服务入参支付金额【totalFee】不能为空！");
		}
		// isEmpty only catches a null map here; an empty map passes and then fails at the appid
		// check.
		if (StringUtils.isEmpty(req.getParamMap())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信APP支付业务服务入参参数MAP【paramMap】不能为空！");
		}
		if (StringUtils.isEmpty(req.getParamMap().get("appid"))) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信APP支付业务服务入参参数MAP中没有应用id【appid】！");
		}
		if (StringUtils.isEmpty(req.getParamMap().get("mchid"))) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信APP支付业务服务入参参数MAP没有商户号【mchid】！");
		}
		if (StringUtils.isEmpty(req.getParamMap().get("signkey"))) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信APP支付业务服务入参参数MAP中没有签名密钥【sign_key】！");
		}
	}
}
