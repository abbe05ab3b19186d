/*
 * Builds a signed, encrypted Wopay mobile payment request that the caller posts itself. dealPay
 * checks the request and its paraMap, reads the request and callback URLs from configuration, and
 * fills a request bean through generateBean. It then has generateSignMsg sign the bean, and only
 * after that passes the bean to CryptUtil for encryption. Every failure stops at once with code
 * 211001 and a message. Success returns code 0000 with postData and postUrl in extRspDatas and the
 * same map as JSON in busiRspDataBo.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.file.FileClient;
import com.sinovatech.unicom.util.sign.CryptUtil;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.wopay.util.UniPaySignUtilsCer;
import com.zenronix.payment.pay.wopay.util.WopayPayMobileRequestBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 沃支付移动支付能力实现
 */
@Component
public class WopayMobilePayAbleImpl extends AbstractWopayPayAble {
	private final Logger LOGGER = LoggerFactory.getLogger(getClass());
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private PayMethodMapper payMethodMapper;
	@Resource
	private FileClient fileClient;
	/**
	 * generateBean writes SIGN_TYPE into the bean, and generateSignMsg reads it back through
	 * getSignType, so the signer always gets the type the bean carries.
	 */
	private final String SIGN_TYPE = "RSA_SHA256";
	private final String TRADE_MODE_NOW = "0001";
	private final String INT_VERSION = "2.2.4";
	/**
	 * Maps a merSignDir path to a signing file; generateSignMsg looks here before calling
	 * fileClient to download.
	 */
	private final Map<String, File> fileCache = new HashMap<String, File>();

	@Override
	public Long getPayMethod() {
		// Besides routing, this code also appears in validateArg's redirectUrl message.
		return PayProConstants.PayMethod.WOPAY_MOBILE.getPayMethod();
	}
	/**
	 * 入参对象属性paraMap包含：<br>
	 * 1、merNo 沃支付商户号<br>
	 * 2、merKey 沃支付商户密钥<br>
	 * 3、merSignDir 支付签名文件路径<br>
	 * 4、merSignKey 支付签名密钥<br>
	 * 
	 * 出参为扩展对象属性extRspDatas，包含：<br>
	 * 1、postData 支付请求参数串<br>
	 * 2、postUrl 支付请求地址<br>
	 */
	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		PayAbleDealPayRspBo rspBo = new PayAbleDealPayRspBo();
		// validateArg returns null when all checks pass, otherwise the first failure;
		// StringUtils.isEmpty treats both null and "" as empty.
		String validateArgStr = validateArg(reqBo);
		if(!StringUtils.isEmpty(validateArgStr)){
			rspBo.setRespCode("211001");
			rspBo.setRespDesc("入参校验失败："+validateArgStr);
			return rspBo;
		}

		String wopayMobileRequestUrl = payPropertiesVo.getValueByKey("wopay.mobile.request.url");
		if(StringUtils.isEmpty(wopayMobileRequestUrl)){
			rspBo.setRespCode("211001");
			rspBo.setRespDesc("沃支付请求地址不能为空，请检查配置：wopay.mobile.request.url");
			return rspBo;
		}
		// generateBean reads this key again itself, so this check also guards the serverCallUrl it
		// sets.
		String wopayMobileCallbackUrl = payPropertiesVo.getValueByKey("wopay.mobile.callback.url");
		if(StringUtils.isEmpty(wopayMobileCallbackUrl)){
			rspBo.setRespCode("211001");
			rspBo.setRespDesc("支付中心接受沃支付回调地址不能为空，请检查配置：wopay.mobile.callback.url");
			return rspBo;
		}
		
		WopayPayMobileRequestBean wopayPayMobileRequestBean = generateBean(reqBo);
		
		// On success this returns null and has already stored signMsg on the bean; the bean must
		// be signed before encryption on the next step.
		String generateSignMsgResult = generateSignMsg(reqBo,wopayPayMobileRequestBean);
		if(!StringUtils.isEmpty(generateSignMsgResult)){
			rspBo.setRespCode("211001");
			rspBo.setRespDesc(generateSignMsgResult);
			return rspBo;
		}
		
		String sendStr = CryptUtil.encryptBeanNokey(wopayPayMobileRequestBean);
		// The merchant number is prefixed with no separator, so merNo "M01" and ciphertext "abc"
		// give postData "M01abc".
		String postData = wopayPayMobileRequestBean.getMerNo()+sendStr;
		Map<String,String> extMap = new HashMap<String,String>(16);
		extMap.put("postData", postData);
		extMap.put("postUrl", wopayMobileRequestUrl);
		
