/*
 * Creates a WeChat Pay prepay order for an order that already exists. The order is loaded by
 * orderId, and a payment transaction is stored with status A00; the number it returns becomes
 * out_trade_no. A WXApiUnifiedOrderReqBO is built with the database clock as start time and sent
 * either through the ability platform (abilitySwitch "1") or straight to the WeChat API (any other
 * value). The caller receives the channel result plus the payment number and the seconds left
 * before the order expires. Failures before the channel call propagate as exceptions, the direct
 * channel wraps call failures in BusinessException "216004", and the ability channel turns
 * exceptions into code "8888".
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.AbilityToPayPlatformService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.WXPayApiBusiService;
import com.zenronix.payment.pay.busi.WXUnifiedOrderService;
import com.zenronix.payment.pay.busi.bo.WXUnifiedOrderReqBO;
import com.zenronix.payment.pay.busi.bo.WXUnifiedOrderRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.common.util.ParseAbilityResponse;
import com.zenronix.payment.pay.common.util.ParseInfo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.wx.req.bo.WXApiUnifiedOrderReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiUnifiedOrderRspBO;
import com.zenronix.payment.pay.wx.util.Signature;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 微信统一下单业务服务类
 */
@Service("wXUnifiedOrderService")
public class WXUnifiedOrderServiceImpl implements WXUnifiedOrderService {

    private static final Logger LOGGER = LoggerFactory.getLogger(WXUnifiedOrderServiceImpl.class);

    @Autowired
	private PayPropertiesVo payPropertiesVo;
    @Autowired
    private AbilityToPayPlatformService abilityToPayPlatformService;
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;
	@Autowired
	private WXPayApiBusiService wXPayApiBusiService;

