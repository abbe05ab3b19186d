/*
 * Places a Best Pay APP order and returns what the client app needs to pay it. dealPay first
 * validates the request, which also rewrites extTime from minutes to seconds (1800 seconds when
 * empty). It then reads the request and callback URLs from PayPropertiesVo, builds the order map
 * with assignMap, signs it with the merchant parameters in paraMap and posts it as JSON. The reply
 * must have success set to "true" and pass checkSign before its result is read into a
 * BestPayAppResponseBean. assemblePayJson then builds and signs a second map with upper-case keys,
 * which is returned as bestPayJson; each failure returns code 212043 with a message, and success
 * returns 0000.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.bestpay.util.BestPayAppResponseBean;
import com.zenronix.payment.pay.bestpay.util.HttpClientPost;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiRspDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 翼支付APP端能力实现类
 **/
@Service
public class BestPayAppPayAbleImpl extends AbstractBastPayAble {

	private Logger LOGGER = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;
	@Autowired
	private PayPropertiesVo payPropertiesVo;

	@Override
	public Long getPayMethod() {
		return PayProConstants.PayMethod.BEST_PAY.getPayMethod();
	}

	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		LOGGER.info("翼支付能力实现类：" + reqBo);
		PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
		// 入参校验
		String validateStr = validateArgs(reqBo);
		// Any non-empty message from validateArgs means a required field is missing or invalid, so
		// the request is rejected before configuration is read or anything is sent.
		if (!StringUtils.isEmpty(validateStr)) {
			LOGGER.error("翼支付能力实现类，入参校验失败：" + validateStr);
			retBo.setRespCode("212043");
			retBo.setRespDesc("翼支付能力实现类，入参校验失败：" + validateStr);
			return retBo;
		}

		String bestPayRequestUrl = payPropertiesVo.getValueByKey("bestpay.app.request.url");
		if (StringUtils.isEmpty(bestPayRequestUrl)) {
			LOGGER.error("翼支付请求地址为空，请配置：bestpay.app.request.url");
			retBo.setRespCode("212043");
			retBo.setRespDesc("翼支付请求地址为空，请配置：bestpay.app.request.url");
			return retBo;
		}

		// assignMap reads the callback URL again by itself, so this check makes sure the URL is
		// set before the order map is built.
		String bestPayCallbackUrl = payPropertiesVo.getValueByKey("bestpay.app.callback.url");
		if (StringUtils.isEmpty(bestPayCallbackUrl)) {
			LOGGER.error("翼支付回调地址为空，请配置：bestpay.app.callback.url");
			retBo.setRespCode("212043");
			retBo.setRespDesc("翼支付回调地址为空，请配置：bestpay.app.callback.url");
			return retBo;
		}

		Map<String, String> dataMap = assignMap(reqBo);
		Map<String, String> paramMap = reqBo.getParaMap();
		// The signature is computed over dataMap before the sign entry is added, so the sign value
		// is never part of its own input.
		String sign = generateSign(paramMap, dataMap);
		dataMap.put("sign", sign);
		String bestPayReqData = JSON.toJSONString(dataMap);
		LOGGER.info("翼支付接口入参：" + bestPayReqData);

