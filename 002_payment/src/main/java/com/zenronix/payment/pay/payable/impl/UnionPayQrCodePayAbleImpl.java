/*
 * Asks UnionPay's back-end interface for a payment QR code for an existing pay order and returns
 * the code's URL. dealPay first validates the request and hands the merchant parameters from
 * paraMap to UnionPayAcpSdkConfigUtils. It then reads the order's transaction record through the
 * parent class to reuse its creation time, and builds, signs and posts the message to the back
 * request URL from SdkConfig. The reply must be non-empty, pass signature validation and carry
 * respCode "00" before the qrCode value is returned with code 0000. Input errors and business
 * refusals come back as code 212025, while a missing URL, transport failures and signature
 * problems throw BusinessException 216022.
 */
package com.zenronix.payment.pay.payable.impl;

import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.sdk.unionpay.AcpService;
import com.zenronix.payment.pay.sdk.unionpay.SdkConfig;
import com.zenronix.payment.pay.util.UnionPayAcpSdkConfigUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/*
 * @ClassName UnionPayQrCodePayAbleImpl
 * @Description:银联二维码(C扫B-主扫模式)
 */
@Service
public class UnionPayQrCodePayAbleImpl extends AbstractUnionPayAble implements PayAble{

	private static final Logger LOG = LoggerFactory.getLogger(UnionPayQrCodePayAbleImpl.class);
	
	/**
	 * UnionPay respCode that marks success; any other value, including a missing one, sends
	 * dealPay down its failure branch.
	 */
	private static final String SUCCESS = "00";
	
	private static final String UNION_RESP_CODE = "respCode";

	private static final String UNION_RESP_MSG = "respMsg";
	
