/*
 * Places a WeChat unified order for an existing payment order and returns the prepay details plus
 * the seconds left before the order expires. dealUnifiedOrder loads the stored order. It then
 * reuses the caller's pay serial number or creates a new pay transaction record. It builds one
 * request object and sends it through the ability platform when the switch is "1", or straight to
 * the WeChat API for any other switch value. Both private senders report failure as "8888" and
 * success as "0000". An exception in the direct API call is rethrown as a BusinessException
 * instead.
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
import org.springframework.util.StringUtils;

/**
 * 微信统一下单业务服务
 */
@Service("wXUnifiedOrderService")
public class WXUnifiedOrderServiceImpl implements WXUnifiedOrderService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(WXUnifiedOrderServiceImpl.class);
	
	/**
	 * Supplies the ability switch and the notify and platform URLs that decide which gateway path
	 * and callback address are used.
	 */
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
	
	@Override
	public WXUnifiedOrderRspBO dealUnifiedOrder(WXUnifiedOrderReqBO req) throws Exception {
		LOGGER.info("微信统一下单业务服务：" + req);
		WXUnifiedOrderRspBO rsp = new WXUnifiedOrderRspBO();
		
		// 根据订单id查询订单信息
		PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));
		// A missing order stops the flow before any pay transaction is created or any gateway is
		// called.
		if(orderInfo == null) {
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "统一下单服务根据订单id【ORDER_ID=" + req.getOrderId() + "】查询不到订单信息！");
		}
		
		// The transaction record takes its order and business ids from the stored order and its
		// merchant, pay method and fee from the request; a merchant id or pay method that is not a
		// decimal number makes parseLong throw NumberFormatException.
		PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
		orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
		orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
		orderPayTransAtomReq.setMerchantId(Long.parseLong(req.getMerchantId()));
		orderPayTransAtomReq.setPayMethod(Long.parseLong(req.getPayMethod()));
		orderPayTransAtomReq.setOrderStatus("A00");
		orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(req.getTotalFee()));
		
		// 支付流水号，未传入时新建流水
		String outTradeNo = "";
		// When the caller passes a serial number, no transaction record is created and that number
		// is sent again as out_trade_no.
		if(StringUtils.isEmpty(req.getPayOrderId())) {
			// 生成流水
			outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
		}else {
			outTradeNo = req.getPayOrderId();
		}
		
		// The start time comes from the database clock, the same source used for "now" below, so
		// both ends of the expiry calculation share one clock.
		Date startTime = queryDBDateBusiService.getDBDate();
		
		// The fee is narrowed to an int and sent to WeChat as a whole amount in fen.
		int total_Fee = req.getTotalFee().intValue(); // （单位分，整数）
		// 异步通知地址（接受微信支付结果通知的接口地址。）
		String notifyUrl = "";
		// 微信结果通知地址从配置服务取
		// 根据能力平台配置中的开关控制（1=是，请求能力平台；0=否，不请求能力平台）
		if("1".equals(payPropertiesVo.getAbilitySwitch())) {
			notifyUrl = payPropertiesVo.getAbilityPayResultNotifyUrl();
		}else if("0".equals(payPropertiesVo.getAbilitySwitch())){
			notifyUrl = payPropertiesVo.getWxPayResultNotifyUrl();
		}
		
		//子商户号
		String sub_mch_id = req.getSubMchId();
		// 终端（订单发起）ip取原单信息
		String spbill_create_ip = orderInfo.getCreateIpAddress();
		// 商品id
		String product_id = "";
		// 商品描述  用统一下单 中的 detailname
		String body = orderInfo.getDetailName();
		
		
		// 构建统一下单API入参实体类
		WXApiUnifiedOrderReqBO unifiedOrderReqData = new WXApiUnifiedOrderReqBO()
				.setAppid(req.getAppId())
				.setMch_id(req.getMchId())
				.setDevice_info(req.getDeviceInfo())
				.setBody(body)
				.setOut_trade_no(outTradeNo)
				.setTotal_fee(total_Fee)
				.setSpbill_create_ip(spbill_create_ip)
				.setProduct_id(product_id)
				.setTrade_type(req.getTradeType())
				.setOpenid(req.getOpenId())
				.setNotify_url(notifyUrl)
				.setScene_info(req.getSceneInfo())
				.setSub_mch_id(sub_mch_id)
				.setTime_start(startTime)
				.setTime_expire(null)
				.setNonce_str("") // 置空
				.setKey(req.getKey())
				;

		// 根据配置开关调用第三方能力平台或微信
		if("1".equals(payPropertiesVo.getAbilitySwitch())) {
			// Switch "1" routes through the ability platform; every other value, including null,
			// takes the direct WeChat API path.
			rsp = unifiedOrderByAbility(unifiedOrderReqData);
		}else {
			rsp = unifiedOrderByWxApi(unifiedOrderReqData);
		}
		
		// The serial number is set whatever the response code, so callers receive it even when the
		// gateway call failed.
		rsp.setPayOrderId(outTradeNo);
		
		Date now = queryDBDateBusiService.getDBDate();
		// 获取订单失效时间
		String time_expire = unifiedOrderReqData.getTime_expire();
		// The expiry is read back from the request object and must be in yyyyMMddHHmmss form; any
		// other format makes parse throw ParseException, which dealUnifiedOrder declares.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date_expire = sdf.parse(time_expire);
		// 计算有效时间
		// 获取秒
		long seconds = (date_expire.getTime() - now.getTime()) / 1000;
		// Example: an expiry 30 minutes after now gives 1800000 ms / 1000 = 1800. Integer division
		// drops leftover milliseconds, and an expiry already past gives a negative count.
		String effectiveSeconds = String.valueOf(seconds);
		// 设置返回属性
		rsp.setEffectiveSeconds(effectiveSeconds);
		
		return rsp;
	}
	
	/**
	 * 调用微信统一下单API获取预付单信息
	 * @param unifiedOrderReqData
	 * @return 
	 */
	private WXUnifiedOrderRspBO unifiedOrderByWxApi(WXApiUnifiedOrderReqBO unifiedOrderReqData) {
		WXUnifiedOrderRspBO rsp = new WXUnifiedOrderRspBO();
		WXApiUnifiedOrderRspBO unifiedOrderResData;
		// Only the gateway call is guarded. Any exception is logged and rethrown as
		// BusinessException 216004, so it leaves dealUnifiedOrder instead of becoming an 8888
		// response.
		try {
			// 微信支付工具类
			unifiedOrderResData = wXPayApiBusiService.unifiedOrder(unifiedOrderReqData);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new BusinessException("216004", "微信统一下单异常：" + e);
		}
		/*==================返回结果处理 start==========================*/
		
		if (unifiedOrderResData == null || unifiedOrderResData.getReturn_code() == null) {
			// A null response or a missing return_code is treated as no reply at all.
			rsp.setRspCode("8888");
			rsp.setRspName("微信统一下单获取不到返回信息");
			return rsp;
		}
		
		// 判断请求是否成功
		boolean flag = ("SUCCESS").equals(unifiedOrderResData.getReturn_code());
		// return_code SUCCESS only means WeChat accepted the request; result_code must also be
		// SUCCESS before the order counts as placed. Both failure paths use err_code_des as the
		// message.
		if(!flag) {
			// 请求失败
			rsp.setRspCode("8888");
			// 微信的返回错误描述
			rsp.setRspName(unifiedOrderResData.getErr_code_des());
			return rsp;
		}
		
		// 判断业务是否成功
		boolean bflag = ("SUCCESS").equals(unifiedOrderResData.getResult_code());
		if(!bflag) {
			// 请求失败
			rsp.setRspCode("8888");
			// 微信的返回错误描述
			rsp.setRspName(unifiedOrderResData.getErr_code_des());
			return rsp;
		}
		
		// The pay links and prepay id are copied only after both checks pass; WeChat fills
		// code_url or mweb_url according to the trade type.
		rsp.setRspCode("0000");
		rsp.setRspName("成功");
		// 获取code_url
		rsp.setCodeUrl(unifiedOrderResData.getCode_url());
		// 获取H5唤醒微信支付链接
		rsp.setMwebUrl(unifiedOrderResData.getMweb_url());
		// 获取预付单号
		rsp.setPrepayId(unifiedOrderResData.getPrepay_id());
		
		/*==================返回结果处理 end==========================*/
		
		return rsp;
	}

	/**
	 * 第三方能力平台获取预付单信息
	 * @param unifiedOrderReqData
	 * @return 
	 */
	private WXUnifiedOrderRspBO unifiedOrderByAbility(WXApiUnifiedOrderReqBO unifiedOrderReqData) {
		WXUnifiedOrderRspBO rsp = new WXUnifiedOrderRspBO();
		// Any exception inside, including bad scene-info JSON or a failed platform call, is caught
		// and turned into an 8888 response carrying the exception message, so this path does not
		// throw.
		try {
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
			// Scene info is parsed so it nests as a JSON value rather than a quoted string;
			// malformed JSON ends in the catch below.
			bodyInfo.put("SCENE_INFO", JSONObject.parse(unifiedOrderReqData.getScene_info()));
			
			body.put("UNIFIED_ORDER_REQ", bodyInfo);
			
			// The request is wrapped under UNIFIED_ORDER_REQ and posted to the configured platform
			// URL; the reply body is read from UNIFIED_ORDER_RSP.
			String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxUnifiedOrderUrl(), body);
			// 解析返回结果
			ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr, "UNIFIED_ORDER_RSP");
			// 判断能力平台返回是否成功
			if (!("0000").equals(parseInfo.getRsp_code())) {
				// A platform code other than 0000 is passed through unchanged, so callers may see
				// codes other than 8888 from this path.
				rsp.setRspCode(parseInfo.getRsp_code());
				rsp.setRspName(parseInfo.getRsp_msg());
				return rsp;
			}
			
			// 对能力平台返回支付信息进行签名验证
			boolean checkIsSignValidFromAbilityResponse = Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), unifiedOrderReqData.getKey());
			// The signature is checked against the caller-supplied key before any field is copied;
			// on a mismatch no pay links are returned.
			if (!checkIsSignValidFromAbilityResponse) {
				rsp.setRspCode("8888");
				rsp.setRspName("校验统一下单api返回签名失败");
				 return rsp;
			}
			// The reply fields are read by upper-case names, unlike the lower-case getters on the
			// direct API response object.
			rsp.setCodeUrl(parseInfo.getJsonInfo().getString("CODE_URL"));
			rsp.setMwebUrl(parseInfo.getJsonInfo().getString("MWEB_URL"));
			rsp.setPrepayId(parseInfo.getJsonInfo().getString("PREPAY_ID"));
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		} catch (Exception e) {
			rsp.setRspCode("8888");
			rsp.setRspName("微信统一下单服务异常：" + e.getMessage());
		}
		return rsp;
	}
	
}
