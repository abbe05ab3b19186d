/*
 * Checks a request against the stored setup for one payment institution. It confirms that the
 * institution exists, that every requested pay method is configured for it, that every supplied
 * parameter code is configured for it, and that configured codes are supplied as required.
 * validateArg runs first and rewrites null lists on the request as empty lists, so the main method
 * can use them without null checks. Every failure throws BusinessException, and success returns
 * rspCode "0000".
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayParaRuleAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.ValidatePaymentInsBusiService;
import com.zenronix.payment.pay.busi.bo.ValidatePaymentInsReqBo;
import com.zenronix.payment.pay.busi.bo.ValidatePaymentInsRspBo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PayParaRulePo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("validatePaymentInsBusiService")
public class ValidatePaymentInsBusiServiceImpl implements
		ValidatePaymentInsBusiService {
	
	private Logger log = LoggerFactory.getLogger(ValidatePaymentInsBusiServiceImpl.class);
	
	@Autowired
	private PaymentInsAtomService paymentInsAtomService;
	
	@Autowired
	private PayMethodAtomService payMethodAtomService;
	
	@Autowired
	private PayParaRuleAtomService payParaRuleAtomService;

	@Override
	public ValidatePaymentInsRspBo validatePaymentIns(ValidatePaymentInsReqBo bo) {
		log.info("校验支付机构的支付参数和支付方式是否符合后台配置入参："+JSON.toJSONString(bo));
		// validateArg must run before anything reads the lists, because it swaps null lists for
		// empty ones; without it the isEmpty and addAll calls below could hit null.
		validateArg(bo);
		ValidatePaymentInsRspBo retBo = new ValidatePaymentInsRspBo();
		Long paymentInsId = bo.getPaymentInsId();
		PaymentInsPo qryPaymentInsPo = new PaymentInsPo();
		qryPaymentInsPo.setPaymentInsId(paymentInsId);
		List<PaymentInsPo> queryPaymentInf = paymentInsAtomService.queryPaymentInf(qryPaymentInsPo);
		if(queryPaymentInf.isEmpty()){
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","该支付机构不存在");
		}
		// Only the first matching row is used, and only to put the institution name and id into
		// error messages.
		PaymentInsPo paymentInsPo = queryPaymentInf.get(0);
		PayMethodPo qryPaymethodPo = new PayMethodPo();
		qryPaymethodPo.setPaymentInsId(paymentInsId);
		List<PayMethodPo> queryPayMethod = payMethodAtomService.queryPayMethod(qryPaymethodPo);
		// Configured pay methods are gathered into a set so that each membership check is a hash
		// lookup and duplicate rows collapse.
		Set<Long> qryPaymentSet = new HashSet<Long>();
		for(PayMethodPo po : queryPayMethod){
			qryPaymentSet.add(po.getPayMethod());
		}
		List<Long> payMethodList = bo.getPayMethodList();
		// A null list from the caller also ends up here, because validateArg replaced it with an
		// empty list.
		if(payMethodList.isEmpty()){
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","支付方式列表不能为空");
		}
		// Requested methods are deduplicated, so each is checked once; the first method not
		// configured aborts the whole validation.
		Set<Long> inputPaymentSet = new HashSet<Long>();
		inputPaymentSet.addAll(payMethodList);
		for(Long l : inputPaymentSet){
			if(!qryPaymentSet.contains(l)){
				throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
						"支付机构("+paymentInsPo.getPaymentInsName()+":"+paymentInsPo.getPaymentInsId()+
						")无支付方式："+l);
			}
		}
		//查询支付参数，进行校验
		PayParaRulePo qryPayParaPo = new PayParaRulePo();
		qryPayParaPo.setPaymentInsId(paymentInsId);
		List<PayParaRulePo> queryPayParaRuleByCondition = payParaRuleAtomService.queryPayParaRuleByCondition(qryPayParaPo);
		Set<String> qryAttrSet = new HashSet<String>();
		// With no rules configured, qryAttrSet stays empty: any supplied parameter then fails the
		// next loop, while an empty parameter list passes every check.
		if(!queryPayParaRuleByCondition.isEmpty()){
			for(PayParaRulePo ppo : queryPayParaRuleByCondition){
				qryAttrSet.add(ppo.getParameterCode());
			}
		}
		List<String> payParaList = bo.getPayParaList();
		Set<String> inputParaSet = new HashSet<String>();
		inputParaSet.addAll(payParaList);
		for(String s : inputParaSet){
			if(!qryAttrSet.contains(s)){
				throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
						"支付机构("+paymentInsPo.getPaymentInsName()+":"+paymentInsPo.getPaymentInsId()+
						")无支付参数:"+s);
			}
		}
		// Reverse check that configured codes were supplied. With subFlag "1", only a missing
		// sub_mch_id or sub_appid fails. For example, with {appid, mchid} configured and {appid}
		// supplied, subFlag "1" passes, and any other flag fails on mchid. HashSet order decides
		// which missing code is reported first.
		for(String s : qryAttrSet){
			if("1".equals(bo.getSubFlag())){
				if(!inputParaSet.contains(s)){
					if("sub_mch_id".equals(s)||("sub_appid".equals(s))){
						throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
								"支付机构("+paymentInsPo.getPaymentInsName()+":"+paymentInsPo.getPaymentInsId()+
								")中如下参数为必传："+s);
					}
				}
			}else{
				if(!inputParaSet.contains(s)){
					throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
							"支付机构("+paymentInsPo.getPaymentInsName()+":"+paymentInsPo.getPaymentInsId()+
							")中如下参数为必传："+s);
				}
			}
		}
		retBo.setRspName("支付机构参数和支付方式校验成功");
		retBo.setRspCode("0000");
		log.info("校验支付机构的支付参数和支付方式是否符合后台配置出参："+JSON.toJSONString(retBo));
		return retBo;
	}

	/**
	 * Rejects a null request, a null id, null method entries, and parameter codes that are null or
	 * only whitespace; null lists are written back onto the caller's request object as empty
	 * lists.
	 */
	private void validateArg(ValidatePaymentInsReqBo bo) {
		if(bo == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"验证支付机构方法和参数服务入参bo对象不能为空");
		}
		if(bo.getPaymentInsId()==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"验证支付机构方法和参数服务入参bo对象的属性PaymentInsId不能为空");
         }
		List<Long> payMethodList = bo.getPayMethodList();
		if(payMethodList==null){
			payMethodList = new ArrayList<Long>();
			bo.setPayMethodList(payMethodList);
		}
		for(Long l : payMethodList){
			if(l==null){
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
						"验证支付机构方法和参数服务入参bo对象的属性PayMethodList中的对象不能为空");
			}
		}
		List<String> payParaList = bo.getPayParaList();
		if(payParaList==null){
			payParaList = new ArrayList<String>();
			bo.setPayParaList(payParaList);
		}
		for(String s : payParaList){
			if((s==null)||(s.trim().isEmpty())){
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
						"验证支付机构方法和参数服务入参bo对象的属性PayParaList中的对象不能为空");
			} 
		}
		
		
	}

}
