/*
 * Wraps the plain order flow for signed and encrypted requests. The busiCode selects a business
 * system, and its busiId is used both to verify and decrypt the incoming content and to encrypt
 * the outgoing result. The decrypted map becomes a normal order request for the injected order
 * ability service, the interface whose unencrypted dealOrder appears alongside. Steps run strictly
 * in order, and the first failure returns 214011 with a reason. No order is created unless the
 * business system is active and the signature passes.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProPayCenterOrderAbilityService;
import com.zenronix.payment.pay.ability.PayProPayCenterOrderEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderEncryptAbilityRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.DataValidationService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.busi.bo.DataValidationReqBO;
import com.zenronix.payment.pay.busi.bo.DataValidationRspBO;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.common.util.MapUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 带RSA加解密的下单能力服务实现类
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProPayCenterOrderEncryptAbilityService")
public class PayProPayCenterOrderEncryptAbilityServiceImpl implements PayProPayCenterOrderEncryptAbilityService {

	private static final Logger LOG = LoggerFactory.getLogger(PayProPayCenterOrderEncryptAbilityServiceImpl.class);

	@Autowired
	private PayProPayCenterOrderAbilityService payProPayCenterOrderAbilityService;

	@Autowired
	private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

	@Autowired
	private DataValidationService dataValidationService;

	@Autowired
	private DataEncryptionService dataEncryptionService;

	private static final String SERVICE_NAME = "产品加密下单ability服务";

	/**
	 * 加解密下单处理
	 */
	@Override
	@PostMapping("dealOrder")
	public PayProPayCenterOrderEncryptAbilityRspBo dealOrder(@RequestBody PayProPayCenterOrderEncryptAbilityReqBo reqBo) {

		//最终返回对象定义
		PayProPayCenterOrderEncryptAbilityRspBo retBo = new PayProPayCenterOrderEncryptAbilityRspBo();

		//服务入参对象校验
		String validateArgStr = validateArg(reqBo);
		if(!StringUtils.isEmpty(validateArgStr)) {
			retBo.setRespCode("214011");
			retBo.setRespDesc("入参校验失败：" + validateArgStr);
			return retBo;
		}
		//业务系统信息查询
		String busiCode = reqBo.getBusiCode();
		// The business system must be found (0000) and active (state 1) before any decryption is
		// attempted.
		PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
		if(!"0000".equals(busiCodeRspBo.getRespCode())) {
			retBo.setRespCode("214011");
			retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
			return retBo;
		}

		if(!"1".equals(busiCodeRspBo.getState())) {
			retBo.setRespCode("214011");
			retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
			return retBo;
		}

		DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
		dataValidationReqBO.setBusiId(busiCodeRspBo.getBusiId()+"");
		dataValidationReqBO.setContent(reqBo.getContent());

		//验证签名并解密
		DataValidationRspBO dataValidationRspBO;
		// Decryption can fail by throwing, caught here, or by a non-0000 response code checked
		// next; the signature flag is checked separately, so all three checks must pass.
		try {
			dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
		} catch (Exception e) {
			LOG.error(SERVICE_NAME + " -> 解密异常：" + e);
			retBo.setRespCode("214011");
			retBo.setRespDesc("解密异常：" + e.getMessage());
			return retBo;
		}

		if(!"0000".equals(dataValidationRspBO.getRspCode())) {
			LOG.error(SERVICE_NAME + " -> 解密失败:" + JSON.toJSONString(dataValidationRspBO));
			retBo.setRespCode("214011");
			retBo.setRespDesc(dataValidationRspBO.getRspName());
			return retBo;
		}

		if(!dataValidationRspBO.isSign()){
			retBo.setRespCode("214011");
			retBo.setRespDesc("验证签名不通过");
			return retBo;
		}

		//转换为下单入参对象
		PayProPayCenterOrderAbilityReqBo orderBo;
		try {
			// The decrypted content map is bound onto an order request. busiCode is then
			// overwritten with the outer value, so the order runs under the business system that
			// was just validated rather than whatever the payload carries.
			orderBo = (PayProPayCenterOrderAbilityReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap() , PayProPayCenterOrderAbilityReqBo.class);
			orderBo.setBusiCode(reqBo.getBusiCode());
		} catch (Exception e) {
			retBo.setRespCode("214011");
			retBo.setRespDesc(SERVICE_NAME + " -> 解密后转换对象异常：" + e);
			return retBo;
		}

		//下单处理
		PayProPayCenterOrderAbilityRspBo orderRetBo = payProPayCenterOrderAbilityService.dealOrder(orderBo);
		if(!"0000".equals(orderRetBo.getRespCode())) {
			retBo.setRespCode("214011");
			retBo.setRespDesc(orderRetBo.getRespDesc());
			return retBo;
		}

		//转换对象
		DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
		// The order response is round-tripped through JSON into a mutable object so that respCode
		// and respDesc can be removed. Only the business fields are encrypted, and the status
		// travels in clear on the outer response.
		JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(orderRetBo));
		content.remove("respCode");
		content.remove("respDesc");
		dataEncryptionReqBo.setBusiId(busiCodeRspBo.getBusiId()+"");
		dataEncryptionReqBo.setContent(content.toString());

		//返回下单结果进行RSA加密合并签名操作
		DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
		if(!"0000".equals(dataEncryptionRspBo.getRspCode())) {
			retBo.setRespCode("214011");
			retBo.setRespDesc(SERVICE_NAME + " -> RSA加密异常：" + dataEncryptionRspBo.getRspName());
			return retBo;
		}

		retBo.setBusiCode(reqBo.getBusiCode());
		retBo.setContent(dataEncryptionRspBo.getEncrypData());
		retBo.setRespDesc(orderRetBo.getRespDesc());
		// The status is set to 0000 explicitly because the order response's code was stripped from
		// the encrypted payload and never copied onto this object.
		retBo.setRespCode("0000");
		return retBo;
	}

	/**
	 * 入参校验，校验通过返回null，否则返回失败原因
	 */
	private String validateArg(PayProPayCenterOrderEncryptAbilityReqBo reqBo) {
		// Only the envelope is checked here; the payload's own fields are checked after decryption
		// by the plain order service.
		if(reqBo == null) {
			return "入参对象不能为空";
		}
		if(StringUtils.isEmpty(reqBo.getBusiCode())) {
			return "busiCode不能为空";
		}
		if(StringUtils.isEmpty(reqBo.getContent())) {
			return "content不能为空";
		}
		return null;
	}
}
