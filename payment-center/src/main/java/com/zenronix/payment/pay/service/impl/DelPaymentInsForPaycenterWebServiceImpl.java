/*
 * Exposes three POST endpoints that delete a payment institution or parts of it: the whole
 * institution with its pay methods and pay rule parameters, a single pay rule parameter, or a
 * single pay method. Each endpoint first runs its own private validator, which logs and throws
 * BusinessException for a null body or an empty ID field. It then confirms through
 * paymentInsAtomService that the institution exists and returns 8888 if it does not. Deletes run
 * only after these checks, and 0000 is set last. String IDs are parsed with Long.valueOf, so
 * non-numeric input raises NumberFormatException.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayRuleParaAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.DelPaymentInsForPaycenterWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.req.DelPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.DelPaymentInsPayRuleParaWebReqBo;
import com.zenronix.payment.pay.web.service.DelPaymentInsForPaycenterWebService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.DelPaymentInsForPaycenterWebService")
public class DelPaymentInsForPaycenterWebServiceImpl implements DelPaymentInsForPaycenterWebService {
	private static final Logger log = LoggerFactory.getLogger(DelPaymentInsForPaycenterWebServiceImpl.class);
	/**
	 * SERVICE and SERVICE_NAME appear only as prefixes in log lines.
	 */
	private static String SERVICE = "DelPaymentInsForPaycenterWebService";
	private static String SERVICE_NAME = "支付中心自用删除支付机构web服务";
	
	/**
	 * Every endpoint uses this to check that the institution exists; only deletePaymentInsBaseInfo
	 * also deletes through it.
	 */
	@Autowired
	private PaymentInsAtomService paymentInsAtomService;
	@Autowired
	private PayRuleParaAtomService payRuleParaAtomService;
	@Autowired
	private PayMethodAtomService payMethodAtomService;
	
	/**
	 * Removes an institution in three steps: its institution row, then each pay method found under
	 * its paymentInsId, then each pay rule parameter found under the same ID. The child lists are
	 * looked up by paymentInsId in their own tables, so deleting the institution row first does
	 * not hide them.
	 */
	@PostMapping("deletePaymentInsBaseInfo")
	public BaseRspInfoBO deletePaymentInsBaseInfo(@RequestBody DelPaymentInsForPaycenterWebServiceReqBo reqbo){
		log.info(SERVICE_NAME+" -> "+SERVICE+" : 删除支付机构ID和名称、入参req ："+JSON.toJSONString(reqbo));
		this.validateArg(reqbo);
		BaseRspInfoBO rspBo = new BaseRspInfoBO();
		
		PaymentInsPo qryPayPo = new PaymentInsPo();
		// The same qryPayPo serves both the existence query and the delete below, so the delete
		// condition is exactly the paymentInsId that was checked.
		qryPayPo.setPaymentInsId(Long.valueOf(reqbo.getPaymentInsId()));
		List<PaymentInsPo> paymentL = paymentInsAtomService.queryPaymentInf(qryPayPo);
		if(CollectionUtils.isEmpty(paymentL)){
			log.info(SERVICE_NAME+" -> "+SERVICE+"失败 ：该支付机构信息在数据库中不存在，支付机构ID为："+reqbo.getPaymentInsId());
			rspBo.setRspCode("8888");
			rspBo.setRspName("该支付机构不存在");
			return rspBo;
		}
		
		paymentInsAtomService.deletePaymentInf(qryPayPo);
		// Only the first returned institution row is logged.
		log.info(SERVICE+" -> 删除支付机构信息："+paymentL.get(0));
		
		PayMethodPo qryPmPo = new PayMethodPo();
		qryPmPo.setPaymentInsId(Long.valueOf(reqbo.getPaymentInsId()));
		List<PayMethodPo> payMethodList = payMethodAtomService.queryPayMethod(qryPmPo);
		for(PayMethodPo temp:payMethodList){
			PayMethodPo delPmPo  = new PayMethodPo();
			// The delete PO carries only the payMethod value, without the institution ID.
			delPmPo.setPayMethod(temp.getPayMethod());
			payMethodAtomService.deletePayMethodByMethod(delPmPo);
		}
		
		PayRuleParaPo qryParaPo = new PayRuleParaPo();
		qryParaPo.setPaymentInsId(Long.valueOf(reqbo.getPaymentInsId()));
		List<PayRuleParaPo> payRuleParaPoList = payRuleParaAtomService.queryPayRuleParaByCondition(qryParaPo);
		// Each rule parameter is deleted by its own id; an empty list leaves the loop without
		// deleting anything.
		for(PayRuleParaPo temp:payRuleParaPoList){
			PayRuleParaPo delPo = new PayRuleParaPo();
			delPo.setId(temp.getId());
			payRuleParaAtomService.deletePayRulePara(delPo);
		}
		
		rspBo.setRspCode("0000");
		rspBo.setRspName("删除支付机构成功");
		return rspBo;
	}
	
	/**
	 * Guards deletePaymentInsBaseInfo. It rejects a null body or an empty paymentInsId before any
	 * Long.valueOf parse runs.
	 */
	private void validateArg(DelPaymentInsForPaycenterWebServiceReqBo bo){
		if(bo==null){
			log.info("支付中心自用删除支付机构业务服务异常：入参po对象不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
		}
		if(StringUtils.isEmpty(bo.getPaymentInsId())){
			log.info("支付中心自用删除支付机构业务服务异常：入参po对象属性PaymentInsId不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付机构ID不能为空");
		}
	}
	
	/**
	 * Deletes one pay rule parameter. The institution must exist, and a parameter with this id
	 * must be found under that paymentInsId. A paraId that belongs to another institution
	 * therefore returns 8888. Once both checks pass, the delete is keyed by the parameter id
	 * alone.
	 */
	@PostMapping("deletePaymentInsPayRulePara")
	public BaseRspInfoBO deletePaymentInsPayRulePara(@RequestBody DelPaymentInsPayRuleParaWebReqBo reqBo){
		log.info(SERVICE_NAME+" -> "+SERVICE+" : 删除支付机构支付参数、入参req ："+JSON.toJSONString(reqBo));
		this.validateArgWithPayRulePara(reqBo);
		BaseRspInfoBO rspBo = new BaseRspInfoBO();
		
		PaymentInsPo qryPayPo = new PaymentInsPo();
		qryPayPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
		List<PaymentInsPo> paymentL = paymentInsAtomService.queryPaymentInf(qryPayPo);
		if(CollectionUtils.isEmpty(paymentL)){
			log.info(SERVICE_NAME+" -> "+SERVICE+"失败 ：该支付机构信息在数据库中不存在，支付机构ID为："+reqBo.getPaymentInsId());
			rspBo.setRspName("该支付机构不存在");
			rspBo.setRspCode("8888");
			return rspBo;
		}
		
		PayRuleParaPo qryParaPo = new PayRuleParaPo();
		qryParaPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
		// paraId must be numeric; Long.valueOf throws on anything else.
		qryParaPo.setId(Long.valueOf(reqBo.getParaId()));
		List<PayRuleParaPo> qryParaList = payRuleParaAtomService.queryPayRuleParaByCondition(qryParaPo);
		if(CollectionUtils.isEmpty(qryParaList)){
			rspBo.setRspCode("8888");
			rspBo.setRspName("该支付参数不存在,删除失败");
			return rspBo;
		}
		PayRuleParaPo delPo = new PayRuleParaPo();
		delPo.setId(Long.valueOf(reqBo.getParaId()));
		payRuleParaAtomService.deletePayRulePara(delPo);
		rspBo.setRspCode("0000");
		rspBo.setRspName("删除支付机构成功");
		return rspBo;
	}
	
	/**
	 * Requires paymentInsId and paraId to be non-empty. Both are parsed as longs later, so an
	 * empty value would otherwise fail there.
	 */
	private void validateArgWithPayRulePara(DelPaymentInsPayRuleParaWebReqBo reqBo){
		if(reqBo==null){
			log.info("支付中心自用删除支付机构业务服务异常：入参bo对象不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
		}
		if(StringUtils.isEmpty(reqBo.getPaymentInsId())){
			log.info("支付中心自用删除支付机构业务服务异常：入参bo对象属性PaymentInsId不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付机构ID不能为空");
		}
		if(StringUtils.isEmpty(reqBo.getParaId())){
			log.info("支付中心自用删除支付机构业务服务异常：入参bo对象属性paraId不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付参数ID不能为空");
		}
	}

	/**
	 * Deletes one pay method. The institution must exist, and a pay method row matching both
	 * paymentInsId and payMethod must be found; otherwise 8888 is returned.
	 */
	@PostMapping("deletePaymentInsPayMethod")
	public BaseRspInfoBO deletePaymentInsPayMethod(@RequestBody DelPaymentInsPayMethodWebReqBo reqBo){
		log.info(SERVICE_NAME+" -> "+SERVICE+" : 删除支付机构支付方式、入参req ："+JSON.toJSONString(reqBo));
		this.validateArgWithPayMethod(reqBo);
		BaseRspInfoBO rspBo = new BaseRspInfoBO();
		
		PaymentInsPo qryPayPo = new PaymentInsPo();
		qryPayPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
		List<PaymentInsPo> paymentL = paymentInsAtomService.queryPaymentInf(qryPayPo);
		if(CollectionUtils.isEmpty(paymentL)){
			rspBo.setRspName("该支付机构不存在");
			rspBo.setRspCode("8888");
			log.info(SERVICE_NAME+" -> "+SERVICE+"失败 ：该支付机构信息在数据库中不存在，支付机构ID为："+reqBo.getPaymentInsId());
			return rspBo;
		}
		
		PayMethodPo qryPmPo = new PayMethodPo();
		qryPmPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
		qryPmPo.setPayMethod(Long.valueOf(reqBo.getPayMethod()));
		List<PayMethodPo> payMethodList = payMethodAtomService.queryPayMethod(qryPmPo);
		if(CollectionUtils.isEmpty(payMethodList)){
			rspBo.setRspCode("8888");
			rspBo.setRspName("支付机构的该支付方式不存在，无法删除");
			return rspBo;
		}
		PayMethodPo delPmPo = new PayMethodPo();
		// The existence check used both IDs, but the delete PO carries only payMethod.
		delPmPo.setPayMethod(Long.valueOf(reqBo.getPayMethod()));
		payMethodAtomService.deletePayMethodByMethod(delPmPo);
		rspBo.setRspCode("0000");
		rspBo.setRspName("成功");
		return rspBo;
	}
	
	/**
	 * Requires paymentInsId and payMethod to be non-empty before either is parsed with
	 * Long.valueOf.
	 */
	private void validateArgWithPayMethod(DelPaymentInsPayMethodWebReqBo reqBo){
		if(reqBo==null){
			log.info("支付中心自用删除支付机构业务服务异常：入参bo对象不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
		}
		if(StringUtils.isEmpty(reqBo.getPaymentInsId())){
			log.info("支付中心自用删除支付机构业务服务异常：入参bo对象属性PaymentInsId不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付机构ID不能为空");
		}
		if(StringUtils.isEmpty(reqBo.getPayMethod())){
			log.info("支付中心自用删除支付机构业务服务异常：入参bo对象属性payMethod不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付方式payMethod不能为空");
		}
	}
}
