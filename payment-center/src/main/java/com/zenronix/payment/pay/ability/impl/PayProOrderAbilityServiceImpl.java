/*
 * Places a unified payment order through a POST endpoint after checking that the calling business
 * system and the merchant are usable. dealOrder validates busiCode and merchantId, then looks up
 * the business system and needs its state to be "1". Next it loads the merchant by numeric id and
 * needs its flag to be "1". Only then does it call PayProOrderCombService with the business
 * system's id. Each failure returns a response holding just respCode and respDesc rather than
 * throwing, and on success assignment turns the comb result's pay method id into names before the
 * merchant id and name are added.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProOrderAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceRspBo;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.comb.PayProOrderCombService;
import com.zenronix.payment.pay.comb.bo.PayProOrderCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCombServiceRspBo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 统一支付ability服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderAbilityService")
public class PayProOrderAbilityServiceImpl implements PayProOrderAbilityService {

	private final static Logger LOGGER = LoggerFactory.getLogger(PayProOrderAbilityService.class);
	
	private static final String SERVICE_NAME = "统一支付ability服务";
	
	@Autowired
	private PayProOrderCombService payProOrderCombService;
	@Autowired
	private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	@Autowired
	private PaymentInsAtomService paymentInsAtomService;
	@Autowired
	private PayMethodAtomService payMethodAtomService;
	
	/**
	 * 统一支付ability服务
	 */
	@PostMapping("dealOrder")
	@Override
	public PayProOrderAbilityServiceRspBo dealOrder(@RequestBody PayProOrderAbilityServiceReqBo reqBo) {
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug(SERVICE_NAME+"->入参："+JSON.toJSONString(reqBo));
		}
		PayProOrderAbilityServiceRspBo retBo=new PayProOrderAbilityServiceRspBo();
		//入参校验
		String validateArgStr = validateArg(reqBo);
		// Validation failures use code 213010, while every later failure uses 214019, so callers
		// can tell bad input from a failed lookup or order.
		if(!StringUtils.isEmpty(validateArgStr)){
			retBo.setRespCode("213010");
			retBo.setRespDesc("入参校验失败："+validateArgStr);
			return retBo;
		}
		
		String busiCode = reqBo.getBusiCode();
		
		//根据业务系统编码查询业务系统信息
		PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
		// The lookup must report "0000" and the business system must have state "1"; any other
		// state counts as no longer valid.
		if(!"0000".equals(busiCodeRspBo.getRespCode())){
			retBo.setRespCode("214019");
			retBo.setRespDesc("查询业务系统失败:"+busiCodeRspBo.getRespDesc());
			return retBo;
		}
		if(!"1".equals(busiCodeRspBo.getState())){
			retBo.setRespCode("214019");
			retBo.setRespDesc("该业务系统("+busiCode+")已失效");
			return retBo;
		}
		
		// validateArg only checks that merchantId is non-empty, so a non-numeric value such as
		// "abc" makes Long.valueOf below throw NumberFormatException, which is not caught here.
		String merchantId = reqBo.getMerchantId();
		
		//根据商户ID查询商户信息
		MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(merchantId));
		
		// No merchant row and a flag other than "1" are reported with separate messages that both
		// carry the merchant id.
		if(null==merChantInfo){
			retBo.setRespCode("214019");
			retBo.setRespDesc("未查询到商户["+merchantId+"]的信息");
			return retBo;
		}
		
		if(!"1".equals(merChantInfo.getFlag())){
			retBo.setRespCode("214019");
			retBo.setRespDesc("商户["+merchantId+"]未启用");
			return retBo;			
		}
		
		PayProOrderCombServiceReqBo combReqBo=new PayProOrderCombServiceReqBo();
		BeanUtils.copyProperties(reqBo, combReqBo);
		// The comb service gets the business system's internal id from the lookup, not the
		// busiCode the caller sent.
		combReqBo.setBusiId(busiCodeRspBo.getBusiId().toString());
		// 执行统一支付comb服务
		PayProOrderCombServiceRspBo combRetBo = payProOrderCombService.dealOrder(combReqBo);
		// Only "0000" from the comb service moves on to building the success response, and any
		// other code returns its description under 214019.
		if(!"0000".equals(combRetBo.getRespCode())){
			retBo.setRespCode("214019");
			retBo.setRespDesc(combRetBo.getRespDesc());
			return retBo;
		}
		assignment(combRetBo, retBo);
		// The merchant id and name are set after assignment so the copied comb result cannot
		// overwrite them.
		retBo.setMerchantId(merchantId);
		retBo.setMerchantName(merChantInfo.getMerchantName());
		return retBo;
	}

	/**
	 * 这里说明一下 该服务中的payMethod实际 是payMethodId 但resp中要设置payMethodName
	 * paymentInsId 实际是paymentInsId 但resp中要设置paymentInsName
	 *
	 * @param combRetBo
	 * @param retBo
	 */
	private void assignment(PayProOrderCombServiceRspBo combRetBo, PayProOrderAbilityServiceRspBo retBo) {
		BeanUtils.copyProperties(combRetBo, retBo);
		// The comb result names its status respCode and respDesc, so they are mapped onto the
		// response's separate rspCode and rspName fields.
		retBo.setRspCode(combRetBo.getRespCode());
		retBo.setRspName(combRetBo.getRespDesc());
		String payMethod = combRetBo.getPayMethod(); // 此处的实际是payMethodId 但resp中要设置payMethodName
		// When the pay method id is empty, or no pay method row is found, the names stay as copied
		// from the comb result and no institution lookup is made.
		if (!StringUtils.isEmpty(payMethod)) {
			// The pay method id is parsed as a long, so a non-numeric value throws
			// NumberFormatException.
			PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(Long.valueOf(payMethod));
			if(null != methodInfo) {
				retBo.setPayMethod(payMethod);
				retBo.setPayMethodName(methodInfo.getPayMethodName());

				PaymentInsPo paymentInsPo = new PaymentInsPo();
				paymentInsPo.setPaymentInsId(methodInfo.getPaymentInsId());
				// The institution is queried through a PaymentInsPo carrying only the pay method's
				// paymentInsId, and only the first row returned is used.
				List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
				if(!CollectionUtils.isEmpty(paymentInsList)){
					PaymentInsPo paymentInsInfo = paymentInsList.get(0);
					retBo.setPaymentInsId(paymentInsInfo.getPaymentInsId().toString());
					retBo.setPaymentInsName(paymentInsInfo.getPaymentInsName());
				}
			}
		}

	}

	/**
	 * Only null or empty values are rejected, and busiCode is checked before merchantId.
	 */
	private String validateArg(PayProOrderAbilityServiceReqBo reqBo) {
		if(reqBo==null){
			return "入参对象不能为空";
		}
		if(StringUtils.isEmpty(reqBo.getBusiCode())){
			return "入参对象属性busiCode不能为空";
		}
		if(StringUtils.isEmpty(reqBo.getMerchantId())){
			return "入参对象属性'merchantId'不能为空";
		}
		return null;
	}

}
