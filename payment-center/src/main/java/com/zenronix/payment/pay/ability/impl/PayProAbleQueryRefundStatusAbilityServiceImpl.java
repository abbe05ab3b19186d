/*
 * Answers a refund-status query for an order identified by a business system's own order id.
 * queryRefundStatus validates busiCode and oriOrderId and resolves busiCode to an active business
 * system. It then looks up the internal order using that system's busiId together with oriOrderId
 * as the outside order id. The request fields plus the internal orderId go to the combined
 * refund-status service. assignment turns its result into the response, converting Long ids to
 * strings and adding payment method, payment institution and merchant names from their lookup
 * services. Each failure returns respCode "214032" with a reason.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProAbleQueryRefundStatusAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryRefundStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryRefundStatusAbilityRspBo;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.PayProOrderQueryBusiService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.comb.PayAbleQryRefundStatusCombService;
import com.zenronix.payment.pay.comb.bo.PayAbleQryRefundStatusCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleQryRefundStatusCombRspBo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.icbc.util.StringUtils;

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

/**
 * 说明：查询退款状态Ability服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProAbleQueryRefundStatusAbilityService")
public class PayProAbleQueryRefundStatusAbilityServiceImpl implements PayProAbleQueryRefundStatusAbilityService {

	private static final Logger log = LoggerFactory.getLogger(PayProAbleQueryRefundStatusAbilityServiceImpl.class);
	@Autowired
	private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
	@Autowired
	private PayProOrderQueryBusiService payProOrderQueryBusiService;
	@Autowired
	private PayAbleQryRefundStatusCombService payAbleQryRefundStatusCombService;
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	@Autowired
	private PaymentInsAtomService paymentInsAtomService;
	@Autowired
	private PayMethodAtomService payMethodAtomService;


	@PostMapping("queryRefundStatus")
	public PayProAbleQueryRefundStatusAbilityRspBo queryRefundStatus(@RequestBody PayProAbleQueryRefundStatusAbilityReqBo reqBo) {
		if (log.isDebugEnabled()) {
			log.debug("查询退款状态Ability服务入参：{}", JSON.toJSONString(reqBo));
		}
		PayProAbleQueryRefundStatusAbilityRspBo retBo = new PayProAbleQueryRefundStatusAbilityRspBo();
		// A non-empty message from validateArgs means a rule failed; null means all checks passed.
		String validateStr = validateArgs(reqBo);
		if (!StringUtils.isEmpty(validateStr)) {
			retBo.setRespCode("214032");
			retBo.setRespDesc("入参校验失败：" + validateStr);
			return retBo;
		}
		// 查询业务系统ID
		String busiCode = reqBo.getBusiCode();
		PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
		if (!"0000".equals(busiCodeRspBo.getRespCode())) {
			retBo.setRespCode("214032");
			retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
			return retBo;
		}
		// Only state "1" is treated as active; any other state ends the request.
		if (!"1".equals(busiCodeRspBo.getState())) {
			retBo.setRespCode("214032");
			retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
			return retBo;
		}
		Long busiId = busiCodeRspBo.getBusiId();

		PayProOrderQueryBusiReqBo qryOrderBo = new PayProOrderQueryBusiReqBo();
		qryOrderBo.setBusiId(busiId);
		// The caller's original order id is matched as the outside order id within this business
		// system, so the same id under another busiCode finds a different order or none.
		qryOrderBo.setOutOrderId(reqBo.getOriOrderId());
		// 调用PayProOrderQueryBusiService的queryOrderQueryByBusiIdAndOutOrderId方法，查询订单信息
		PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo qryOrderBoRetBo = payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(qryOrderBo);
		if (!"0000".equals(qryOrderBoRetBo.getRespCode())) {
			retBo.setRespCode("214032");
			retBo.setRespDesc("查询订单信息失败:" + qryOrderBoRetBo.getRespDesc());
			return retBo;
		}
		// 调用 PayAbleQryRefundStatusCombService 的queryRefundStatus方法，查询退款状态
		PayAbleQryRefundStatusCombReqBo combReqBo = new PayAbleQryRefundStatusCombReqBo();
		// Copies request fields with matching names and compatible types; orderId is then set from
		// the looked-up order, replacing any copied value.
		BeanUtils.copyProperties(reqBo, combReqBo);
		combReqBo.setOrderId(qryOrderBoRetBo.getOrderId());
		PayAbleQryRefundStatusCombRspBo combRetBo = payAbleQryRefundStatusCombService.queryRefundStatus(combReqBo);
		if (!"0000".equals(combRetBo.getRespCode())) {
			retBo.setRespCode("214032");
			retBo.setRespDesc(combRetBo.getRespDesc());
			return retBo;
		}
		// 赋值
		assignment(combRetBo,retBo);
		return retBo;
	}

	/**
	 * 给返回对象赋值
	 * 	Long类型的orderId转字符串
	 * 	相关ID转名称
	 *
	 * @param combRetBo 入参
	 * @param retBo 出参
	 */
	private void assignment(PayAbleQryRefundStatusCombRspBo combRetBo, PayProAbleQueryRefundStatusAbilityRspBo retBo) {
		// Spring's property copy skips a property when the source type can't be assigned to the
		// target, so the Long ids are not copied onto the String fields and are set by hand below.
		BeanUtils.copyProperties(combRetBo, retBo);
		// For example, an orderId of 1001 becomes "1001"; a null id stays null rather than
		// becoming the text "null".
		retBo.setOrderId(combRetBo.getOrderId() != null ? combRetBo.getOrderId() + "" : null);
		Long merchantId = combRetBo.getMerchantId();
		Long payMethod = combRetBo.getPayMethod();
		// The payment method id and name are set only when the method record exists, so an unknown
		// id leaves both unset.
		if (null != payMethod) {
			// 查询支付方式
			PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(payMethod);
			if (null != methodInfo) {
				// 支付方式Id、支付方式名称
				retBo.setPayMethod(payMethod.toString());
				retBo.setPayMethodName(methodInfo.getPayMethodName());
				// 查询支付机构
				PaymentInsPo paymentInsPo = new PaymentInsPo();
				// The institution is searched by the id stored on the payment method record, and
				// the first match is used; an empty list leaves the institution fields unset.
				paymentInsPo.setPaymentInsId(methodInfo.getPaymentInsId());
				List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
				if (!CollectionUtils.isEmpty(paymentInsList)) {
					PaymentInsPo paymentInsInfo = paymentInsList.get(0);
					// 支付机构Id、支付机构名称
					retBo.setPaymentInsId(paymentInsInfo.getPaymentInsId().toString());
					retBo.setPaymentInsName(paymentInsInfo.getPaymentInsName());
				}
			}
		}
		// The merchant lookup is independent of the payment method branch and runs whenever
		// merchantId is present.
		if (null != merchantId) {
			// 查询商户信息
			MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
			if (null != merChantInfo) {
				// 商户Id、商户名称
				retBo.setMerchantId(merchantId.toString());
				retBo.setMerchantName(merChantInfo.getMerchantName());
			}
		}
	}

	/**
	 * 校验入参
	 * @param reqBo 入参
	 * @return 校验结果
	 */
	private String validateArgs(PayProAbleQueryRefundStatusAbilityReqBo reqBo) {
		// Checks stop at the first failure, so only one missing field is reported per call.
		if (reqBo == null) {
			return "入参对象不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getBusiCode())) {
			return "入参对象属性[busiCode]不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getOriOrderId())) {
			return "入参对象属性[oriOrderId]不能为空";
		}
		return null;
	}
}
