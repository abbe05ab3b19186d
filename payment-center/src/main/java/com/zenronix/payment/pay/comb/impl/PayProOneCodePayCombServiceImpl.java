/*
 * Handles one scan of a one-code payment QR code. It validates the request, loads the order, and
 * rejects any order whose status is "A10" or that already has a cache entry under
 * PAY_PRO_ONECODE_<orderId>. It then branches on the browser's user agent. For Alipay, it records
 * the scan, places an ALI_H5 order through the unified order service, optionally rewrites the
 * proxy domain in the returned HTML, caches that HTML, and builds a jump URL to the configured
 * page carrying the URL-encoded response JSON. For WeChat, it records the scan and builds an OAuth
 * authorize URL whose callback path carries orderId and totalFee.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.UniQrCodeCreateScanStateBusiService;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.busi.bo.UniQrCodeCreateScanStateBusiReqBo;
import com.zenronix.payment.pay.comb.PayProOneCodePayCombService;
import com.zenronix.payment.pay.comb.PayProOrderCombService;
import com.zenronix.payment.pay.comb.bo.PayProOneCodePayCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOneCodePayCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCombServiceRspBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCreateCombBusiRspDataBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;

import java.io.IOException;
import java.net.URLEncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 一码付处理，满足条件时返回前台进行页面跳转的地址
 */
@Service
public class PayProOneCodePayCombServiceImpl implements PayProOneCodePayCombService {

	private Logger LOGGER = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Matched with a case-sensitive contains, and Alipay is tested first, so a user agent
	 * containing both markers takes the Alipay branch.
	 */
	private static final String ALI_PAY_AGENT = "Alipay";
	
	private static final String WX_PAY_AGENT = "MicroMessenger";
	
	/**
	 * Used only when authorizeUrl is not configured; the query parameters are appended after it.
	 */
	private static final String WX_GET_OPENID_URL = "https://open.weixin.qq.com/connect/oauth2/authorize?";
	
	@Autowired
	private CacheClient cacheClient;
	
	@Autowired
	private PayOrderBusiService payOrderBusiService;
	
	@Autowired
	private PayProOrderCombService payProOrderCombService;
	
	@Autowired
	private PayProQueryPayParaBusiService payProQueryPayParaBusiService;
	
