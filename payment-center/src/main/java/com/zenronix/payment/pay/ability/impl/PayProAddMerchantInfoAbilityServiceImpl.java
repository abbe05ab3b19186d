/*
 * Exposes merchant creation over POST. addMerchant checks the request, marks it as an add by
 * setting dealType to 1, and passes it to the shared merchant-handling business service, returning
 * that service's response unchanged.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProAddMerchantInfoAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoReqBo;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoRspBo;
import com.zenronix.payment.pay.busi.PayProDealMerchantInfoBusiService;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 新增商户信息Ability服务实现
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProAddMerchantInfoAbilityService")
public class PayProAddMerchantInfoAbilityServiceImpl implements PayProAddMerchantInfoAbilityService {

	private static final Logger log = LoggerFactory.getLogger(PayProAddMerchantInfoAbilityServiceImpl.class);

	/**
	 * Passed as dealType so the shared dealMerchant call performs an add.
	 */
	private static final int ADD = 1;

	@Autowired
	private PayProDealMerchantInfoBusiService payProDealMerchantInfoBusiService;

	@PostMapping("addMerchant")
	public PayProMerchantInfoRspBo addMerchant(@RequestBody PayProMerchantInfoReqBo reqBo) {
		if (log.isDebugEnabled()) {
			log.debug("新增商户信息服务开始，入参为: {}", JSON.toJSONString(reqBo));
		}
		// Must run before setDealType, because a null request then throws here with code 218005
		// instead of failing on the setter. Validation failures propagate as exceptions rather
		// than as a response object.
		validateArgs(reqBo);
		reqBo.setDealType(ADD);
		PayProMerchantInfoRspBo retBo = payProDealMerchantInfoBusiService.dealMerchant(reqBo);

		if (log.isDebugEnabled()) {
			log.debug("新增商户信息服务结束，出参为: {}", JSON.toJSONString(retBo));
		}
		return retBo;
	}

	/**
	 * 校验addMerchant接口入参
	 *
	 * @param reqBo 入参
	 * @throws BusinessException 校验不通过
	 */
	private void validateArgs(PayProMerchantInfoReqBo reqBo) {
		// Checks stop at the first failure; only busiCode and merchantName are required here.
		if (null == reqBo) {
			throw new BusinessException("218005", "入参对象不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getBusiCode())) {
			throw new BusinessException("218005", "入参对象属性'busiCode'不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getMerchantName())) {
			throw new BusinessException("218005", "入参对象属性'merchantName'不能为空");
		}
	}
}