		rspBo.setExtRspDatas(extMap);
		rspBo.setBusiRspDataBo(JSON.toJSONString(extMap));
		rspBo.setPayOrderId(reqBo.getPayOrderId());
		rspBo.setOrderId(reqBo.getOrderId());
		rspBo.setPayFee(reqBo.getPayFee());
		rspBo.setRespCode("0000");
		rspBo.setRespDesc("成功");
		return rspBo;
	}
	/**
	 * Gets the signing file (from fileCache or by download from merSignDir), reads all its bytes
	 * into memory, and signs the bean's fields with those bytes and merSignKey. Returns null on
	 * success or an error message when an IOException occurs.
	 */
	private String generateSignMsg(PayAbleDealPayReqBo reqBo,WopayPayMobileRequestBean wopayPayMobileRequestBean) {
		Map<String, String> paraMap = reqBo.getParaMap();
		String merSignDir = paraMap.get("merSignDir");
		String merSignKey = paraMap.get("merSignKey");
		File signFile = null;
		if(fileCache.get(merSignDir)==null){
			signFile=fileClient.downloadToFile(merSignDir);
		}else{
			signFile = fileCache.get(merSignDir);
		}
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(signFile);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int len = 0;
			byte[] bb = new byte[4096];
			// read returns -1 only at end of file; writing just len bytes keeps a short final read
			// from copying stale bytes left in the 4096-byte buffer.
			while((len = fis.read(bb))!=-1){
				baos.write(bb,0,len);
			}
			fis.close();
			//进行签名
			String signMsg = UniPaySignUtilsCer.merSign(UniPaySignUtilsCer.obj2LowerMap(wopayPayMobileRequestBean), wopayPayMobileRequestBean.getSignType(),false, baos.toByteArray(), merSignKey);
		    LOGGER.info("沃支付移动支付生成的签名串为："+signMsg);
            wopayPayMobileRequestBean.setSignMsg(signMsg);
            baos.close();
		} catch (IOException e) {
			LOGGER.error("沃支付移动支付下单异常："+e.getMessage(),e);
			return "沃支付移动支付下单异常："+e.getMessage();
		}
		return null;
	}

	/**
	 * Maps the request onto the Wopay bean: payFee fills both payBalance and orderBalance, and
	 * redirectUrl fills both callbackUrl and storeIndex. The server-side callback comes from
	 * configuration.
	 */
	private WopayPayMobileRequestBean generateBean(PayAbleDealPayReqBo reqBo) {
		String wopayMobileCallbackUrl = payPropertiesVo.getValueByKey("wopay.mobile.callback.url");
		Map<String, String> paraMap = reqBo.getParaMap();
		
		// The timestamp comes from the database clock through payMethodMapper, not the local JVM
		// clock, and is formatted as 14 digits (yyyyMMddHHmmss) below.
		Date dbDate = payMethodMapper.getDBDate().getDate();
		WopayPayMobileRequestBean wopayBean  = new WopayPayMobileRequestBean();
		wopayBean.setPayBalance(reqBo.getPayFee().toString());
		wopayBean.setStoreOrderId(reqBo.getPayOrderId());
		wopayBean.setCallbackUrl(reqBo.getRedirectUrl());
		wopayBean.setServerCallUrl(wopayMobileCallbackUrl);
		wopayBean.setMerNo(paraMap.get("merNo"));
		wopayBean.setTradeMode(TRADE_MODE_NOW);
		wopayBean.setSignType(SIGN_TYPE);
		wopayBean.setWostoreTime(new DateTime(dbDate).toString("yyyyMMddHHmmss"));
		wopayBean.setVersion(INT_VERSION);
		wopayBean.setOrderBalance(reqBo.getPayFee().toString());
		wopayBean.setRespMode("1");
		wopayBean.setStoreName("沃支付");
		wopayBean.setStoreIndex(reqBo.getRedirectUrl());
		wopayBean.setGoodsName(reqBo.getDetailName());
		wopayBean.setUsefulTime("30");

		return wopayBean;
	}
	/**
	 * Checks run in a fixed order and stop at the first missing value: reqBo, paraMap, merNo,
	 * merKey, merSignDir, merSignKey, then redirectUrl.
	 */
	private String validateArg(PayAbleDealPayReqBo reqBo) {
		if(reqBo==null){
			return "入参对象不能为空";
		}
		Map<String, String> paraMap = reqBo.getParaMap();
		if(paraMap==null || paraMap.isEmpty()){
			return "入参对象属性paraMap不能为空";
		}
		if(StringUtils.isEmpty(paraMap.get("merNo"))){
			return "入参对象属性paraMap中merNo不能为空";
		}
		if(StringUtils.isEmpty(paraMap.get("merKey"))){
			return "入参对象属性paraMap中merKey不能为空";
		}
		if(StringUtils.isEmpty(paraMap.get("merSignDir"))){
			return "入参对象属性paraMap中merSignDir不能为空";
		}
		if(StringUtils.isEmpty(paraMap.get("merSignKey"))){
			return "入参对象属性paraMap中merSignKey不能为空";
		}

		// redirectUrl is required because generateBean copies it into callbackUrl and storeIndex.
		if(StringUtils.isEmpty(reqBo.getRedirectUrl())){
			return " 使用("+getPayMethod()+")时，redirectUrl不能为空";
		}

		return null;
	}

}