	@Autowired
	private UniQrCodeCreateScanStateBusiService uniQrCodeCreateScanStateBusiService;
	
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	@Override
	public PayProOneCodePayCombRspBo dealOneCodePay(PayProOneCodePayCombReqBo reqBo) {
		LOGGER.info("一码付处理comb服务：" + reqBo);
		
		PayProOneCodePayCombRspBo retBo = new PayProOneCodePayCombRspBo();
		
		// 入参校验
		String validateStr = validateArgs(reqBo);
		// validateArgs returns null when all checks pass; Spring's isEmpty treats both null and ""
		// as empty.
		if(!StringUtils.isEmpty(validateStr)) {
			LOGGER.error("入参校验失败：" + validateStr);
			retBo.setRspCode("213011");
			retBo.setRspName("入参校验失败：" + validateStr);
			return retBo;
		}
		// Checked before the order lookup, so a missing page config throws even for requests that
		// would later fail on the order.
		String oneCodePayHtml = payPropertiesVo.getValueByKey("pay.one.code.pay.html");
		if(StringUtils.isEmpty(oneCodePayHtml)) {
			LOGGER.error("一码付支付页面地址（pay.one.code.pay.html）未配置");
			throw new BusinessException("217002", "一码付支付页面地址（pay.one.code.pay.html）未配置");
		}
		
		// This buffer is appended to in place by the Alipay or WeChat branch, so the request's own
		// basePath is lengthened. Only one branch runs per call.
		StringBuffer basePath = reqBo.getBasePath();
		
		// 复制传入的数据
		BeanUtils.copyProperties(reqBo, retBo);
		
		// 查询订单 -----
		PayOrderRspBo orderRetBo = payOrderBusiService.selectOrderByOrderId(Long.valueOf(reqBo.getOrderId()));
		// The orderId must parse as a Long in the lookup above, otherwise NumberFormatException
		// propagates out of this method.
		if(!"0000".equals(orderRetBo.getRspCode())) {
			LOGGER.error("未查询到订单("+reqBo.getOrderId()+")的相关信息");
			retBo.setRspCode("213011");
			retBo.setRspName("未查询到订单("+reqBo.getOrderId()+")的相关信息");
			return retBo;
		}
		if("A10".equals(orderRetBo.getOrderStatus())) {
			LOGGER.error("订单（"+reqBo.getOrderId()+"）已支付");
			retBo.setRspCode("213011");
			retBo.setRspName("订单（"+reqBo.getOrderId()+"）已支付");
			return retBo;
		}
		LOGGER.info("--------------------------订单校验通过-----------------------");
		
		// 查询一码付订单缓存  ---------
		String key = "PAY_PRO_ONECODE_"+reqBo.getOrderId();
		// Any non-null value blocks the scan. For example, order 123 is checked under
		// PAY_PRO_ONECODE_123.
		Object cacheObject = cacheClient.get(key);
		if(cacheObject != null) {
			LOGGER.info("此订单已有用户扫码，如需重新扫码请1分钟后再试！谢谢！");
			retBo.setRspCode("213011");
			retBo.setRspName("已有用户扫码，请稍后再试！");
			
			// detailName is still returned so the page can show the order even when the scan is
			// refused.
			retBo.setDetailName(orderRetBo.getDetailName());
			return retBo;
		}
		
		// 做出相应的处理
		if(reqBo.getUserAgent().contains(ALI_PAY_AGENT)) {
			LOGGER.info("----------------------用户扫码使用的是支付宝------------------------");
			
			// 创建记录
			createScanReCord(reqBo.getOrderId(), "支付宝");
			
			// Set before assembleAli, which overwrites the code with "213011" on any failure. The
			// scan record above is already created by then.
			retBo.setRspCode("0000");
			retBo.setRspName("成功");
			this.assembleAli(reqBo, retBo, orderRetBo, basePath,oneCodePayHtml);
		}else if(reqBo.getUserAgent().contains(WX_PAY_AGENT)) {
			LOGGER.info("----------------------用户扫码使用的是微信-------------------------");
			// 创建记录
			createScanReCord(reqBo.getOrderId(), "微信");
			
			retBo.setRspCode("0000");
			retBo.setRspName("成功");
			this.assembleWxUrl(reqBo, retBo, orderRetBo, basePath);
		}else {
			// No scan record is created for other browsers.
			LOGGER.error("用户扫码使用了微信及支付宝以外的浏览器扫码！！！");
			retBo.setRspCode("213011");
			retBo.setRspName("请使用微信或支付宝扫码!");
		}
		
		return retBo;
	}

