/*
 * Handles a plain (unencrypted) refund request: it checks the arguments, finds the business system
 * id for the busiCode, passes the refund to the refund comb service and maps that result into the
 * response. The steps run in this order, and any failing step returns early with code 214007 and a
 * description. On success, resultCode is SUCCESS, or SUBMITTED when the comb result lacks a refund
 * transaction id or a trade time.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.comb.PayAbleRefundCombService;
import com.zenronix.payment.pay.comb.bo.PayAbleRefundCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleRefundCombRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 退款服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRefundAbilityService")
public class PayProRefundAbilityServiceImpl implements PayProRefundAbilityService{

	private static final Logger LOG=LoggerFactory.getLogger(PayProRefundAbilityServiceImpl.class);
	
	@Autowired
	private PayAbleRefundCombService payAbleRefundCombService;

	@Autowired
	private PayProQueryInfoBusiSystemByConditionService payProQueryInfoBusiSystemByConditionService;
	
	@Override
	@PostMapping("dealRefund")
	public PayProRefundAbilityRspBo dealRefund(@RequestBody PayProRefundAbilityReqBo reqBo) {
		if(LOG.isDebugEnabled()){
			LOG.debug("payPro退款ability服务入参："+JSON.toJSONString(reqBo));
		}
		PayProRefundAbilityRspBo retBo=new PayProRefundAbilityRspBo();
		// 入参校验
		String validateArgStr = validateArg(reqBo);
		// validateArg returns null when every check passes. StringUtils.isEmpty treats both null
		// and "" as empty, so only a real message stops the request here.
		if(!StringUtils.isEmpty(validateArgStr)){
			retBo.setRespCode("214007");
			retBo.setRespDesc("入参校验失败："+validateArgStr);
			return retBo;
		}
		// 根据业务属性(busiCode)，获取业务系统属性(busiID)
		PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRetBo = payProQueryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(reqBo.getBusiCode());
		// "0000" is the success code that each downstream response is checked against. The literal
		// is on the left, so a null respCode counts as a failure.
		if(!"0000".equals(busiCodeRetBo.getRespCode())){
			retBo.setRespCode("214007");
			retBo.setRespDesc("查询业务系统失败,busiCode:"+reqBo.getBusiCode());
			return retBo;
		}
		// 退款<COMB> payAbleRefundComb
		PayAbleRefundCombReqBo combRefundBo=new PayAbleRefundCombReqBo();
		// This copies the properties whose names match. refundFee is a string on this request but
		// is set separately as a long on the next line.
		BeanUtils.copyProperties(reqBo, combRefundBo);
		// This cannot throw, because validateArg has already parsed the same string. For example,
		// "100" becomes 100L.
		combRefundBo.setRefundFee(Long.parseLong(reqBo.getRefundFee()));
		combRefundBo.setBusiId(busiCodeRetBo.getBusiId());
		PayAbleRefundCombRspBo payAbleRefundCombRspBo = payAbleRefundCombService.dealRefund(combRefundBo);
		if(!"0000".equals(payAbleRefundCombRspBo.getRespCode())){
			retBo.setRespCode("214007");
			retBo.setRespDesc(payAbleRefundCombRspBo.getRespDesc());
			return retBo;
		}
		// The comb response fields are copied first, and the setters below then override or add
		// the fields that differ in name or type.
		BeanUtils.copyProperties(payAbleRefundCombRspBo, retBo);
		retBo.setRefundFee(reqBo.getRefundFee());
		// String concatenation turns the comb refund order id into text for the response.
		retBo.setPayCenterRefundTransOrderId(payAbleRefundCombRspBo.getPayCenterRefundOrderId()+"");
		retBo.setResultCode("SUCCESS");
		retBo.setResultMsg("退款成功");
		retBo.setBusiCode(reqBo.getBusiCode());
		retBo.setRefundRspExtendValue1(payAbleRefundCombRspBo.getWebUrl());
		// 未返回退款流水号或交易时间时，按退款申请已提交处理
		if(StringUtils.isEmpty(payAbleRefundCombRspBo.getRefundTransId()) 
				|| StringUtils.isEmpty(payAbleRefundCombRspBo.getTradeTime())){
			// Missing either value overrides the SUCCESS set above. The refund is then reported
			// only as submitted, not as finished.
			retBo.setResultCode("SUBMITTED");
			retBo.setResultMsg("退款申请提交成功");
		}
		return retBo;
	}

	//参数校验
	private String validateArg(PayProRefundAbilityReqBo reqBo) {
		// The checks run in order, and only the first failing field's message is returned.
		if(reqBo==null){
			return "入参对象不能为空";
		}
		if(StringUtils.isEmpty(reqBo.getBusiCode())){
			return "入参对象属性busiCode不能为空";
		}
		if(StringUtils.isEmpty(reqBo.getOriOutOrderId())){
			return "入参对象属性oriOutOrderId不能为空";
		}
		String refundFee = reqBo.getRefundFee();
		if(StringUtils.isEmpty(refundFee)){
			return "入参对象属性refundFee不能为空";
		}
		// The value must parse as a whole long. "12.5", " 100" and anything past Long.MAX_VALUE
		// are rejected, but a negative such as "-5" passes.
		try{
			Long.parseLong(refundFee);
		}catch(NumberFormatException e){
			return "入参对象属性refundFee必须为数字";
		}
		if(StringUtils.isEmpty(reqBo.getRefundOutOrderId())){
			return "入参对象属性refundOutOrderId不能为空";
		}
		return null;
	}

}
