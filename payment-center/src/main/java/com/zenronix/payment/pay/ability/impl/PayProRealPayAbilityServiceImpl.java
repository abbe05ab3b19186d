/*
 * Handles the "dealRealPay" endpoint, which runs a real payment after a chain of checks. The
 * request is validated, the business system found by busiCode must report state "1", and the
 * merchant must exist with flag "1". Each pre-check failure returns code 214035 with its own
 * description. A comb request is then built with the resolved busiId and numeric merchantId and
 * passed to the comb service. On success the response is filled from the comb result, enriched
 * with pay method and payment institution names, and stamped with merchant details. A comb failure
 * instead copies the comb response over.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProRealPayAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRealPayAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRealPayAbilityServiceRspBo;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.comb.PayProRealPayCombService;
import com.zenronix.payment.pay.comb.bo.PayProRealPayCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProRealPayCombServiceRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.util.PayProRspUtil;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRealPayAbilityService")
public class PayProRealPayAbilityServiceImpl implements PayProRealPayAbilityService {

	private static final Logger log = LoggerFactory.getLogger(PayProRealPayAbilityServiceImpl.class);

	@Autowired
	private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	@Autowired
	private PayProRealPayCombService payProRealPayCombService;
	@Autowired
	private PayMethodAtomService payMethodAtomService;
	@Autowired
	private PaymentInsAtomService paymentInsAtomService;

	@Override
	@PostMapping("dealRealPay")
	public PayProRealPayAbilityServiceRspBo dealRealPay(@RequestBody PayProRealPayAbilityServiceReqBo reqBo) {

		log.info("===========支付中心-特殊业务-实付服务，入参：{}", JSON.toJSONString(reqBo));

		// Starts from the response built by PayProRspUtil.generateSucRspBo. Every failure branch
		// below overwrites its code and description.
		PayProRealPayAbilityServiceRspBo retBo =
				PayProRspUtil.generateSucRspBo(PayProRealPayAbilityServiceRspBo.class);

		//校验入参
		String validateStr = validateArgs(reqBo);
		if (!StringUtils.isEmpty(validateStr)) {
			log.error("入参校验失败：{}", validateStr);
			retBo.setRespCode("214035");
			retBo.setRespDesc("入参校验失败：" + validateStr);
			return retBo;
		}
		//业务系统校验
		String busiCode = reqBo.getBusiCode();
		PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo =
				queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
		// A lookup failure and an inactive system are separate checks: a lookup can succeed yet
		// report a state other than "1".
		if (!"0000".equals(busiCodeRspBo.getRespCode())) {
			retBo.setRespCode("214035");
			retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
			return retBo;
		}

		if (!"1".equals(busiCodeRspBo.getState())) {
			retBo.setRespCode("214035");
			retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
			return retBo;
		}

		//商户校验
		Long merchantId = Long.valueOf(reqBo.getMerchantId());
		MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
		if (null == merChantInfo) {
			retBo.setRespCode("214035");
			retBo.setRespDesc("未查询到商户[" + merchantId + "]的信息");
			return retBo;
		}

		if (!"1".equals(merChantInfo.getFlag())) {
			retBo.setRespCode("214035");
			retBo.setRespDesc("商户[" + merchantId + "]未启用");
			return retBo;
		}

		//参数组装
		PayProRealPayCombServiceReqBo combReqBo = new PayProRealPayCombServiceReqBo();
		// The copy runs first, then busiId and merchantId are set explicitly. The numeric
		// merchantId differs in type from the request's text value, so the copy cannot carry it.
		BeanUtils.copyProperties(reqBo, combReqBo);
		combReqBo.setBusiId(busiCodeRspBo.getBusiId());
		combReqBo.setMerchantId(merchantId);

		//点击支付
		PayProRealPayCombServiceRspBo combRetBo = payProRealPayCombService.dealRealPay(combReqBo);
		// On failure, every matching property of the comb response, including its code and
		// description, replaces the success defaults.
		if (!"0000".equals(combRetBo.getRespCode())) {
			BeanUtils.copyProperties(combRetBo, retBo);
			return retBo;
		}

		//赋值
		assignment(combRetBo, retBo);
		// Merchant id and name are set after assignment so they take precedence over anything the
		// comb copy wrote.
		retBo.setMerchantId(reqBo.getMerchantId());
		retBo.setMerchantName(merChantInfo.getMerchantName());

		return retBo;
	}

	/**
	 * 方法描述 入参校验
	 *
	 * @param reqBo
	 * @return java.lang.String
	 */
	private String validateArgs(PayProRealPayAbilityServiceReqBo reqBo) {

		//公共校验
		String result = ArgValidator.validateArg(reqBo);
		if (!StringUtils.isEmpty(result)) {
			return result;
		}

		//自定义校验
		if (PayProConstants.PayMethod.CNNC_CQT_REAL_PAY.getPayMethod().toString().equals(reqBo.getPayMethod())) {
			if (StringUtils.isEmpty(reqBo.getNotifyUrl())) {
				return "当支付方式为：财企通实付时，回调地址[notifyUrl]必传";
			}
		}

		return null;
	}

	/**
	 * 方法描述 组装返回信息
	 *
	 * @param combRetBo
	 * @param retBo
	 * @return void
	 */
	private void assignment(PayProRealPayCombServiceRspBo combRetBo, PayProRealPayAbilityServiceRspBo retBo) {

		//支付方式
		String payMethod = combRetBo.getPayMethod();
		BeanUtils.copyProperties(combRetBo, retBo);

		// Enrichment is best-effort: an empty pay method, an unknown method id, or no institution
		// rows leave retBo as copied, and the payment still counts as successful.
		if (!org.springframework.util.StringUtils.isEmpty(payMethod)) {
			PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(Long.valueOf(payMethod));
			if (null != methodInfo) {
				retBo.setPayMethod(payMethod);
				retBo.setPayMethodName(methodInfo.getPayMethodName());
				PaymentInsPo paymentInsPo = new PaymentInsPo();
				paymentInsPo.setPaymentInsId(methodInfo.getPaymentInsId());
				List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
				if (!CollectionUtils.isEmpty(paymentInsList)) {
					// When the query returns several institutions, only the first is used.
					PaymentInsPo paymentInsInfo = paymentInsList.get(0);
					retBo.setPaymentInsId(paymentInsInfo.getPaymentInsId().toString());
					retBo.setPaymentInsName(paymentInsInfo.getPaymentInsName());
				}
			}
		}
	}

}
