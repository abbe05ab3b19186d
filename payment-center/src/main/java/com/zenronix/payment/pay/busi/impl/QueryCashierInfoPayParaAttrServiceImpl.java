/*
 * Builds the payment-parameter set a cashier needs for one merchant and one pay method. It checks
 * that the merchant exists and finds the merchant's pay-parameter config through the
 * merchant–pay-method relation. It requires that config's state to be "1" and then loads the
 * config's attributes. For a sub-merchant, the attributes resolved the same way for its main
 * merchant are appended. Business failures return code 8888 with a message, missing arguments
 * throw BusinessException from validateArg, and sortDate turns the config and attributes into the
 * response with string ids.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.constant.PayConfigConstants;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("queryCashierInfoPayParaAttrService")
public class QueryCashierInfoPayParaAttrServiceImpl  implements QueryCashierInfoPayParaAttrService {
	private static final Logger log = LoggerFactory.getLogger(QueryCashierInfoPayParaAttrServiceImpl.class);
	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
	@Autowired
	private PayParaInfoAtomService payParaInfoAtomService;
	
	@Autowired
	private PayParaInfoAttrAtomService payParaInfoAttrAtomService;
	
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;

	@Override
	public QueryCashierInfoPayParaAttrRspBo queryPayParaAttr(QueryCashierInfoPayParaAttrReqBo bo) {
		log.info("查询支付参数信息入参："+ bo);
		// This must run first, because the Long.valueOf calls below assume merchantId and
		// payMethod are non-blank. Non-numeric values still throw NumberFormatException.
		validateArg(bo);

		String merchantId= bo.getMerchantId();
		MerChantInfoPo qryMerchantPo = new MerChantInfoPo();
		qryMerchantPo.setMerchantId(Long.valueOf(merchantId));

		QueryCashierInfoPayParaAttrRspBo retBo = new QueryCashierInfoPayParaAttrRspBo();
		List<MerChantInfoPo> queryMerChantInfoByCondition = merchantInfoAtomService.queryMerChantInfoByCondition(qryMerchantPo);
		if(queryMerChantInfoByCondition.isEmpty()) {
			retBo.setRspCode("8888");
			retBo.setRspName("查询商户支付参数错误：商户  "+merchantId+" 不存在");
			return retBo;
		}

		// Sub-merchants also inherit the attributes configured on their main merchant
		List<PayParaInfoAttrPo> queryAttrByMethodAndMerchantId = new ArrayList<>();
		// Only the first matching merchant record decides the type and the main merchant id.
		Integer merchantType = queryMerChantInfoByCondition.get(0).getMerchantType();
		if(PayConfigConstants.MERCHANT_TYPE_SUB.equals(merchantType)) {
			Long mainMerchantId = queryMerChantInfoByCondition.get(0).getMainMerchantId();
			// The main merchant's attributes are fetched before the sub-merchant's own config is
			// checked. They are dropped whenever a later step returns 8888.
			queryAttrByMethodAndMerchantId = queryAttrByMethodAndMerchantId(mainMerchantId,Long.valueOf(bo.getPayMethod()));
		}

		MerchantPayMethodRelPo mpmrPo = new  MerchantPayMethodRelPo();
		mpmrPo.setPayMethod(Long.valueOf(bo.getPayMethod()));
		mpmrPo.setMerchantId(Long.valueOf(bo.getMerchantId()));

		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(mpmrPo);

		if(queryMerchantPayMethodRelByCondition.isEmpty()){
			retBo.setRspCode("8888");
			retBo.setRspName("此商户("+bo.getMerchantId()+")未配置该支付方式");
			return retBo;
		}
		
		// If several relation rows match, only the first row's payParaId is used.
		Long payParaId = queryMerchantPayMethodRelByCondition.get(0).getPayParaId();
		
		PayParaInfoPo qryParaPo = new PayParaInfoPo();
		
		qryParaPo.setPayParaId(payParaId);
		List<PayParaInfoPo> queryPayParaInfoByCondition = payParaInfoAtomService.queryPayParaInfoByCondition(qryParaPo);
		
		if(queryPayParaInfoByCondition.isEmpty()){
			retBo.setRspCode("8888");
			retBo.setRspName("该支付配置("+payParaId+")不存在");
			return retBo;
		}
		
		// The state is compared after trimming, so "1 " still counts as active. Any other state
		// returns the same "does not exist" message as a missing config.
		if(!"1".equals(queryPayParaInfoByCondition.get(0).getState().trim())){
			retBo.setRspCode("8888");
			retBo.setRspName("该支付配置("+payParaId+")不存在");
			return retBo;
		}
		
		
		
		PayParaInfoPo payParaInfoPo = queryPayParaInfoByCondition.get(0);
		
		PayParaInfoAttrPo qryAttrPo = new PayParaInfoAttrPo();
		qryAttrPo.setPayParaId(payParaInfoPo.getPayParaId());
		List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition = payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(qryAttrPo);
		// The merchant's own attributes must be non-empty, so inherited main-merchant attributes
		// alone never satisfy the request.
		if(queryPayParaInfoAttrByCondition.isEmpty()) {
			retBo.setRspCode("8888");
			retBo.setRspName("未查询到商户("+bo.getMerchantId()+")详细参数配置");
			return retBo;
		}
		// Inherited attributes are appended after the merchant's own, and nothing is deduplicated.
		// For example, own [a, b] plus main [b, c] gives [a, b, b, c].
		queryPayParaInfoAttrByCondition.addAll(queryAttrByMethodAndMerchantId);
		return sortDate(payParaInfoPo,queryPayParaInfoAttrByCondition);
	}

	/**
	 * Repeats the relation, config, active-state and attribute checks from queryPayParaAttr for
	 * the main merchant. Every failure returns an empty list instead of 8888, so a misconfigured
	 * main merchant never fails the sub-merchant's request.
	 */
	private List<PayParaInfoAttrPo> queryAttrByMethodAndMerchantId(Long merchantId,Long payMethod) {
		MerchantPayMethodRelPo mpmrPo = new  MerchantPayMethodRelPo();
		mpmrPo.setPayMethod(payMethod);
		mpmrPo.setMerchantId(merchantId);

		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(mpmrPo);

		if(queryMerchantPayMethodRelByCondition.isEmpty()){
			return new ArrayList<>();
		}

		Long payParaId = queryMerchantPayMethodRelByCondition.get(0).getPayParaId();

		PayParaInfoPo qryParaPo = new PayParaInfoPo();

		qryParaPo.setPayParaId(payParaId);
		List<PayParaInfoPo> queryPayParaInfoByCondition = payParaInfoAtomService.queryPayParaInfoByCondition(qryParaPo);

		if(queryPayParaInfoByCondition.isEmpty()){
			return new ArrayList<>();
		}

		if(!"1".equals(queryPayParaInfoByCondition.get(0).getState().trim())){
			return new ArrayList<>();
		}



		PayParaInfoPo payParaInfoPo = queryPayParaInfoByCondition.get(0);

		PayParaInfoAttrPo qryAttrPo = new PayParaInfoAttrPo();
		qryAttrPo.setPayParaId(payParaInfoPo.getPayParaId());
		List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition = payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(qryAttrPo);
		if(queryPayParaInfoAttrByCondition.isEmpty()) {
			return new ArrayList<>();
		}
		return queryPayParaInfoAttrByCondition;
	}

	/**
	 * No sorting happens here. The config's matching properties are copied onto the response, then
	 * the Long ids are overwritten as strings, where a null Long becomes the text "null".
	 */
	private QueryCashierInfoPayParaAttrRspBo sortDate(PayParaInfoPo payParaInfoPo, List<PayParaInfoAttrPo> list) {
		QueryCashierInfoPayParaAttrRspBo retBo = new QueryCashierInfoPayParaAttrRspBo();
		BeanUtils.copyProperties(payParaInfoPo, retBo);
		retBo.setPayParaId(payParaInfoPo.getPayParaId()+"");
		retBo.setPaymentInsId(payParaInfoPo.getPaymentInsId()+"");
		PayParaInfoAttrBo bo = null;
		List<PayParaInfoAttrBo> retList= new ArrayList<PayParaInfoAttrBo>(); 
		for(PayParaInfoAttrPo po : list) {
			bo = new PayParaInfoAttrBo();
			BeanUtils.copyProperties(po, bo);
			// Ids are set explicitly as strings after the bulk copy, which handles only properties
			// whose types are compatible.
			bo.setAttrId(po.getAttrId()+"");
			bo.setPayParaId(po.getPayParaId()+"");
			retList.add(bo);
		}
		retBo.setInfoPayParaAttrList(retList);
		retBo.setRspCode("0000");
		retBo.setRspName("查询支付参数成功");
		return retBo;
	}

	/**
	 * Blank means empty after trimming, and each failure throws rather than returning 8888, so bad
	 * arguments surface as exceptions to the caller.
	 */
	private void validateArg(QueryCashierInfoPayParaAttrReqBo bo) {
		if(bo==null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","查询支付参数入参bo对象不能为空");
		}
		if(bo.getMerchantId()==null || (bo.getMerchantId().trim().isEmpty())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","查询支付参数入参bo对象属性MerchantId不能为空");
		}
		if(bo.getPayMethod()==null || (bo.getPayMethod().trim().isEmpty())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","查询支付参数入参bo对象属性PayMethod不能为空");
		}
	}
}
