/*
 * Starts a WeChat Pay unified order of trade type NATIVE and returns the QR code URL it yields.
 * dealPay validates the request and maps its fields onto a PayProWxUnifiedOrderBusiReqBo with the
 * WX_QR pay method. It then delegates the call to PayProWxUnifiedOrderBusiService. A rejected
 * input and a reply other than 0000 both come back as code 212012 with the reason. On success the
 * request fields are copied over, then the code URL and the service's pay order id are added.
 */
package com.zenronix.payment.pay.payable.impl;

import com.zenronix.payment.pay.busi.PayProWxUnifiedOrderBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/*
 * @ClassName WxPayQrCodePayAbleImpl
 * @Description: 微信主扫支付(C扫B)-实现类
 */
@Service
public class WxPayQrCodePayAbleImpl extends AbstractWxPayAble implements PayAble {
	
	private static final Logger LOG = LoggerFactory.getLogger(WxPayQrCodePayAbleImpl.class);
	
	@Autowired
	private PayProWxUnifiedOrderBusiService payProWxUnifiedOrderBusiService;

	/**
	 * Trade type sent with every order from this class.
	 */
	private static final String NATIVE = "NATIVE";
	
	@Override
	public Long getPayMethod() {
		return PayProConstants.PayMethod.WX_QR.getPayMethod();
	}

	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		
		PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo(); // 能力共享出参
		
		// 检验入参
		String validataArgStr = validataArg(reqBo);
		if (!StringUtils.isEmpty(validataArgStr)) {
			retBo.setRespCode("212012");
			retBo.setRespDesc("入参校验失败：" + validataArgStr);
			return retBo;
		}
		
		// 请求微信统一下单支付(busi)入参
		PayProWxUnifiedOrderBusiReqBo payProWxUnifiedOrderBusiReqBo = new PayProWxUnifiedOrderBusiReqBo();
		payProWxUnifiedOrderBusiReqBo.setParaMap(reqBo.getParaMap()); // 入参
		payProWxUnifiedOrderBusiReqBo.setBody(reqBo.getDetailName()); // 入参
		payProWxUnifiedOrderBusiReqBo.setPayOrderId(reqBo.getPayOrderId()); // 入参
		// The pay method code and, below, totalFee are turned into text by appending an empty
		// string, so a fee of 100 becomes "100".
		payProWxUnifiedOrderBusiReqBo.setPayMethod(PayProConstants.PayMethod.WX_QR.getPayMethod() + "");
		payProWxUnifiedOrderBusiReqBo.setTradeType(NATIVE); // 支付方式-固定-NATIVE
		payProWxUnifiedOrderBusiReqBo.setSpbillCreateIp(reqBo.getCreateIpAddress()); // 入参
		payProWxUnifiedOrderBusiReqBo.setTotalFee(reqBo.getPayFee() + ""); // 入参
		payProWxUnifiedOrderBusiReqBo.setExtTime(reqBo.getExtTime()); // 入参
		
		// 请求微信统一下单支付(busi)响应
		PayProWxUnifiedOrderBusiRspBo unifiedRetBo = payProWxUnifiedOrderBusiService.unifiedOrder(payProWxUnifiedOrderBusiReqBo);
		LOG.info("调用统一下单接口返回值为：" + unifiedRetBo);
		
		// Any respCode other than 0000 is a failure, and the service's own description is appended
		// to the reason.
		if (!"0000".equals(unifiedRetBo.getRespCode())) {
			retBo.setRespCode("212012");
			retBo.setRespDesc("调用微信统一下单busi服务失败：" + unifiedRetBo.getRespDesc());
			return retBo;
		}
		
		// The request fields are copied before the ones below are set, so the code URL, the status
		// and the service's payOrderId replace anything taken from reqBo.
		BeanUtils.copyProperties(reqBo, retBo); // 再赋值
		retBo.setQrCodeUrl(unifiedRetBo.getCodeUrl());
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");
		retBo.setPayOrderId(unifiedRetBo.getPayOrderId());
		
		return retBo;
	}
	
	private String validataArg(PayAbleDealPayReqBo reqBo) {
		
		if (reqBo == null) {
			return "入参对象不能为空";
		}
		// 商品名称
		if (StringUtils.isEmpty(reqBo.getDetailName())) {
			return "入参对象属性detailName不能为空";
		}
		// 支付参数
		if (StringUtils.isEmpty(reqBo.getParaMap())) {
			return "入参对象属性paraMap不能为空";
		}
		// 支付金额
		if (StringUtils.isEmpty(reqBo.getPayFee())) {
			return "入参对象属性payFee不能为空";
		}
		// 支付订单号
		if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
			return "入参对象属性payOrderId不能为空";
		}
		
		Map<String, String> paraMap = reqBo.getParaMap();
		// The keys are lowercase (appid, mchid, signkey) although the messages name them in camel
		// case; a map lacking any of them fails here.
		String appId = paraMap.get("appid");
		String mchId = paraMap.get("mchid");
		String signKey = paraMap.get("signkey");
		
		if (StringUtils.isEmpty(appId)) {
			return "入参对象属性paraMap中(appId)不能为空";
		}
		if (StringUtils.isEmpty(mchId)) {
			return "入参对象属性paraMap中(mchId)不能为空";
		}
		if (StringUtils.isEmpty(signKey)) {
			return "入参对象属性paraMap中(signKey)不能为空";
		}
		return null;
	}

}
