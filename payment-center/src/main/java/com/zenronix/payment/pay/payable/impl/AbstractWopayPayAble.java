/*
 * Carries out the refund, payment-status query and payment callback steps of PayAble against the
 * wopay mobile gateway. Refund and query follow one path: validate the request, read the gateway
 * URL from PayPropertiesVo, build a request bean, sign it with the key file named by paraMap's
 * merSignDir plus merSignKey, POST it with SSLClient, then parse the line-based key=value reply
 * through parseResult2Map. The callback path decrypts the notification, verifies its signature
 * against a configured certificate and maps its fields onto a response. Every outcome is reported
 * through respCode, with 0000 on success and an error code plus description otherwise.
 */
package com.zenronix.payment.pay.payable.impl;

import com.ohaotian.plugin.file.FileClient;
import com.sinovatech.unicom.util.sign.CryptUtil;
import com.sinovatech.unicom.util.sign.PayResponseBean;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.wopay.util.SSLClient;
import com.zenronix.payment.pay.wopay.util.SingleOrderQuery;
import com.zenronix.payment.pay.wopay.util.SingleOrderRefund;
import com.zenronix.payment.pay.wopay.util.UniPaySignUtilsCer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 负责沃支付移动支付支付
 */
public abstract class AbstractWopayPayAble implements PayAble {

	/**
	 * Created per instance from getClass(), so log entries carry the concrete subclass name.
	 */
	private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private PayMethodMapper payMethodMapper;

	@Resource
	private FileClient fileClient;

	/**
	 * Value of payResult in a callback that counts as paid; any other value is answered with
	 * 211002.
	 */
	private static final String PAY_RESULE_OK = "1";
	/**
	 * 加密方式
	 */
	private static final String SIGN_TYPE = "RSA_SHA256";

	/**
	 * Looked up by merSignDir before a signing key file is fetched through fileClient.
	 */
	private final Map<String, File> fileCache = new HashMap<>();

	/**
	 * Refund reply field whose value is compared case-insensitively with REFUND_SUCCESS_VALUE.
	 */
	private final String REFUND_SUCCESS_KEY = "transRet";

	private final String REFUND_SUCCESS_VALUE = "SUCCESS";

	private static final String NORMAL_REFUND_DESC = "正常退款";

	/**
	 * Query reply field that must equal SUCCESS, ignoring case, before orderState is read.
	 */
	private final String QUERY_SUCCESS_KEY = "queryResult";

	private final String QUERY_SUCCESS_VALUE = "SUCCESS";

	/**
	 * orderState codes in a query reply; a missing or different code maps to FAIL.
	 */
	public static final String QUERY_STATUS_SUCCESS = "1";
	public static final String QUERY_STATUS_PAYING = "0";
	public static final String QUERY_STATUS_CLOSED = "2";

	@Override
	public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
		PayAbleRefundRspBo rspBo = new PayAbleRefundRspBo();
		// Validation failure uses 8888, unlike the 211003 returned for every other refund failure.
		String validateArgStr = validateRefundArg(reqBo);
		if (!StringUtils.isEmpty(validateArgStr)) {
			rspBo.setRespCode("8888");
			rspBo.setRespDesc("入参校验失败：" + validateArgStr);
			return rspBo;
		}
		String refundUrl = payPropertiesVo.getValueByKey("wopay.mobile.refund.url");
		if (StringUtils.isEmpty(refundUrl)) {
			LOGGER.error("退款请求地址为空，请求检查配置：wopay.mobile.refund.url");
			rspBo.setRespCode("211003");
			rspBo.setRespDesc("退款请求地址为空，请求检查配置：wopay.mobile.refund.url");
			return rspBo;
		}

		// The bean must be complete before signing because the signature covers its fields;
		// generateRefundSignMsg stores signMsg back into the bean and returns text only on
		// failure.
		SingleOrderRefund wopayRefundBean = generateRefundBean(reqBo);
		String generateSignMsgResult = generateRefundSignMsg(reqBo, wopayRefundBean);
		if (!StringUtils.isEmpty(generateSignMsgResult)) {
			rspBo.setRespCode("211003");
			rspBo.setRespDesc(generateSignMsgResult);
			return rspBo;
		}