		String responseStr = null;
		try {
			// An IOException from the POST ends the call with 212043, and no order result is
			// recorded.
			responseStr = HttpClientPost.reqPost(bestPayRequestUrl, bestPayReqData);
		} catch (IOException e) {
			LOGGER.error("向翼支付下单时发生异常：" + e);
			retBo.setRespCode("212043");
			retBo.setRespDesc("向翼支付下单时发生异常：" + e);
			return retBo;
		}
		LOGGER.info("翼支付返回的报文：" + responseStr);
		JSONObject bestRetJson = JSONObject.parseObject(responseStr);
		// Only the exact string "true" counts as success; a missing field or a value such as
		// "false" takes the failure branch and reports errorMsg.
		boolean success = "true".equals(bestRetJson.getString("success"));
		if (!success) {
			LOGGER.error("向翼支付下单失败：" + bestRetJson.get("errorMsg"));
			retBo.setRespCode("212043");
			retBo.setRespDesc("向翼支付下单失败：" + bestRetJson.getString("errorMsg"));
			return retBo;
		}
		// 签名验证
		boolean signFlag = checkSign(paramMap, responseStr);
		// checkSign receives the whole raw response text rather than the parsed JSON, so the check
		// runs against exactly what the gateway sent.
		if (!signFlag) {
			LOGGER.error("签名验证失败");
			retBo.setRespCode("212043");
			retBo.setRespDesc("签名验证失败");
			return retBo;
		}
		String result = bestRetJson.getString("result");
		// The result field holds a JSON string, so it is parsed a second time into the response
		// bean.
		BestPayAppResponseBean bestRetBean = JSONObject.toJavaObject(JSON.parseObject(result),
				BestPayAppResponseBean.class);
		// 组装返回结果
		PayAbleBusiRspDataBo busiRspDataBo = new PayAbleBusiRspDataBo();
		busiRspDataBo.setBestPayJson(assemblePayJson(reqBo, bestRetBean));
		// 赋值
		BeanUtils.copyProperties(reqBo, retBo);
		retBo.setBusiRspDataBo(JSON.toJSONString(busiRspDataBo));
		// 支付流水写入翼支付返回的交易流水号
		retBo.setPayNotifyTransId(bestRetBean.getTradeNo());
		retBo.setPayResultCode(bestRetBean.getTradeStatus());
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");