	/**
	 * 适配支付宝的处理
	 * @param reqBo
	 * @param retBo
	 */
	private void assembleAli(PayProOneCodePayCombReqBo reqBo, PayProOneCodePayCombRspBo retBo, PayOrderRspBo orderRetBo
			, StringBuffer basePath,String oneCodePayHtml) {
		// 调用统一下单服务
		PayProOrderCombServiceReqBo orderCombReqBo = new PayProOrderCombServiceReqBo();
		// BeanUtils skips properties whose types differ, so merchantId and busiId are converted to
		// String explicitly. Both must be non-null.
		BeanUtils.copyProperties(orderRetBo, orderCombReqBo);
		orderCombReqBo.setMerchantId(orderRetBo.getMerchantId().toString());
		orderCombReqBo.setBusiId(orderRetBo.getBusiId().toString());
		// The amount comes from the request, not from the loaded order.
		orderCombReqBo.setTotalFee(reqBo.getTotalFee());
		
		// 有效期取配置
		String extTime = payPropertiesVo.getValueByKey("pay.one.code.pay.expire.time");
		if(StringUtils.isEmpty(extTime)) {
			LOGGER.error("一码付扫码记录过期时间'pay.one.code.pay.expire.time'未配置，默认设置为1分种");
			extTime = "1";
		}
		// Uses the same key and default of "1" as createScanReCord, so the order and the scan
		// record share one expiry setting.
		orderCombReqBo.setExtTime(extTime);
		
		// 使用支付宝的H5支付
		orderCombReqBo.setPayMethod(PayProConstants.PayMethod.ALI_H5.getPayMethod()+"");
		
		LOGGER.info("准备调用统一下单comb服务：" + orderCombReqBo);
		PayProOrderCombServiceRspBo orderCombRetBo = payProOrderCombService.dealOrder(orderCombReqBo);
		
		LOGGER.info("调用统一下单comb服务返回的参数：" + orderCombRetBo);
		// The order service reports through respCode/respDesc, unlike this class's
		// rspCode/rspName.
		if(!"0000".equals(orderCombRetBo.getRespCode())) {
			LOGGER.error("调用comb服务下单失败：" + orderCombRetBo.getRespDesc());
			retBo.setRspCode("213011");
			retBo.setRspName(orderCombRetBo.getRespDesc());
			return;
		}
		// busiRspData is a JSON string parsed into PayProOrderCreateCombBusiRspDataBo below. It
		// supplies htmlBody and redirectUrl.
		if(StringUtils.isEmpty(orderCombRetBo.getBusiRspData())) {
			LOGGER.error("业务参数busiRspData为空，未能获取到需要的信息");
			retBo.setRspCode("213011");
			retBo.setRspName("业务参数busiRspData为空，未能获取到需要的信息");
			return;
		}
		JSONObject combBusiDataJson = JSONObject.parseObject(orderCombRetBo.getBusiRspData());
		PayProOrderCreateCombBusiRspDataBo combBusiDataBo = JSONObject.toJavaObject(combBusiDataJson, PayProOrderCreateCombBusiRspDataBo.class);
		
		// 在下单成功后，对支付宝的html代理地址进行重新处理
		replaceAliActionUrl(combBusiDataBo);
		
		// 请求成功，进行跳转
		BeanUtils.copyProperties(orderRetBo, retBo);
		// The copy from the order above runs after the earlier copy from reqBo, so order values
		// win for any shared property.
		retBo.setBody(combBusiDataBo.getHtmlBody());	// 支付宝需要将HTML返回前台
		
		// 支付宝需要额外缓存HTML
		int cacheTime = 15;
		// The default stays 15 when the key is blank or not an integer; for example, "abc" logs a
		// warning and keeps 15.
		String valueByKey = payPropertiesVo.getValueByKey("pay.one.code.alipay.cache.time");
		if(!StringUtils.isEmpty(valueByKey)) {
			try {
				cacheTime = Integer.parseInt(valueByKey);
			} catch (NumberFormatException e) {
				LOGGER.error("警告：pay.one.code.alipay.cache.time配置不为数字，已使用默认时间："+cacheTime);
			}
		}
		// Cached under ONE_CODE_PAY_ALI_H5_<orderId>, separately from the PAY_PRO_ONECODE_ key
		// checked in dealOneCodePay.
		cacheClient.set("ONE_CODE_PAY_ALI_H5_" + reqBo.getOrderId(), combBusiDataBo.getHtmlBody(), cacheTime);
		
		retBo.setRedirectUrl(combBusiDataBo.getRedirectUrl());
		retBo.setChannel(PayProConstants.PayMethod.ALI_H5.getPayMethod().toString());
		retBo.setPayOrderId(orderCombRetBo.getPayOrderId());
		retBo.setOrderId(reqBo.getOrderId());
		
		// On an encoding failure, urlEncode returns a plain error message, and that text is what
		// lands in respInfo.
		String respInfo = urlEncode(retBo);
		
		// 主动拼接返回给前台的支付界面地址
		String jumpUrl = basePath.append("/").append(oneCodePayHtml).append("?respInfo=").append(respInfo).toString();
		
		// With basePath B, page P and encoded JSON E, the result is B/P?respInfo=E.
		LOGGER.info("拼接完成的地址为：" + jumpUrl);
		
		// 跳转支持页面
		retBo.setJumpUrl(jumpUrl);
	}