		// Built after signing so that signMsg is included in the posted form.
		Map<String, String> refundRequestMap = generateRefundRequestMap(wopayRefundBean);
		String refundResult = "";
		try {
			refundResult = SSLClient.doPost(refundUrl, refundRequestMap);
			LOGGER.info("沃支付移动支付查询接口返回结果：\n" + refundResult);
		} catch (Exception e) {
			LOGGER.error("沃支付移动支付查询接口异常：" + e.getMessage(), e);
			rspBo.setRespCode("211003");
			rspBo.setRespDesc("沃支付移动支付查询接口异常：" + e.getMessage());
			return rspBo;
		}
		// An empty reply gives an empty map, which falls to the failure branch with a null
		// resultDis.
		Map<String, String> resultMap = parseResult2Map(refundResult);
		if (!resultMap.isEmpty() && REFUND_SUCCESS_VALUE.equalsIgnoreCase(resultMap.get(REFUND_SUCCESS_KEY))) {
			// Copies same-named properties from the request; an empty reason is then defaulted and
			// the gateway's acceptNo becomes refundTransId.
			BeanUtils.copyProperties(reqBo, rspBo);
			if (StringUtils.isEmpty(rspBo.getRefundReason())) {
				rspBo.setRefundReason(NORMAL_REFUND_DESC);
			}
			rspBo.setRefundTransId(resultMap.get("acceptNo"));
			// Trade time is the database clock formatted yyyyMMddHHmmss, not a time taken from the
			// gateway reply.
			String tradeTime = new DateTime(payMethodMapper.getDBDate().getDate()).toString("yyyyMMddHHmmss");
			rspBo.setTradeTime(tradeTime);
			rspBo.setRespCode("0000");
			rspBo.setRespDesc("沃支付移动支付退款成功");
			return rspBo;

		} else {
			rspBo.setRespCode("211003");
			rspBo.setRespDesc("沃支付移动支付退款接口失败：" + resultMap.get("resultDis"));
			return rspBo;
		}
	}

	@Override
	public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
		PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();
		// Returns the first failing rule as text, or null when every rule passes.
		String validateArgStr = validateQueryArg(reqBo);
		if (!StringUtils.isEmpty(validateArgStr)) {
			retBo.setRespCode("211004");
			retBo.setRespDesc("入参校验失败：" + validateArgStr);
			return retBo;
		}
		String queryUrl = payPropertiesVo.getValueByKey("wopay.mobile.query.url");
		if (StringUtils.isEmpty(queryUrl)) {
			LOGGER.error("查询请求地址为空，请求检查配置：wopay.mobile.query.url");
			retBo.setRespCode("211004");
			retBo.setRespDesc("查询请求地址为空，请求检查配置：wopay.mobile.query.url");
			return retBo;
		}

		// Signing must follow bean construction; a non-null result from generateQuerySignMsg is
		// reported as 211004.
		SingleOrderQuery reqQueryBean = generateQueryBean(reqBo);
		String querySignMsgResult = generateQuerySignMsg(reqBo, reqQueryBean);
		if (!StringUtils.isEmpty(querySignMsgResult)) {
			retBo.setRespCode("211004");
			retBo.setRespDesc(querySignMsgResult);
			return retBo;
		}
		// Unlike refund, the form is made directly from the signed bean by obj2NormalMap.
		Map<String, String> reqMap = UniPaySignUtilsCer.obj2NormalMap(reqQueryBean);
		String queryResult = "";
		try {
			queryResult = SSLClient.doPost(queryUrl, reqMap);
			LOGGER.info("沃支付移动支付查询返回结果为：" + queryResult);
		} catch (Exception e) {
			LOGGER.error("沃支付移动支付-查询异常：" + e.getMessage(), e);
			retBo.setRespCode("211004");
			retBo.setRespDesc("沃支付移动支付-查询异常：" + e.getMessage());
			return retBo;
		}
		Map<String, String> resultMap = parseResult2Map(queryResult);
		String queryReqResult = resultMap.get(QUERY_SUCCESS_KEY);
		// Only a parsed reply whose queryResult is SUCCESS counts as a completed query; orderState
		// then decides the payment status.
		if (!resultMap.isEmpty() && QUERY_SUCCESS_VALUE.equalsIgnoreCase(queryReqResult)) {
			retBo.setOrderId(reqBo.getOrderId());
			retBo.setPayOrderId(reqBo.getPayOrderId());
			retBo.setRespCode("0000");
			retBo.setRespDesc("查询成功(wopay_mobile)");
			String orderState = resultMap.get("orderState");
			if (QUERY_STATUS_SUCCESS.equalsIgnoreCase(orderState)) {
				retBo.setTradeTime(reqBo.getTradeTime());
				retBo.setPayNotifyTransId(reqBo.getPayNotifyTransId());
				// payAmount must be present and numeric in a paid reply, otherwise parseLong
				// throws.
				retBo.setRealFee(Long.parseLong(resultMap.get("payAmount")));
				retBo.setPayStatus("SUCCESS");
				retBo.setPayStatusMsg("支付成功(wopay_mobile)");
			} else if (QUERY_STATUS_PAYING.equalsIgnoreCase(orderState)) {
				retBo.setPayStatus("PAYING");
				retBo.setPayStatusMsg("用户支付中(wopay_mobile)");
			} else if (QUERY_STATUS_CLOSED.equalsIgnoreCase(orderState)) {
				retBo.setPayStatus("CLOSED");
				retBo.setPayStatusMsg("订单已关闭(wopay_mobile)");
			} else {
				retBo.setPayStatus("FAIL");
				retBo.setPayStatusMsg("订单支付失败(wopay_mobile)");
			}
			return retBo;
		} else {
			// Reached when queryResult is not SUCCESS or nothing parsed; the logged value is the
			// raw queryResult, which may be null.
			LOGGER.error("沃支付移动支付-查询失败：" + queryReqResult);
			retBo.setRespCode("211004");
			retBo.setRespDesc("沃支付移动支付-查询失败：" + queryReqResult);
		}
		return retBo;
	}

	/**
	 * 解析沃支付所给的数据格式，解析为Map
	 *
	 * @param refundResult
	 * @return
	 */
	private Map<String, String> parseResult2Map(String refundResult) {
		Map<String, String> resultMap = new HashMap<String, String>(16);
		if (StringUtils.isEmpty(refundResult)) {
			return resultMap;
		}
		// Example: "queryResult=SUCCESS\norderState=1" yields two entries. Only the text between
		// the first and second '=' is kept, so "k=a=b" stores k to a, while "k=" or a line without
		// '=' is dropped; a repeated key overwrites the earlier one.
		String[] resultArray = refundResult.split("\n");
		for (String r : resultArray) {
			if (!StringUtils.isEmpty(r)) {
				String[] valueArray = r.split("=");
				if (valueArray.length > 1) {
					resultMap.put(valueArray[0], valueArray[1]);
				}
			}
		}
		return resultMap;
	}

	/**
	 * Checks run in order and stop at the first failure; RefundFee must be above zero, so zero is
	 * rejected like null.
	 */
	private String validateRefundArg(PayAbleRefundReqBo reqBo) {
		if (reqBo == null) {
			return "入参对象不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getPayNotifyTransId())) {
			return "入参对象属性PayNotifyTransId不能为空";
		}
		Map<String, String> paraMap = reqBo.getParaMap();
		if (paraMap == null || paraMap.isEmpty()) {
			return "入参对象属性ParaMap不能为空";
		}
		if (StringUtils.isEmpty(paraMap.get("merNo"))) {
			return "入参对象属性ParaMap中key(merNo)不能为空";
		}
		if (StringUtils.isEmpty(paraMap.get("merSignDir"))) {
			return "入参对象属性ParaMap中key(merSignDir)不能为空";
		}
		if (StringUtils.isEmpty(paraMap.get("merSignKey"))) {
			return "入参对象属性ParaMap中key(merSignKey)不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
			return "入参对象属性PayOrderId不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getTradeTime())) {
			return "入参对象属性TradeTime不能为空";
		}
		if (reqBo.getRefundFee() == null || reqBo.getRefundFee() <= 0) {
			return "入参对象属性RefundFee不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getRefundReason())) {
			return "入参对象属性RefundReason不能为空";
		}
		return null;
	}

	/**
	 * Keys are the gateway's form field names; amount is converted with toString, so it must be
	 * set.
	 */
	private Map<String, String> generateRefundRequestMap(SingleOrderRefund wopayRefundBean) {
		Map<String, String> map = new HashMap<String, String>(16);
		map.put("refundReqJournl", wopayRefundBean.getRefundReqJournl());
		map.put("merNo", wopayRefundBean.getMerNo());
		map.put("orderNo", wopayRefundBean.getOrderNo());
		map.put("orderDate", wopayRefundBean.getOrderDate());
		map.put("payJournl", wopayRefundBean.getPayJournl());
		map.put("merReqTime", wopayRefundBean.getMerReqTime());
		map.put("amount", wopayRefundBean.getAmount().toString());
		map.put("reason", wopayRefundBean.getReason());
		map.put("signType", wopayRefundBean.getSignType());
		map.put("signMsg", wopayRefundBean.getSignMsg());
		return map;
	}

	/**
	 * merReqTime comes from the database clock; orderDate is the first eight characters of
	 * tradeTime, so a yyyyMMddHHmmss value yields its yyyyMMdd prefix. The fee is narrowed with
	 * intValue().
	 */
	private SingleOrderRefund generateRefundBean(PayAbleRefundReqBo reqBo) {
		SingleOrderRefund wopayRefundBean = new SingleOrderRefund();
		String reqDataStr = new DateTime(payMethodMapper.getDBDate().getDate()).toString("yyyyMMddHHmmss");
		wopayRefundBean.setRefundReqJournl(reqBo.getRefundOrderId());
		wopayRefundBean.setMerNo(reqBo.getParaMap().get("merNo"));
		wopayRefundBean.setOrderNo(reqBo.getPayOrderId());
		wopayRefundBean.setOrderDate(reqBo.getTradeTime().substring(0, 8));
		wopayRefundBean.setPayJournl(reqBo.getPayNotifyTransId());
		wopayRefundBean.setMerReqTime(reqDataStr);
		wopayRefundBean.setAmount(reqBo.getRefundFee().intValue());
		wopayRefundBean.setReason(reqBo.getRefundReason());
		wopayRefundBean.setSignType(SIGN_TYPE);
		return wopayRefundBean;
	}

	/**
	 * 生成签名串，如果成功则返回null，否者返回错误信息提示
	 *
	 * @param wopayRefundBean
	 * @return
	 */
	private String generateRefundSignMsg(PayAbleRefundReqBo reqBo, SingleOrderRefund wopayRefundBean) {
		Map<String, String> paraMap = reqBo.getParaMap();
		String merSignDir = paraMap.get("merSignDir");
		String merSignKey = paraMap.get("merSignKey");
		File signFile = null;
		// The key file comes from fileCache when an entry exists, otherwise fileClient fetches it
		// by merSignDir.
		if (fileCache.get(merSignDir) == null) {
			signFile = fileClient.downloadToFile(merSignDir);
		} else {
			signFile = fileCache.get(merSignDir);
		}
		FileInputStream fis = null;
		try {

			// The whole file is read into memory in 4096-byte chunks and the bytes go to merSign
			// with merSignKey and the bean's signType.
			fis = new FileInputStream(signFile);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] bb = new byte[4096];
			int len;
			while ((len = fis.read(bb)) != -1) {
				baos.write(bb, 0, len);
			}
			fis.close();
			// Signing happens while signMsg is still unset on the bean, so it signs the other
			// fields.
			String signMsg = UniPaySignUtilsCer.merSign(UniPaySignUtilsCer.obj2NormalMap(wopayRefundBean),
					wopayRefundBean.getSignType(), false, baos.toByteArray(), merSignKey);
			LOGGER.info("沃支付移动支付退款生成的签名串为：" + signMsg);
			wopayRefundBean.setSignMsg(signMsg);
			baos.close();
		} catch (IOException e) {
			LOGGER.error("沃支付移动支付退款异常：" + e.getMessage(), e);
			return "沃支付移动支付退款异常：" + e.getMessage();
		}
		return null;
	}

	@Override
	public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
		PayAbleCallBackRspBo rspBo = new PayAbleCallBackRspBo();
		// reqData is decrypted into PayResponseBean by CryptUtil without a caller-supplied key.
		PayResponseBean payResponseBean = (PayResponseBean) CryptUtil.decryptBeanNoKey(reqBo.getReqData(),
				PayResponseBean.class);
		String base64Cer = payPropertiesVo.getValueByKey("wopay.mobile.base64Cer");
		// The signature in hmac is checked over the bean's lower-cased map using the base64
		// certificate from wopay.mobile.base64Cer.
		Boolean veri = UniPaySignUtilsCer.merVerify(UniPaySignUtilsCer.obj2LowerMap(payResponseBean), "RSA_SHA256",
				payResponseBean.getHmac(), base64Cer, false);
		LOGGER.debug("沃支付移动支付回调签名验证情况：" + veri);

		// Set before the checks so that failure responses still identify the order.
		rspBo.setPayOrderId(payResponseBean.getOrderId());

		if (!veri) {
			LOGGER.error("沃支付移动支付回调签名失败");
			rspBo.setRespCode("211002");
			rspBo.setRespDesc("沃支付移动支付回调签名失败");
			return rspBo;
		}
		if (!PAY_RESULE_OK.equals(payResponseBean.getPayResult())) {
			LOGGER.error("沃支付移动支付回调返回支付失败了");
			rspBo.setRespCode("211002");
			rspBo.setRespDesc("沃支付移动支付回调返回支付失败了");
			return rspBo;
		}
		// On a verified, paid notice the gateway's payFloodId, balance detail and respTime are
		// mapped onto the response.
		rspBo.setPayNotifyTransId(payResponseBean.getPayFloodId());
		rspBo.setPaymentInsReturnData(payResponseBean.getPaymentBalanceDetail());
		rspBo.setTradeTime(payResponseBean.getRespTime());
		rspBo.setRespCode("0000");
		rspBo.setRespDesc("成功");
		return rspBo;
	}

	/**
	 * Same steps as generateRefundSignMsg, applied to a query bean; a non-null return becomes
	 * 211004 in qryPayStatus.
	 */
	private String generateQuerySignMsg(PayAbleQryPayStatusReqBo reqBo, SingleOrderQuery reqQueryBean) {
		Map<String, String> paraMap = reqBo.getParaMap();
		String merSignDir = paraMap.get("merSignDir");
		String merSignKey = paraMap.get("merSignKey");
		File signFile = null;
		if (fileCache.get(merSignDir) == null) {
			signFile = fileClient.downloadToFile(merSignDir);
		} else {
			signFile = fileCache.get(merSignDir);
		}
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(signFile);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] bb = new byte[4096];
			int len;
			while ((len = fis.read(bb)) != -1) {
				baos.write(bb, 0, len);
			}
			fis.close();
			String signMsg = UniPaySignUtilsCer.merSign(UniPaySignUtilsCer.obj2NormalMap(reqQueryBean),
					reqQueryBean.getSignType(), false, baos.toByteArray(), merSignKey);
			LOGGER.info("沃支付移动支付查询生成的签名串为：" + signMsg);
			reqQueryBean.setSignMsg(signMsg);
			baos.close();
		} catch (IOException e) {
			LOGGER.error("沃支付移动支付查询异常：" + e.getMessage(), e);
			return "沃支付移动支付查询异常：" + e.getMessage();
		}
		return null;
	}

	/**
	 * Unlike refund validation, tradeTime is optional here because generateQueryBean falls back to
	 * createTime.
	 */
	private String validateQueryArg(PayAbleQryPayStatusReqBo reqBo) {
		if (reqBo == null) {
			return "入参对象不能为空";
		}
		Map<String, String> paraMap = reqBo.getParaMap();
		if (paraMap == null || paraMap.isEmpty()) {
			return "入参对象属性ParaMap不能为空";
		}
		if (StringUtils.isEmpty(paraMap.get("merNo"))) {
			return "入参对象属性ParaMap中key(merNo)不能为空";
		}
		if (StringUtils.isEmpty(paraMap.get("merSignDir"))) {
			return "入参对象属性ParaMap中key(merSignDir)不能为空";
		}
		if (StringUtils.isEmpty(paraMap.get("merSignKey"))) {
			return "入参对象属性ParaMap中key(merSignKey)不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
			return "入参对象属性PayOrderId不能为空";
		}
		return null;
	}

	/**
	 * orderDate prefers the first eight characters of tradeTime and otherwise formats createTime
	 * as yyyyMMdd; charSet is fixed to UTF-8.
	 */
	private SingleOrderQuery generateQueryBean(PayAbleQryPayStatusReqBo reqBo) {
		SingleOrderQuery reqQueryBean = new SingleOrderQuery();
		reqQueryBean.setCharSet("UTF-8");
		reqQueryBean.setMerNo(reqBo.getParaMap().get("merNo"));
		if (!StringUtils.isEmpty(reqBo.getTradeTime())) {
			reqQueryBean.setOrderDate(reqBo.getTradeTime().substring(0, 8));
		} else {
			reqQueryBean.setOrderDate(new DateTime(reqBo.getCreateTime()).toString("yyyyMMdd"));
		}
		reqQueryBean.setOrderNo(reqBo.getPayOrderId());
		reqQueryBean.setSignType(SIGN_TYPE);
		return reqQueryBean;
	}

}
