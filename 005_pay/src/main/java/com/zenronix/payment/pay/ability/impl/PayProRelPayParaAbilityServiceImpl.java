/*
 * Adds, updates and deletes a merchant's payment institution configuration through three POST
 * endpoints. Each endpoint validates its input and then passes it to the business service, whose
 * response it returns. Validation failures throw BusinessException with code 218023 rather than
 * building an error response, so invalid input never reaches the business service. Add and update
 * also require the payment method and parameter lists to be present. Delete only needs the
 * merchant id and the institution id.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProRelPayParaAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRelPayParaReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayParaRspBo;
import com.zenronix.payment.pay.busi.PayProRelPayParaBusiService;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProRelPayParaAbilityService")
public class PayProRelPayParaAbilityServiceImpl implements PayProRelPayParaAbilityService {
	private static final Logger log = LoggerFactory.getLogger(PayProRelPayParaAbilityServiceImpl.class);

	@Autowired
	private PayProRelPayParaBusiService payProRelPayParaBusiService;
	
	/**
	 * 商户关联支付配置新增
	 * @param reqBo
	 * @return
	 */
	@Override
	@PostMapping("addRelPayPara")
	public PayProRelPayParaRspBo addRelPayPara(@RequestBody PayProRelPayParaReqBo reqBo) {
		if(log.isDebugEnabled()){
			log.debug("商户关联支付配置新增，入参：{}",JSON.toJSONString(reqBo));
		}
		
		// 参数校验
		validateArgs(reqBo);
		
		PayProRelPayParaRspBo retBo = payProRelPayParaBusiService.addRelPayPara(reqBo);
		
		if(log.isDebugEnabled()){
			log.debug("商户关联支付配置新增结束，出参：{}",JSON.toJSONString(retBo));
		}
		return retBo;
	}

	/**
	 * 商户关联支付配置修改
	 * @param reqBo
	 * @return
	 */
	@Override
	@PostMapping("updateRelPayPara")
	public PayProRelPayParaRspBo updateRelPayPara(@RequestBody PayProRelPayParaReqBo reqBo) {
		if(log.isDebugEnabled()){
			log.debug("商户关联支付配置修改，入参：{}",JSON.toJSONString(reqBo));
		}
		
		// 参数校验
		validateArgs(reqBo);
		
		PayProRelPayParaRspBo retBo = payProRelPayParaBusiService.updateRelPayPara(reqBo);

		if(log.isDebugEnabled()){
			log.debug("商户关联支付配置修改结束，出参：{}",JSON.toJSONString(retBo));
		}
		return retBo;
	}
	
	/**
	 * 商户关联支付配置删除
	 * @param reqBo
	 * @return
	 */
	@Override
	@PostMapping("deleteRelPayPara")
	public PayProRelPayParaRspBo deleteRelPayPara(@RequestBody PayProRelPayParaReqBo reqBo) {
		if(log.isDebugEnabled()){
			log.debug("商户关联支付配置删除，入参：{}",JSON.toJSONString(reqBo));
		}
		
		// 参数校验
		validateBaseArgs(reqBo);
		
		PayProRelPayParaRspBo retBo = payProRelPayParaBusiService.deleteRelPayPara(reqBo);

		if(log.isDebugEnabled()){
			log.debug("商户关联支付配置修改结束，出参：{}",JSON.toJSONString(retBo));
		}
		return retBo;
	}
	
	/**
	 * 基础参数校验
	 * @param reqBo
	 */
	private void validateBaseArgs(PayProRelPayParaReqBo reqBo) {
		if(null == reqBo){
			throw new BusinessException("218023", "入参对象不能为空");
		}

		if(StringUtils.isEmpty(reqBo.getMerchantId())){
			throw new BusinessException("218023", "入参对象属性[merchantId]不能为空");
		}
		
		// This must come before the id check below, which dereferences getPaymentIns(); a null
		// paymentIns is rejected here first.
		if(ObjectUtils.isEmpty(reqBo.getPaymentIns())){
			throw new BusinessException("218023", "入参对象属性[paymentIns]不能为空");
		}
		
		// Both null and zero count as a missing id. For example, paymentInsId 0L fails with the
		// same "cannot be empty" message as null.
		if(null == reqBo.getPaymentIns().getPaymentInsId() || 0L == reqBo.getPaymentIns().getPaymentInsId().longValue()){
			throw new BusinessException("218023", "入参对象属性[paymentInsId]不能为空");
		}
	}

	/**
	 * 参数校验
	 * @param reqBo
	 */
	private void validateArgs(PayProRelPayParaReqBo reqBo) {
		// 基础校验
		validateBaseArgs(reqBo);
		
		// Both a null and an empty list are rejected, and the method list is checked before the
		// parameter list.
		if(CollectionUtils.isEmpty(reqBo.getPaymentIns().getPayMethodList())){
			throw new BusinessException("218023", "入参对象属性[payMethodList]不能为空");
		}
		
		if(CollectionUtils.isEmpty(reqBo.getPaymentIns().getPayParaList())){
			throw new BusinessException("218023", "入参对象属性[payParaList]不能为空");
		}
	}
}