	/**
	 * 用户使用支付宝时对支付宝的html代理地址进行重新处理
	 * @param combBusiDataBo
	 */
	private void replaceAliActionUrl(PayProOrderCreateCombBusiRspDataBo combBusiDataBo) {
		// Acts only when pay.ali.used.proxy is exactly "1". String.replace swaps every literal
		// occurrence of the proxy domain in htmlBody, which must be non-null.
		LOGGER.info("准备替换支付宝代理地址");
		// 判断是否使用支付宝代理地址
		if("1".equals(payPropertiesVo.getValueByKey("pay.ali.used.proxy"))) {
			String oldStr = payPropertiesVo.getValueByKey("aliOpenApiDomain");
			if(StringUtils.isEmpty(oldStr)) {
				LOGGER.error("支付宝代理地址(aliOpenApiDomain)未配置，不进行替换");
				return;
			}
			String newStr = payPropertiesVo.getValueByKey("pay.ali.real.address");
			if(StringUtils.isEmpty(newStr)) {
				LOGGER.error("支付宝真实地址(pay.ali.real.address)未配置，使用默认值");
				// Falls back to the built-in gateway address when no real address is configured.
				newStr = "https://openapi.alipay.com/gateway.do"; // 支付宝真实地址
			}
			combBusiDataBo.setHtmlBody(combBusiDataBo.getHtmlBody().replace(oldStr, newStr));
			LOGGER.info("替换支付宝代理地址成功，替换后的值为："+combBusiDataBo.getHtmlBody());
		}
	}

	/**
	 * 适配微信的处理
	 * @param reqBo
	 * @param retBo
	 */
	private void assembleWxUrl(PayProOneCodePayCombReqBo reqBo, PayProOneCodePayCombRspBo retBo,
			PayOrderRspBo orderRetBo, StringBuffer basePath) {
		/*------ 由此方法进行跳转，获取openid-----*/
		String dealWxPath = payPropertiesVo.getValueByKey("pay.one.code.pay.wx.scan");
		if(StringUtils.isEmpty(dealWxPath)) {
			LOGGER.error("处理一码付微信扫码地址（pay.one.code.pay.wx.pay）未配置");
			throw new BusinessException("217002", "处理一码付微信扫码地址（pay.one.code.pay.wx.pay）未配置");
		}
		// For order 123 and fee 100 with base B and path W, this gives B/W/123/100 before
		// encoding.
		String redirectUrl = basePath.append("/").append(dealWxPath)
				.append("/").append(reqBo.getOrderId()).append("/").append(reqBo.getTotalFee()).toString();
		LOGGER.info("微信获取code后的回调地址为：" + redirectUrl);
		
		try {
			// Encoded because the URL is embedded as the redirect_uri parameter.
			// UnsupportedEncodingException is an IOException, which is why that catch applies.
			redirectUrl = URLEncoder.encode(redirectUrl, "UTF-8");
		} catch (IOException e) {
			LOGGER.error("对微信获取code后的回调地址编码异常："+e);
			
			retBo.setRspCode("213011");
			retBo.setRspName("对微信获取code后的回调地址编码异常");
			return;
		}
		
		// 查询微信插件，获取需要的信息
		PayProQueryPayParaBusiReqBo qryPayParaReqBo = new PayProQueryPayParaBusiReqBo();
		// Parameters are looked up by the WX_JSP pay method together with the order's merchant.
		qryPayParaReqBo.setPayMethod(PayProConstants.PayMethod.WX_JSP.getPayMethod());	// 使用微信公众号支付
		qryPayParaReqBo.setMerchantId(orderRetBo.getMerchantId());
		
		PayProQueryPayParaBusiRspBo qryPayParaRetBo = payProQueryPayParaBusiService.queryPayPara(qryPayParaReqBo);
		if(!"0000".equals(qryPayParaRetBo.getRespCode())) {
			LOGGER.error("获取微信参数失败："+qryPayParaRetBo.getRespDesc());
			retBo.setRspCode("213011");
			retBo.setRspName("获取参数信息失败："+qryPayParaRetBo.getRespDesc());
			return;
		}
		LOGGER.info("查询出的参数为："+qryPayParaRetBo);
		
		// 可以获取appid了
		String appId = qryPayParaRetBo.getDetailAttrs().get("appid");
		
		String urlStr  = payPropertiesVo.getValueByKey("authorizeUrl");
		if(StringUtils.isEmpty(urlStr)) {
			LOGGER.error("微信获取code的地址'authorizeUrl'未配置，将使用直接使用微信提供的地址");
			urlStr = WX_GET_OPENID_URL;
		}
		
		// 拼接获取code的地址
		StringBuilder url = new StringBuilder(urlStr);
		// Parameters follow the configured base. The #wechat_redirect fragment must stay last,
		// since text after # is not part of the query.
		url.append("&appid=")
			.append(appId)
			.append("&redirect_uri=")
			.append(redirectUrl)
			.append("&orderId=")
			.append(reqBo.getOrderId())
			.append("&totalFee=")
			.append(reqBo.getTotalFee())
			.append("&response_type=code&scope=snsapi_base#wechat_redirect");
		
		LOGGER.info("拼接后获取code的地址为："+url);
		
		// 跳转第三方获取openid页面
		retBo.setJumpUrl(url.toString());
	}