		return retBo;
	}

	/**
	 * Checks the fields in a fixed order and returns the first problem found, or null when all
	 * checks pass. It also rewrites extTime on reqBo: an empty value becomes "1800", and any other
	 * value is taken as minutes and multiplied by 60, so "15" becomes "900". Because the change is
	 * made in place, this must run exactly once per request, before assignMap reads the value as
	 * timeout.
	 */
	private String validateArgs(PayAbleDealPayReqBo reqBo) {
		if (reqBo == null) {
			return "入参对象不能为空";
		} else if (StringUtils.isEmpty(reqBo.getBusiReqData())) {
			return "入参对象属性'busiReqData'不能为空";
		} else if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
			return "入参对象属性'payOrderId'不能为空";
		} else if (StringUtils.isEmpty(reqBo.getDetailName())) {
			return "入参对象属性'detailName'不能为空";
		}else if(StringUtils.isEmpty(reqBo.getExtTime())){
			reqBo.setExtTime("1800"); //默认有效时间30分钟（单位：秒）
		}else {
			// Integer.parseInt throws NumberFormatException for a non-numeric extTime such as
			// "abc", and it is not caught here.
			reqBo.setExtTime(Integer.parseInt(reqBo.getExtTime())*60+"");
		}
		
		if (StringUtils.isEmpty(reqBo.getPayFee())) {
			return "入参对象属性'payFee'不能为空";
		}
		// busiReqData is parsed here only to require accountId, which assemblePayJson later sends
		// as ACCOUNTID.
		PayAbleBusiReqDataBo busiReqDataBo = JSONObject.toJavaObject(
				JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
		if (StringUtils.isEmpty(busiReqDataBo.getAccountId())) {
			return "入参对象属性'busiReqData'中的'accountId'不能为空";
		}
		if (reqBo.getParaMap() == null) {
			return "入参对象属性'paraMap'不能为空";
		}
		// validateParaMap checks the merchant parameters, and its message, if any, is returned
		// unchanged.
		String validateMapStr = validateParaMap(reqBo.getParaMap());
		if (!StringUtils.isEmpty(validateMapStr)) {
			return validateMapStr;
		}
		return null;
	}

	/**
	 * 组装签名及下单参数
	 * 
	 * @param reqBo
	 * @return
	 */
	private Map<String, String> assignMap(PayAbleDealPayReqBo reqBo) {
		// 获取回调URL
		String callbackUrl = payPropertiesVo.getValueByKey("bestpay.app.callback.url");
		//获取商家信息
		Map<String, String> paramMap = reqBo.getParaMap();
		// 获取数据库时间
		Date dbDate = queryDBDateBusiService.getDBDate();
		Map<String, String> postData = new HashMap<String, String>(16);
		// The merchantId from paraMap is used for institutionCode, merchantNo and operator alike.
		postData.put("institutionCode", paramMap.get("merchantId"));
		postData.put("institutionType", "MERCHANT");
		postData.put("merchantNo", paramMap.get("merchantId"));
		// requestDate takes the database clock rather than the server clock, formatted as
		// yyyy-MM-dd HH:mm:ss.
		postData.put("requestDate", new DateTime(dbDate).toString("yyyy-MM-dd HH:mm:ss"));
		postData.put("notifyUrl", callbackUrl);
		postData.put("operator", paramMap.get("merchantId"));
		postData.put("tradeChannel", "APP");
		postData.put("accessCode", "CASHIER");
		postData.put("mediumType", "WIRELESS");
		postData.put("ccy", "156");// 人民币156
		// timeout carries the seconds value that validateArgs wrote into extTime.
		postData.put("timeout", reqBo.getExtTime());
		// 订单号
		postData.put("outTradeNo", reqBo.getPayOrderId());
		// 金额
		postData.put("tradeAmt", reqBo.getPayFee().toString());
		postData.put("subject", reqBo.getDetailName());
		// 店铺编码
		postData.put("storeCode", "yzfmall001");
		// validateArgs already rejects an empty busiReqData, so on the dealPay path this branch
		// always runs and goodsInfo is always set.
		if (reqBo.getBusiReqData() != null) {
			PayAbleBusiReqDataBo busiReqDataBo = JSONObject.toJavaObject(
					JSON.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
			postData.put("goodsInfo", busiReqDataBo.getGoodsInfo());
		}

		JSONObject data = new JSONObject();
		data.put("service_identify", "10000001");
		data.put("product_type", 1);
		data.put("subject", reqBo.getDetailName());
		data.put("boby", reqBo.getDetailName());
		data.put("goods_count", "1");
		// The single risk-control object is wrapped in brackets so that the field carries a JSON
		// array holding one element.
		String riskControlInfo = "[" + data.toString() + "]";
		postData.put("riskControlInfo", riskControlInfo);

		LOGGER.info("未签名前的参数MAP:"+postData);
		return postData;
	}

	/**
	 * 下单之后的组装支付json
	 * 
	 * @param reqBo
	 * @param bestRetBean
	 * @return
	 */
	private Map<String, String> assemblePayJson(PayAbleDealPayReqBo reqBo, BestPayAppResponseBean bestRetBean) {
		// Combines the gateway's order, request and trade numbers with the request's amount, name
		// and accountId into the map the client app uses to start payment.
		Map<String, String> paramMap = reqBo.getParaMap();
		PayAbleBusiReqDataBo busiReqDataBo = JSONObject.toJavaObject(
				JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
		Map<String, String> postData = new HashMap<String, String>(16);
		postData.put("INSTITUTIONCODE", paramMap.get("merchantId"));
		postData.put("INSTITUTIONTYPE", "MERCHANT");
		postData.put("SIGNTYPE", "CA");
		postData.put("SERVICE", "mobile.security.pay");
		postData.put("MERCHANTID", paramMap.get("merchantId"));
		postData.put("SUBMERCHANTID", "deprecated");
		postData.put("BACKMERCHANTURL", "deprecated");
		postData.put("ORDERSEQ", bestRetBean.getTradeprodNo());
		postData.put("ORDERREQTRANSEQ", bestRetBean.getOutTradeNo());
		postData.put("TRADENO", bestRetBean.getTradeNo());
		postData.put("ORDERTIME", "deprecated");
		postData.put("ORDERVALIDITYTIME", "deprecated");
		// ORDERAMOUNT and PRODUCTAMOUNT both carry payFee exactly as given, and ATTACHAMOUNT is
		// fixed at 0.00.
		postData.put("ORDERAMOUNT", reqBo.getPayFee().toString());
		postData.put("CURTYPE", "156");// 人民币156
		postData.put("PRODUCTID", "04");
		postData.put("PRODUCTDESC", reqBo.getDetailName());
		postData.put("PRODUCTAMOUNT", reqBo.getPayFee().toString());
		postData.put("ATTACHAMOUNT", "0.00");
		postData.put("BUSITYPE", "04");
		postData.put("SWTICHACC", "true");
		postData.put("ACCOUNTID", busiReqDataBo.getAccountId());
		postData.put("SUBJECT", reqBo.getDetailName());
		// As with the order map, SIGN is computed before the SIGN key exists in the map, using the
		// same merchant paraMap.
		postData.put("SIGN", generateSign(paramMap, postData));
		LOGGER.info("前端所需dataMap:"+postData);
		return postData;
	}

}
