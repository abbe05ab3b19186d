/*
 * Returns a merchant's payment parameters for one pay method as a map from attrCode to attrValue.
 * checkInputParas requires payMethod and at least one of orderId or merchantId. When merchantId is
 * absent, the merchant is looked up from the order through PayOrderBusiService, so orderId must
 * then parse as a long. The parameter list from QueryCashierInfoPayParaAttrService must be present
 * and non-empty; otherwise a BusinessException is thrown.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.QueryPayParametersAbilityService;
import com.zenronix.payment.pay.ability.bo.QueryPayParametersAbilityReqBO;
import com.zenronix.payment.pay.ability.bo.QueryPayParametersAbilityRspBO;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.QueryPayParametersAbilityService" )
public class QueryPayParametersAbilityServiceImpl implements QueryPayParametersAbilityService {
	
	@Autowired
	private PayOrderBusiService payOrderBusiService;
	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

	@Override
	@PostMapping(value = "queryPayParameters")
	public QueryPayParametersAbilityRspBO queryPayParameters(@RequestBody QueryPayParametersAbilityReqBO req) {
		checkInputParas(req);
		// merchantId takes precedence: when it is given, orderId is ignored. When it is not,
		// Long.valueOf cannot fail here because checkInputParas has already parsed the same value.
		if(StringUtils.isEmpty(req.getMerchantId())){
			PayOrderRspBo orderInfo = payOrderBusiService.selectOrderByOrderId(Long.valueOf(req.getOrderId()));
			if(!"0000".equals(orderInfo.getRspCode())){
				throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取支付参数根据订单id【ORDER_ID="+req.getOrderId()+"】查询不到订单信息！");
			}
			if(StringUtils.isEmpty(orderInfo.getMerchantId())){
				throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取支付参数根据订单id【ORDER_ID="+req.getOrderId()+"】查询到订单信息中无商户号！");
			}
			// The resolved merchant is written back into the request, so the parameter query and
			// the error messages below use a single merchantId.
			req.setMerchantId(String.valueOf(orderInfo.getMerchantId()));
		}
		QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
		paraReq.setMerchantId(req.getMerchantId());
		paraReq.setPayMethod(req.getPayMethod());
		QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
		// Both a null response and any code other than "0000" are reported as a configuration
		// lookup failure.
		if(paraInfo == null || !"0000".equals(paraInfo.getRspCode())){
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取支付参数根据商户号【"+req.getMerchantId()+"】查询支付参数配置失败！");
		}
		if(paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1){
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取支付参数根据商户号【"+req.getMerchantId()+"】查询无支付参数配置！");
		}
		
		Map<String, String> payParameters = new HashMap<>();
		// A repeated attrCode keeps only the last value; for example, two entries with the same
		// code and values a then b leave b in the map.
		for(PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()){
			payParameters.put(para.getAttrCode(), para.getAttrValue());
		}
		
		QueryPayParametersAbilityRspBO rsp = new QueryPayParametersAbilityRspBO();
		rsp.setRspCode("0000");
		rsp.setRspName("查询支付参数成功");
		rsp.setPayParameters(payParameters);
		return rsp;
	}

	/**
	 * Checks run in this order: null request, both ids empty, orderId format (tested only when
	 * merchantId is empty), then payMethod. So orderId "12a" with merchantId "M1" passes because
	 * orderId is never parsed, while orderId " " without a merchantId fails the format check.
	 */
	private void checkInputParas(QueryPayParametersAbilityReqBO req) {
		if(req == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参不能为空！");
		}
		if(StringUtils.isEmpty(req.getOrderId()) && StringUtils.isEmpty(req.getMerchantId())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "获取支付参数入参【orderId】、【merchantId】不能同时为空！");
		}
		if(StringUtils.isEmpty(req.getMerchantId())){
			try {
				Long.valueOf(req.getOrderId());
			} catch (NumberFormatException e) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "获取支付参数入参【orderId】格式不正确！");
			}
		}
		if(StringUtils.isEmpty(req.getPayMethod())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "获取支付参数入参【payMethod】不能为空！");
		}
	}

}
