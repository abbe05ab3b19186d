/*
 * Builds an Alipay app-pay order that also asks the payer to sign a periodic deduction agreement,
 * and reads the notify that follows. dealPay checks input with validateArgs, reads the notify URL
 * and gateway domain from payPropertiesVo, builds a client from keys passed in paraMap, gets
 * biz_content from sortBizContent and returns the SDK's signed order string inside busiRspData.
 * dealCallBack hands notifies without agreement_no to the parent's payment-callback handling; for
 * the rest it checks the signature through the parent and returns the agreement fields. Failures
 * are reported as 212050 (pay) or 212055 (callback) with a message.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradeAppPayRequest;
import com.alipay.api.response.AlipayTradeAppPayResponse;
import com.zenronix.payment.pay.busi.bo.PayAbleAliPayNotifyDataBean;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiRspDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class AliSignAgreementAbleImpl extends AbstractAliPayAble {

	private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());
	/**
	 * Sent as access_params.channel inside the signing parameters built by sortBizContent.
	 */
	private static final String CHANNEL = "ALIPAYAPP";
	/**
	 * Supplies the notify URL and the Alipay gateway domain read in dealPay.
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;

	@Override
	public Long getPayMethod() {
		// Returns the pay method code tied to this implementation.
		return PayProConstants.PayMethod.ALI_SING.getPayMethod();
	}

	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		LOGGER.info("进入支付宝扣款后签约实现类：" + reqBo);
		PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
		/**
		 * 校验入参
		 */
		String validateStr = this.validateArgs(reqBo);
		// validateArgs returns null when every check passes, so a non-empty value is the message
		// of the first failed check.
		if (!StringUtils.isEmpty(validateStr)) {
			retBo.setRespCode("212050");
			retBo.setRespDesc("入参校验失败：" + validateStr);
			return retBo;
		}
		/**
		 * 取回调地址
		 */
		String aliNotifyUrl = payPropertiesVo.getValueByKey("ali.pay.new.notify.url");
		String serverUrl = payPropertiesVo.getAliOpenApiDomain();
		// Both configuration values are checked before any key is used, and the notify URL is
		// checked first, so when both are missing only its message is returned.
		if (StringUtils.isEmpty(aliNotifyUrl)) {
			LOGGER.error("支付宝回调地址'ali.pay.new.notify.url'未配置");
			retBo.setRespCode("212050");
			retBo.setRespDesc("支付宝回调地址'ali.pay.new.notify.url'未配置");
			return retBo;
		}
		if (StringUtils.isEmpty(serverUrl)) {
			LOGGER.error("支付宝请求地址'aliOpenApiDomain'未配置");
			retBo.setRespCode("212050");
			retBo.setRespDesc("支付宝请求地址'aliOpenApiDomain'未配置");
			return retBo;
		}
		// Keys and app id arrive with each request rather than from configuration; validateArgs
		// has already rejected empty values.
		Map<String, String> paraMap = reqBo.getParaMap();
		String privateKey = paraMap.get("privateKey");
		String appId = paraMap.get("appid");
		String publicKey = paraMap.get("publicKey");
		// busiReqData is parsed again here because validateArgs parsed it only for checking and
		// discarded the result.
		PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
		// Requests use JSON format, UTF-8 and RSA2 signing with the caller's private key;
		// publicKey is passed as the Alipay public key.
		AlipayClient alipayClient = new DefaultAlipayClient(serverUrl, appId, privateKey, "json", "UTF-8", publicKey, "RSA2");
		AlipayTradeAppPayRequest request = new AlipayTradeAppPayRequest();
		/**
		 * 回调地址
		 */
		request.setNotifyUrl(aliNotifyUrl);
		//支付接口biz_content拼装
		String bizContentStr = sortBizContent(reqDataBo, reqBo);
		/**
		 * 设置支付参数
		 */
		request.setBizContent(bizContentStr);
		AlipayTradeAppPayResponse response;
		try {
			// sdkExecute signs the request and returns the order string the app hands to Alipay,
			// carried back in the response body.
			response = alipayClient.sdkExecute(request);
		} catch (AlipayApiException e) {
			LOGGER.error("调用支付宝SDK方法：'sdkExecute'异常" + e);
			retBo.setRespCode("212050");
			retBo.setRespDesc("调用支付宝SDK方法：'sdkExecute'异常" + e);
			return retBo;
		}
		if (!response.isSuccess()) {
			retBo.setRespCode("212050");
			retBo.setRespDesc("支付宝返回错误：msg=" + response.getMsg() + ",subMsg=" + response.getSubMsg());
			return retBo;
		}
		LOGGER.info("支付宝SDK返回的body:" + response.getBody());
		PayAbleBusiRspDataBo rspBusiDataBo = new PayAbleBusiRspDataBo();
		rspBusiDataBo.setOrderInfoStr(response.getBody());
		// Same-named properties of the request are copied first, so the busi data and codes set
		// after it override anything copied.
		BeanUtils.copyProperties(reqBo, retBo);
		retBo.setBusiRspDataBo(JSON.toJSONString(rspBusiDataBo));
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");
		return retBo;
	}

	/**
	 * 处理支付宝回调相关信息
	 *
	 * @param reqBo
	 * @return
	 */
	@Override
	public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
		LOGGER.info("开始处理支付宝签约回调信息:" + reqBo);
		// 设置返回对象
		PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();
		if (StringUtils.isEmpty(reqBo.getReqData())) {
			LOGGER.error("入参校验失败：入参对象属性'reqData'不能为空");
			retBo.setRespCode("212055");
			retBo.setRespDesc("入参校验失败：入参对象属性'reqData'不能为空");
			return retBo;
		}
		JSONObject reqDataJson = JSONObject.parseObject(reqBo.getReqData());
		PayAbleAliPayNotifyDataBean notifyDataBean = JSONObject.toJavaObject(reqDataJson, PayAbleAliPayNotifyDataBean.class);
		LOGGER.info("回调参数转为的对象为：" + notifyDataBean);
		// The presence of agreement_no is what tells a signing notify apart from a plain payment
		// notify.
		String agreementNo = notifyDataBean.getAgreement_no();
		String contractId = notifyDataBean.getExternal_agreement_no();
		// 获取不到agreementNo为支付回调，调用支付回调解析
		if (agreementNo == null) {
			LOGGER.info("-----------获取agreementNo失败，调用支付结果回调解析方法-----------");
			return super.dealCallBack(reqBo);
		}
		boolean isSuccess;
		try {
			// 验签
			isSuccess = super.signatureValidation(reqBo, null, contractId);
		} catch (Exception e) {
			LOGGER.error("校验签名异常：" + e.getMessage());
			retBo.setRespCode("212055");
			retBo.setRespDesc("校验签名异常：" + e.getMessage());
			return retBo;
		}
		if (!isSuccess) {
			LOGGER.error("校验签名失败");
			retBo.setRespCode("212055");
			retBo.setRespDesc("校验签名失败");
			return retBo;
		}
		// The flag marks this result as a signing notify, unlike results returned from
		// super.dealCallBack.
		retBo.setAgreementFlag(true);
		retBo.setContractId(contractId);
		retBo.setStatus(notifyDataBean.getStatus());
		retBo.setAgreementNo(agreementNo);
		retBo.setSignTime(notifyDataBean.getSign_time());
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");
		return retBo;
	}

	private String sortBizContent(PayAbleBusiReqDataBo reqDataBo, PayAbleDealPayReqBo reqBo) {
		Map<String, Object> bizContentMap = new HashMap<>(16);
		// payFee is converted with MoneyUtils.fenToYuan and sent as its string form.
		bizContentMap.put("total_amount", MoneyUtils.fenToYuan(reqBo.getPayFee()).toString());
		bizContentMap.put("product_code", reqDataBo.getProductCode());
		// detailName fills both subject and body.
		bizContentMap.put("subject", reqBo.getDetailName());
		bizContentMap.put("body", reqBo.getDetailName());
		bizContentMap.put("out_trade_no", reqBo.getPayOrderId());
		// 2、组签约入参对象
		Map<String, Object> signParaMap = new HashMap<>(16);
		signParaMap.put("personal_product_code", reqDataBo.getPersonalProductCode());
		signParaMap.put("sign_scene", reqDataBo.getSignScene());
		// The caller's contractId becomes external_agreement_no, which Alipay sends back in the
		// signing notify and dealCallBack reads as contractId.
		signParaMap.put("external_agreement_no", reqDataBo.getContractId());
		// 2.1组签约入参对象下属accessMap
		Map<String, Object> accessMap = new HashMap<>(16);
		accessMap.put("channel", CHANNEL);
		// 3、组签约入参对象下属对象
		Map<String, Object> periodMap = new HashMap<>(16);
		periodMap.put("period_type", reqDataBo.getPeriodType());
		periodMap.put("period", reqDataBo.getPeriod());
		periodMap.put("execute_time", reqDataBo.getExecuteTime());
		// The converted single amount is put in as returned, not stringified as total_amount is.
		periodMap.put("single_amount", MoneyUtils.fenToYuan(reqDataBo.getSingleAmount()));
		// Nesting is agreement_sign_params holding access_params and period_rule_params, all
		// serialized in one JSON string below.
		signParaMap.put("access_params", accessMap);
		signParaMap.put("period_rule_params", periodMap);
		bizContentMap.put("agreement_sign_params", signParaMap);
		String jsonStr = JSON.toJSONString(bizContentMap);
		LOGGER.info("支付宝接口入参信息：" + jsonStr);
		return jsonStr;
	}

	/**
	 * Checks run in a fixed order and the first failure's message is returned; null means the
	 * request is usable, and extTime may be filled in as a side effect.
	 */
	private String validateArgs(PayAbleDealPayReqBo reqBo) {
		if (reqBo == null) {
			return "入参对象不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getDetailName())) {
			return "入参对象属性'detailName'不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getPayFee())) {
			return "入参对象属性'payFee'不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
			return "入参对象属性'payOrderId'不能为空";
		}
		// Spring's isEmpty on a map only catches null, so an empty map passes here and is rejected
		// by the appid check below.
		if (StringUtils.isEmpty(reqBo.getParaMap())) {
			return "入参对象属性'paraMap'不能为空";
		}
		Map<String, String> paraMap = reqBo.getParaMap();
		String appId = paraMap.get("appid");
		String publicKey = paraMap.get("publicKey");
		String privateKey = paraMap.get("privateKey");
		if (StringUtils.isEmpty(appId)) {
			return "入参对象属性'paraMap'中key(appId)不能为空";
		}
		if (StringUtils.isEmpty(privateKey)) {
			return "入参对象属性'paraMap'中key(privateKey)不能为空";
		}
		if (StringUtils.isEmpty(publicKey)) {
			return "入参对象属性'paraMap'中key(publicKey)不能为空";
		}
		// Defaults extTime to "3" before busiReqData is checked, so the default is set even when a
		// later check fails.
		if (StringUtils.isEmpty(reqBo.getExtTime())) {
			reqBo.setExtTime("3");
		}
		if (StringUtils.isEmpty(reqBo.getBusiReqData())) {
			return "入参对象属性'busiReqData'不能为空";
		}
		// Each field read from the parsed busiReqData must be non-empty; these are the values
		// sortBizContent puts into biz_content.
		PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
		if (StringUtils.isEmpty(reqDataBo.getContractId())) {
			return "入参对象属性'busiReqData'中'contractId'不能为空";
		}
		if (StringUtils.isEmpty(reqDataBo.getProductCode())) {
			return "入参对象属性'busiReqData'中'productCode'不能为空";
		}
		if (StringUtils.isEmpty(reqDataBo.getPeriodType())) {
			return "入参对象属性'busiReqData'中'periodType'不能为空";
		}
		if (StringUtils.isEmpty(reqDataBo.getPeriod())) {
			return "入参对象属性'busiReqData'中'period'不能为空";
		}
		if (StringUtils.isEmpty(reqDataBo.getExecuteTime())) {
			return "入参对象属性'busiReqData'中'executeTime'不能为空";
		}
		if (StringUtils.isEmpty(reqDataBo.getSingleAmount())) {
			return "入参对象属性'busiReqData'中'singleAmount'不能为空";
		}
		if (StringUtils.isEmpty(reqDataBo.getPersonalProductCode())) {
			return "入参对象属性'busiReqData'中'personalProductCode'不能为空";
		}
		if (StringUtils.isEmpty(reqDataBo.getSignScene())) {
			return "入参对象属性'busiReqData'中'signScene'不能为空";
		}
		// Null signals success to dealPay.
		return null;
	}
}