	/**
	 * 创建记录
	 * @param orderId
	 * @param payIns
	 */
	private void createScanReCord(String orderId,String payIns) {
		// payIns is the display label passed by the caller, stored as payMethod. The expiry
		// default matches the one in assembleAli.
		UniQrCodeCreateScanStateBusiReqBo uniQrCodeCreateScanStateBusiReqBo = new UniQrCodeCreateScanStateBusiReqBo();
		String expireTime = payPropertiesVo.getValueByKey("pay.one.code.pay.expire.time");
		if(StringUtils.isEmpty(expireTime)) {
			LOGGER.error("一码付扫码记录过期时间'pay.one.code.pay.expire.time'未配置，默认设置为1分种");
			expireTime = "1";
		}
		uniQrCodeCreateScanStateBusiReqBo.setExtTime(expireTime);
		uniQrCodeCreateScanStateBusiReqBo.setOrderId(orderId);
		uniQrCodeCreateScanStateBusiReqBo.setPayMethod(payIns);
		// The service's result is not checked, so a failed record does not stop the payment flow.
		uniQrCodeCreateScanStateBusiService.createScanState(uniQrCodeCreateScanStateBusiReqBo);
	}

	/**
	 * 校验外层传入的值
	 * @param reqBo
	 * @return
	 */
	private String validateArgs(PayProOneCodePayCombReqBo reqBo) {
		// Returns the message for the first failing check, or null. userAgent is not among the
		// checks.
		if(reqBo == null) {
			return "入参对象不能为空";
		}
		if(StringUtils.isEmpty(reqBo.getOrderId())) {
			return "入参对象属性'orderId'不能为空";
		}
		if(StringUtils.isEmpty(reqBo.getTotalFee())) {
			return "入参对象属性'totalFee'不能为空";
		}
		// Spring's isEmpty(Object) compares with "", which a StringBuffer never equals, so only a
		// null basePath fails here.
		if(StringUtils.isEmpty(reqBo.getBasePath())) {
			return "入参对象属性'basePath'不能为空";
		}
		return null;
	}

	/**
	 * 将对象格式化成json，再转码
	 * @param retBo
	 * @return
	 */
	private String urlEncode(PayProOneCodePayCombRspBo retBo) {
		// Serializes the whole response, including htmlBody on the Alipay path, before encoding it
		// for use as a query value.
		try {
			return URLEncoder.encode(JSON.toJSONString(retBo), "UTF-8");
		} catch (Exception e) {
			LOGGER.error("对数据进行URLEncode的时候发生异常：" + e);
			return "对数据进行URLEncode的时候发生异常";
		}
	}
	
}