	/**
	 * Throws on a missing order or on non-numeric orderId, merchantId or payMethod, since these
	 * are parsed with Long.valueOf or Long.parseLong.
	 */
	@Override
	public WXUnifiedOrderRspBO dealUnifiedOrder(WXUnifiedOrderReqBO req) throws Exception {
		LOGGER.info("微信统一下单业务服务：" + req);

		WXUnifiedOrderRspBO rsp = new WXUnifiedOrderRspBO();

		// 根据订单id【orderId】查询订单信息
		PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));
		// Aborts before any payment transaction is written, so no transaction is recorded for an
		// unknown order.
		if(orderInfo == null){
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "统一下单服务根据订单id【ORDER_ID=" + req.getOrderId() + "】查询不到订单信息！");
		}
		//支付流水入库
		PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
		// The transaction is stored before WeChat is called, so a failed prepay still leaves a row
		// in status A00.
		orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
		orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
		orderPayTransAtomReq.setMerchantId(Long.parseLong(req.getMerchantId()));
		orderPayTransAtomReq.setPayMethod(Long.parseLong(req.getPayMethod()));
		orderPayTransAtomReq.setOrderStatus("A00");//初始态
		orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(req.getTotalFee()));
		// The returned number is both the out_trade_no sent to WeChat and the payOrderId returned
		// to the caller, tying notifications back to this transaction.
		String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);

		// Uses the database time instead of the JVM clock, matching the time used later for the
		// remaining-seconds calculation.
		Date startTime = queryDBDateBusiService.getDBDate();

		// Converts the requested total to an int for the request's total_fee field.
		int total_Fee = req.getTotalFee().intValue();

		// The notify URL must match the channel, since the ability platform and direct WeChat each
		// have their own result-notification address.
		String notifyUrl = "";
		//若切换到能力接口，则交易走能力接口通道
		if("1".equals(payPropertiesVo.getAbilitySwitch())){
			notifyUrl = payPropertiesVo.getAbilityPayResultNotifyUrl();
		}else if("0".equals(payPropertiesVo.getAbilitySwitch())){//直连微信api
			notifyUrl = payPropertiesVo.getWxPayResultNotifyUrl();
		}


		String sub_mch_id = req.getSubMchId();

		String spbill_create_ip = orderInfo.getCreateIpAddress();

		String product_id = "";

		String body = orderInfo.getDetailName();

		WXApiUnifiedOrderReqBO unifiedOrderReqData = new WXApiUnifiedOrderReqBO()
				.setAppid(req.getAppId()).setMch_id(req.getMchId()).setDevice_info(req.getDeviceInfo())
				.setBody(body).setOut_trade_no(outTradeNo).setTotal_fee(total_Fee)
				.setSpbill_create_ip(spbill_create_ip).setProduct_id(product_id).setTrade_type(req.getTradeType())
				.setOpenid(req.getOpenId()).setNotify_url(notifyUrl).setScene_info(req.getSceneInfo()).setSub_mch_id(sub_mch_id)
				 .setTime_start(startTime).setTime_expire(null).setNonce_str("")
				.setKey(req.getKey());


		// 若切换到能力接口，则交易走能力接口通道
		if ("1".equals(payPropertiesVo.getAbilitySwitch())) {
			// The channel choice here uses a plain else, so any switch value other than "1" goes
			// to the direct API.
			rsp = unifiedOrderByAbility(unifiedOrderReqData);
		} else {// 直连微信api
			rsp = unifiedOrderByWxApi(unifiedOrderReqData);
		}
		// Set after the channel call because both channel methods build a fresh response object.
		rsp.setPayOrderId(outTradeNo);
		//计算订单支付剩余时间
		Date now = queryDBDateBusiService.getDBDate();
		String time_expire = unifiedOrderReqData.getTime_expire();
		// Reads time_expire from the request object in the pattern yyyyMMddHHmmss.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	    Date date_expire = sdf.parse(time_expire);

		// Integer division truncates; for example an expiry 1800500 ms after now gives 1800
		// seconds, and an expiry already past gives a negative number.
		long seconds = (date_expire.getTime() - now.getTime())/ 1000;

		rsp.setEffectiveSeconds(String.valueOf(seconds));

		return rsp;
	}


	/**
	 * Direct-API variant; unlike the ability variant, a call exception is rethrown as
	 * BusinessException "216004" instead of becoming a response code.
	 */
	private WXUnifiedOrderRspBO unifiedOrderByWxApi(WXApiUnifiedOrderReqBO unifiedOrderReqData) {
		WXUnifiedOrderRspBO rsp = new WXUnifiedOrderRspBO();
		WXApiUnifiedOrderRspBO unifiedOrderResData = null;

		try {
			unifiedOrderResData = wXPayApiBusiService.unifiedOrder(unifiedOrderReqData);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new BusinessException("216004", "微信统一下单异常：" + e);
		}
		// A null response or null return_code is reported as "8888" rather than risking a
		// NullPointerException in the checks below.
		if (unifiedOrderResData == null || unifiedOrderResData.getReturn_code() == null) {
			rsp.setRspCode("8888");
			rsp.setRspName("微信统一下单获取不到返回信息");
			return rsp;
		}
		// 下单是否成功
		if (!"SUCCESS".equals(unifiedOrderResData.getReturn_code())) {
			// Communication-level failure, reported using err_code_des.
			rsp.setRspCode("8888");
			rsp.setRspName(unifiedOrderResData.getErr_code_des());
			return rsp;
		}
		// Only a successful result fills the payment fields; the caller uses code_url, mweb_url or
		// prepay_id depending on the trade type.
		if ("SUCCESS".equals(unifiedOrderResData.getResult_code())) {// 下单成功
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			rsp.setCodeUrl(unifiedOrderResData.getCode_url());
			rsp.setMwebUrl(unifiedOrderResData.getMweb_url());
			rsp.setPrepayId(unifiedOrderResData.getPrepay_id());
		} else {
			rsp.setRspCode("8888");
			rsp.setRspName(unifiedOrderResData.getErr_code_des());
		}
		return rsp;
	}


	/**
	 * Ability-platform variant; every exception, including JSON parsing and the remote call, is
	 * caught and reported as "8888" with the exception message.
	 */
	private WXUnifiedOrderRspBO unifiedOrderByAbility(WXApiUnifiedOrderReqBO unifiedOrderReqData) {

		WXUnifiedOrderRspBO rsp = new WXUnifiedOrderRspBO();
		try {
			//拼请求报文
			JSONObject body = new JSONObject();
			JSONObject bodyInfo = new JSONObject();
	        bodyInfo.put("APP_ID", unifiedOrderReqData.getAppid());
	        bodyInfo.put("MCH_ID", unifiedOrderReqData.getMch_id());
	        bodyInfo.put("SUB_MCH_ID", unifiedOrderReqData.getSub_mch_id());
	        bodyInfo.put("DEVICE_INFO", unifiedOrderReqData.getDevice_info());
	        bodyInfo.put("NONCE_STR", unifiedOrderReqData.getNonce_str());
	        bodyInfo.put("SIGN", unifiedOrderReqData.getSign());
	        bodyInfo.put("BODY", unifiedOrderReqData.getBody());
	        // ATTACH, FEE_TYPE, GOODS_TAG and LIMIT_PAY are always sent as empty strings.
	        bodyInfo.put("ATTACH", "");
	        bodyInfo.put("OUT_TRADE_NO", unifiedOrderReqData.getOut_trade_no());
	        bodyInfo.put("FEE_TYPE", "");
	        // The fee is sent as a string rather than a number.
	        bodyInfo.put("TOTAL_FEE", String.valueOf(unifiedOrderReqData.getTotal_fee()));
	        bodyInfo.put("SPBILL_CREATE_IP", unifiedOrderReqData.getSpbill_create_ip());
	        bodyInfo.put("TIME_START", unifiedOrderReqData.getTime_start());
	        bodyInfo.put("TIME_EXPIRE", unifiedOrderReqData.getTime_expire());
	        bodyInfo.put("GOODS_TAG", "");
	        bodyInfo.put("NOTIFY_URL", unifiedOrderReqData.getNotify_url());
	        bodyInfo.put("TRADE_TYPE", unifiedOrderReqData.getTrade_type());
	        bodyInfo.put("PRODUCT_ID", unifiedOrderReqData.getProduct_id());
	        bodyInfo.put("LIMIT_PAY", "");
	        bodyInfo.put("OPEN_ID", unifiedOrderReqData.getOpenid());
	        // scene_info is a JSON string, parsed so it nests as an object instead of an escaped
	        // string.
	        bodyInfo.put("SCENE_INFO", JSONObject.parse(unifiedOrderReqData.getScene_info()));
	        body.put("UNIFIED_ORDER_REQ", bodyInfo);

	        //调能力接口统一下单
	        String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxUnifiedOrderUrl(), body);
	        // The reply fields are read from the "UNIFIED_ORDER_RSP" part, matching the
	        // "UNIFIED_ORDER_REQ" wrapper above.
	        ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr, "UNIFIED_ORDER_RSP");

	        if(!"0000".equals(parseInfo.getRsp_code())){
	        	rsp.setRspCode(parseInfo.getRsp_code());
	        	rsp.setRspName(parseInfo.getRsp_msg());
	        	return rsp;
	        }

	        //校验签名
	        if(!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), unifiedOrderReqData.getKey())){
	        	// A reply with a "0000" code but an invalid signature is still treated as failure.
	        	rsp.setRspCode("8888");
				rsp.setRspName("校验统一下单api返回签名失败");
				return rsp;
	        }

	        // Missing fields come back as null, because only the field matching the trade type is
	        // expected.
	        rsp.setCodeUrl(parseInfo.getJsonInfo().getString("CODE_URL"));
	        rsp.setMwebUrl(parseInfo.getJsonInfo().getString("MWEB_URL"));
	        rsp.setPrepayId(parseInfo.getJsonInfo().getString("PREPAY_ID"));

	        rsp.setRspCode("0000");
			rsp.setRspName("成功");
		} catch (Exception e) {
			// Exception text is appended so the caller can see the cause without logs.
			rsp.setRspCode("8888");
			rsp.setRspName("微信统一下单服务异常：" + e.getMessage());
		}

		return rsp;
	}
}