	/**
	 * Passed, together with fileClient and the copied merchant parameters, to
	 * UnionPayAcpSdkConfigUtils in loadProperties.
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	@Resource
	private FileClient fileClient;
	
	@Override
	public Long getPayMethod() {
		return PayProConstants.PayMethod.UNION_PAY_QR_CB.getPayMethod();
	}

	/**
	 * Returns a response object rather than throwing for validation errors and non-success
	 * replies; only a missing URL, transport failures and signature problems raise
	 * BusinessException.
	 */
	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("进入银联二维码(主扫-C扫B模式)服务实现类");
		}
		PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
		// null means every check passed; any non-empty text is the reason for rejection.
		String validataArgStr = validataArg(reqBo);
		
		// 入参校验
		if (!StringUtils.isEmpty(validataArgStr)) {
			retBo.setRespCode("212025");
			retBo.setRespDesc("入参校验失败：" + validataArgStr);
			return retBo;
		}
		
		//加载配置文件
		loadProperties(reqBo);
		
		//读取支付交易流水表，作为统一下单请求时间
		String payOrderId = reqBo.getPayOrderId();
		// The creation time of this record becomes txnTime, so repeated calls for the same order
		// send the same orderId and txnTime pair.
		PorderPayTransAtomRspBo orderInfo = super.getOrderPayTrans(payOrderId);
		
		//业务请求入参
		Map<String, String> payReqContent = createPayReqContent(reqBo, orderInfo);
		
		//请求报文签名
		Map<String, String> reqData = AcpService.sign(payReqContent, "UTF-8");
		
		//后台请求url
		String requestAppUrl = SdkConfig.getConfig().getBackRequestUrl();
		
		// A null or empty URL aborts with 216022 before anything is sent.
		if(StringUtils.isEmpty(requestAppUrl)) {
			LOG.error("银联二维码(主扫-C扫B模式)接口地址未配置");
			throw new BusinessException("216022", "银联二维码(主扫-C扫B模式)接口地址未配置");
		}
		
		//发送请求，接收响应
		Map<String, String> rspDate;
		
		try {
			// Posted as UTF-8, the same encoding used for signing; any failure of the call is
			// wrapped in BusinessException 216022 with the exception text.
			rspDate = AcpService.post(reqData, requestAppUrl, "UTF-8");
		} catch (Exception e) {
			LOG.error("银联二维码(主扫-C扫B模式)接口请求异常：" + e);
			throw new BusinessException("216022", "银联二维码(主扫-C扫B模式)接口请求异常："+ e);
		}
		if(rspDate.isEmpty()) {
			LOG.error("银联二维码(主扫-C扫B模式)接口返回map为空");
			throw new BusinessException("216022", "银联二维码(主扫-C扫B模式)接口返回map为空");
		}
		
		//签名校验
		try {
			// A false result throws inside this try, so the catch below replaces it and callers
			// see the "signature exception" message both for a failed check and for one that
			// threw.
			if(!AcpService.validate(rspDate, "UTF-8")) {
				LOG.error("银联二维码(主扫-C扫B模式)接口返回后校验签名失败");
				throw new BusinessException("216022", "银联二维码(主扫-C扫B模式)接口返回后校验签名失败");
			}
		} catch (Exception e) {
			LOG.error("银联二维码(主扫-C扫B模式)接口返回后校验签名异常");
			throw new BusinessException("216022", "银联二维码(主扫-C扫B模式)接口返回后校验签名异常");
		}
		
		//判断响应状态码是否为成功
		if(!SUCCESS.equals(rspDate.get(UNION_RESP_CODE))) {
			// A validly signed reply whose respCode is not "00" is a business refusal, returned as
			// 212025 with UnionPay's respMsg instead of being thrown.
			retBo.setRespCode("212025");
			retBo.setRespDesc(rspDate.get(UNION_RESP_MSG));
			return retBo;
		}
		
		//响应数据放入回参对象中
		BeanUtils.copyProperties(reqBo, retBo);
		// These are set after reqBo's fields are copied in, so the QR URL and status win over any
		// same-named values from reqBo.
		retBo.setQrCodeUrl(rspDate.get("qrCode"));
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");
		LOG.info("银联返回的url：" + rspDate.get("qrCode"));
		return retBo;
	}
	
	//银联请求报文公共信息字段填充
	private Map<String, String> createPayReqContent(PayAbleDealPayReqBo reqBo, PorderPayTransAtomRspBo orderInfo) {
		// validataArg has already checked merId for null or empty; the same value goes into the
		// message as the merchant number.
		String merId = reqBo.getParaMap().get("merId");
		Map<String, String> payReqContent = new HashMap<String, String>(64);
		
		// 版本号
		payReqContent.put("version", SdkConfig.getConfig().getVersion());
		// 字符集编码
		payReqContent.put("encoding", "UTF-8");
		// 签名方法
		payReqContent.put("signMethod", SdkConfig.getConfig().getSignMethod());

		// 交易类型 
		payReqContent.put("txnType","01");
		// 交易子类
		payReqContent.put("txnSubType","07");  
		// 业务类型，填写000000
		payReqContent.put("bizType", "000000");        

		// 渠道类型，07-PC，08-手机
		payReqContent.put("channelType", "08");
		// 商户号
		payReqContent.put("merId", merId);
		// 接入类型，0：直连商户，1： 收单，2：平台商户
		payReqContent.put("accessType", "0");
		// 商户订单号
		payReqContent.put("orderId", reqBo.getPayOrderId());
		// 商户发送交易时间,格式YYYYMMDDhhmmss,重发等情况下最好保证两次请求ORDERID和TXNTIME相同
		payReqContent.put("txnTime", DateUtils.dateToStr(orderInfo.getCreateTime(), "yyyyMMddHHmmss"));
		// 交易金额，单位分
		payReqContent.put("txnAmt", String.valueOf(reqBo.getPayFee().longValue()));
		// 交易币种
		payReqContent.put("currencyCode", "156");
		// 后台通知地址
		payReqContent.put("backUrl", SdkConfig.getConfig().getBackUrl());
		// 付款超时时间为当前系统时间加3分钟  格式为yyyyMMddHHmmss
		payReqContent.put("payTimeout", new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis() + 180000));
		
		// payTimeout adds 180000 ms (three minutes) to the current clock, so a request at 14:20:05
		// carries 142305 as its time part. txnAmt uses longValue(), so the fee is sent as a
		// whole-number string with any fraction dropped.
		return payReqContent;
	}
	
	//加载配置
	private void loadProperties(PayAbleDealPayReqBo req) {
		// Copies paraMap entry by entry into a new map sized to match it, so the utility gets its
		// own map and any changes it makes do not reach reqBo.
		Map<String, String> payParaMap = new HashMap<String, String>(req.getParaMap().size());
		Set<String> set = req.getParaMap().keySet();
		for (String key : set) {
			payParaMap.put(key, req.getParaMap().get(key));
		}
		// Runs before createPayReqContent and before dealPay reads the URL from SdkConfig.
		UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, payParaMap);
	}
	
	//入参校验
	private String validataArg(PayAbleDealPayReqBo reqBo) {
		// The checks run in this order and the first failure found is returned.
		if (reqBo == null) {
			return "入参对象不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
			return "入参对象属性payOrderId不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getPayFee())) {
			return "入参对象属性payFee不能为空";
		}
		// StringUtils.isEmpty(Object) is true only for null or an empty string, so for the map
		// only null fails here. An empty map passes this check and is then rejected by the merId
		// check below.
		if(StringUtils.isEmpty(reqBo.getParaMap())) {
			return "入参对象属性paraMap不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getParaMap().get("merId"))) {
			return "入参对象属性paraMap中(merId)不能为空";
		}
		return null;
	}
}
