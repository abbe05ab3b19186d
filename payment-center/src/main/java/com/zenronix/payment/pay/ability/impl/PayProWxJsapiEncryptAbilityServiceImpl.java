/*
 * Accepts an encrypted JSAPI order request, then decrypts and verifies it for the calling business
 * system. It places the order through PayProWxJsapiAbilityService and returns the result encrypted
 * for that same system. The busiCode is resolved to a busiId first, and that busiId feeds both the
 * validation call and the final encryption, so the lookup must come before both. Argument errors
 * return 214001, and every later failure returns 214002 with a reason in respDesc.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProWxJsapiAbilityService;
import com.zenronix.payment.pay.ability.PayProWxJsapiEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProWxJsapiAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWxJsapiAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProWxJsapiEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWxJsapiEncryptAbilityRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.DataValidationService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.busi.bo.DataValidationReqBO;
import com.zenronix.payment.pay.busi.bo.DataValidationRspBO;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.comb.PayProWxJsapiCombService;
import com.zenronix.payment.pay.common.util.MapUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/***
 * 微信公众号支付-加解密下单服务
 *
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProWxJsapiEncryptAbilityService")
public class PayProWxJsapiEncryptAbilityServiceImpl implements PayProWxJsapiEncryptAbilityService{
	
	@Autowired
	private PayProWxJsapiCombService payProWxJsapiCombService;
	
	@Autowired
	private DataValidationService dataValidationService;
	
	@Autowired
	private DataEncryptionService dataEncryptionService;
	
	@Autowired
	private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
	
	@Autowired
	private PayProWxJsapiAbilityService payProWxJsapiAbilityService;

	@PostMapping("encryptOrder")
	public PayProWxJsapiEncryptAbilityRspBo encryptOrder(@RequestBody PayProWxJsapiEncryptAbilityReqBo reqBo) {
		
		PayProWxJsapiEncryptAbilityRspBo retBo = new PayProWxJsapiEncryptAbilityRspBo();
		// 入参校验
		String validateArgStr = validateArg(reqBo);
		if (!StringUtils.isEmpty(validateArgStr)) {
			retBo.setRespCode("214001");
			retBo.setRespDesc("入参校验失败：" + validateArgStr);
			return retBo;
		}
		
		// 获取busiCode号
		String busiCode = reqBo.getBusiCode(); // 业务系统编码
		// 查询busiId-业务系统
		PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService
				.queryBusiSysByBusiCode(busiCode);
		
		// A failed lookup stops here; a system that is found but has any state other than 1 is
		// rejected as expired in the next check.
		if (!"0000".equals(busiCodeRspBo.getRespCode())) {
			retBo.setRespCode("214002");
			retBo.setRespDesc("查询busiCode 失败:" + busiCodeRspBo.getRespDesc());
			return retBo;
		}
		
		if(!"1".equals(busiCodeRspBo.getState())) {
			retBo.setRespCode("214002");
			retBo.setRespDesc("该业务系统("+busiCode+")已失效");
			return retBo;
		}
		
		// 接口验签/解密服务
		DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
		// busiId is sent as its string form, and the same value is passed to dataEncryption when
		// the response is encrypted.
		dataValidationReqBO.setBusiId(busiCodeRspBo.getBusiId() + "");
		dataValidationReqBO.setContent(reqBo.getContent());
		DataValidationRspBO dataValidationRspBO;
		// Any exception thrown while decrypting becomes a 214002 reply that carries the exception
		// message.
		try {
			dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
		} catch (Exception e) {
			retBo.setRespCode("214002");
			retBo.setRespDesc("解密异常："+e.getMessage());
			return retBo;
		}
		// These are two separate checks: a non-0000 code means validation itself failed, while a
		// 0000 code with isSign false means the content was read but its signature did not verify.
		if (!"0000".equals(dataValidationRspBO.getRspCode())) {
			retBo.setRespCode("214002");
			retBo.setRespDesc(dataValidationRspBO.getRspName());
			return retBo;
		}
		
		if (!dataValidationRspBO.isSign()) {
			retBo.setRespCode("214002");
			retBo.setRespDesc("验证签名不通过");
			return retBo;
		}
		
		//组装下单服务所需入参
		PayProWxJsapiAbilityReqBo dealAbiligyOrderBo;
		try {
			// The decrypted key/value map is turned into the plain order request. busiCode is then
			// set from the outer request, replacing any busiCode the content carried.
			dealAbiligyOrderBo = (PayProWxJsapiAbilityReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap(),
					PayProWxJsapiAbilityReqBo.class);
			// 添加busiCode入参
			dealAbiligyOrderBo.setBusiCode(reqBo.getBusiCode());

		} catch (Exception e) {
			retBo.setRespCode("214002");
			retBo.setRespDesc("解密后转换对象异常：" + e);
			return retBo;
		}
		//调用支付下单
		PayProWxJsapiAbilityRspBo payProWxJsapiAbilityRspBo = payProWxJsapiAbilityService.dealAbilityOrder(dealAbiligyOrderBo);
		
		//判断调用服务结果
		if(!"0000".equals(payProWxJsapiAbilityRspBo.getRespCode())) {
			retBo.setRespCode("214002");
			retBo.setRespDesc("调用下单不加密服务失败："+payProWxJsapiAbilityRspBo.getRespDesc());
			return retBo;
		}else {
			// 封装加密信息并返回成功
			DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
			// Round-tripping through JSON gives a mutable map of the response's properties so
			// respCode and respDesc can be removed. Those two are returned in clear on retBo
			// instead of inside the encrypted content.
			JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(payProWxJsapiAbilityRspBo));
			content.remove("respCode");
			content.remove("respDesc");
			dataEncryptionReqBo.setBusiId(busiCodeRspBo.getBusiId() + "");
			dataEncryptionReqBo.setContent(content.toString());
			// The response is encrypted under the same busiId used for validation. On success,
			// content holds encrypData and respDesc is taken from the order response.
			DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
			if ("0000".equals(dataEncryptionRspBo.getRspCode())) {
				retBo.setBusiCode(reqBo.getBusiCode());
				retBo.setContent(dataEncryptionRspBo.getEncrypData());
				retBo.setRespDesc(payProWxJsapiAbilityRspBo.getRespDesc());
				retBo.setRespCode("0000");
				return retBo;

			} else {
				retBo.setRespCode("214002");
				retBo.setRespDesc("RSA加密异常：" + dataEncryptionRspBo.getRspName());
				return retBo;
			}
		}
	}

	/**
	 * Requires a non-null request with non-empty busiCode and content, and returns the first
	 * problem found or null.
	 */
	private String validateArg(PayProWxJsapiEncryptAbilityReqBo reqBo) {
		if (null == reqBo) {
			return "入参对象不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getBusiCode())) {
			return "入参对象属性busiCode不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getContent())) {
			return "入参对象属性content不能为空";
		}
		return null;
	}
}
