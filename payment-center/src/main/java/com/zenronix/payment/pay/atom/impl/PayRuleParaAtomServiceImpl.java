/*
 * Checks input for payment rule parameter records and passes it to PayRuleParaMapper, turning bad
 * input and failed DAO outcomes into BusinessException with a code string. Create clears any
 * caller id, requires PaymentInsId and a non-blank ParameterCode and ParameterName, and reads the
 * generated key back from the same po after the insert. The list queries replace a null condition
 * with an empty object and never return null. Update and delete return the mapper's row count
 * without checking it.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.PayRuleParaAtomService;
import com.zenronix.payment.pay.dao.PayRuleParaMapper;
import com.zenronix.payment.pay.dao.po.PayRuleParaPageReqPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payRuleParaAtomService")
public class PayRuleParaAtomServiceImpl implements PayRuleParaAtomService {
	/**
	 * Used only by the two list queries, to log a mapper exception before it is rethrown as
	 * BusinessException.
	 */
	private final Logger LOGGER = LoggerFactory.getLogger(getClass());

	@Autowired
	private PayRuleParaMapper payRuleParaMapper;
	
	/**
	 * 插入一条支付渠道参数对象,如果入参为空或者必填属性为空,则抛异常;主键值不为空时会被置空
	 */
	@Override
	public Long createPayRulePara(PayRuleParaPo po){
		// validateArg changes the caller's po: any id it carried is set to null before the insert.
		validateArg(po);
		// 插入并返回主键
		int createPayParaRule = payRuleParaMapper.createPayRulePara(po);
		// A count below 1 means no row was written, so the caller gets an exception instead of an
		// id.
		if (createPayParaRule < 1) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_RULE_PAY_PARA时mapper insert方法返回值小于1，插入失败！");
		}
		// The insert is expected to write the generated key back into po; a null id even after a
		// positive count is treated as a DAO failure.
		if (po.getId() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_RULE_PAY_PARA后未返回插入的id");
		}
		return po.getId();
	}
	
	/**
	 * 根据条件查询支付渠道参数,如果po为空则查全部,返回的结果为空则为空集合
	 */
	@Override
	public List<PayRuleParaPo> queryPayRuleParaByCondition(PayRuleParaPo po) {
		if (po == null) {
			po = new PayRuleParaPo();
		}
		List<PayRuleParaPo> queryPayParaRuleByCondition = null;
		// Mapper exceptions are logged and rethrown as BusinessException, so a failed query is not
		// mistaken for a query with no matches.
		try {
			queryPayParaRuleByCondition = payRuleParaMapper.queryPayRuleParaByCondition(po);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(),e);
			throw new BusinessException("RSP_CODE_DAO_ERROR", "查询P_RULE_PAY_PARA失败");
		}
		// A null or empty mapper result becomes a new empty list, so callers can iterate without a
		// null check.
		if (queryPayParaRuleByCondition == null || queryPayParaRuleByCondition.isEmpty()) {
			return new ArrayList<PayRuleParaPo>(); 
		}else {
			return queryPayParaRuleByCondition;
		}
	}
	
	/**
	 * 更新支付渠道参数,返回更新结果,如果po为空或者更新属性ID为空,则抛异常
	 */
	@Override
	public int updatePayRulePara(PayRuleParaPo po) {
		validateArgUpdate(po);
		//执行更新
		int updatePayParaRule = payRuleParaMapper.updatePayRulePara(po);
		// The count is not checked: 0 means no row had that id, and the caller must handle it.
		return updatePayParaRule;
	}
	
	/**
	 * 删除支付渠道参数,返回删除结果,如果po为空或者ID和PaymentInsId都为空,则抛异常
	 */
	@Override
	public int deletePayRulePara(PayRuleParaPo po) {
		// Passes when either Id or PaymentInsId is set; for example, only PaymentInsId=5 is
		// enough, and the mapper decides which rows match.
		validateArgDel(po);
		// 执行删除
		return payRuleParaMapper.deletePayRulePara(po);
	}
	
	/**
	 * 根据ID查询支付渠道参数,如果po为空或者属性ID为空,则抛异常
	 */
	@Override
	public PayRuleParaPo queryPayRuleParaById(PayRuleParaPo po) {
		if(po==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询P_RULE_PAY_PARA入参po对象不能为空");
		}
		if(po.getId()==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询P_RULE_PAY_PARA入参属性ID不能为空");
		}
		// Only the id is copied into a fresh po, so the mapper receives an object that carries the
		// id alone.
		PayRuleParaPo payPo=new PayRuleParaPo();
		payPo.setId(po.getId());
		return payRuleParaMapper.queryPayRuleParaById(payPo);
	}
	
	private void validateArg(PayRuleParaPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_RULE_PAY_PARA入参po对象不能为空");
		} else {
			// Clearing the id lets the insert produce the key that is later read back from po.
			if (po.getId() != null) {
				po.setId(null);
			}
			if (po.getPaymentInsId() == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_RULE_PAY_PARA入参属性PaymentInsId不能为空");
			}
			// trim() makes whitespace-only values such as "  " fail the same way as null or "".
			if (po.getParameterCode() == null||po.getParameterCode().trim().isEmpty()) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_RULE_PAY_PARA入参属性ParameterCode不能为空");
			}
			if (po.getParameterName() == null||po.getParameterName().trim().isEmpty()) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_RULE_PAY_PARA入参属性ParameterName不能为空");
			}
		}
	}

	private void validateArgUpdate(PayRuleParaPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_RULE_PAY_PARA入参po对象不能为空");
		} else {
			if (po.getId() == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_RULE_PAY_PARA入参属性ID不能为空");
			}
		}
	}

	private void validateArgDel(PayRuleParaPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_RULE_PAY_PARA入参po对象不能为空");
		} else {
			// Rejects only when both keys are null; either one alone lets the delete proceed.
			if (po.getId() == null&&po.getPaymentInsId()==null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_RULE_PAY_PARA入参属性Id不能为空");
			}
		}
	}

	@Override
	public List<PayRuleParaPo> queryPayRuleParaWithPage(Page<PayRuleParaPageReqPo> page, PayRuleParaPageReqPo po) {
		if (po == null) {
			po = new PayRuleParaPageReqPo();
		}
		// page must be non-null. It is changed in place, so the caller sees the corrected values;
		// for example, pageNo 0 and pageSize -5 become 1 and 10.
		if (page.getPageNo() < 1) {
			page.setPageNo(1);
		}
		if (page.getPageSize() < 1) {
			page.setPageSize(10);
		}
		List<PayRuleParaPo> queryPayParaRuleByCondition = null;
		try {
			queryPayParaRuleByCondition = payRuleParaMapper.queryPayRuleParaWithPage(page,po);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new BusinessException("RSP_CODE_DAO_ERROR", "分页查询P_RULE_PAY_PARA失败");
		}
		if (queryPayParaRuleByCondition == null || queryPayParaRuleByCondition.isEmpty()) {
			return new ArrayList<PayRuleParaPo>();
		} else {
			return queryPayParaRuleByCondition;
		}
	}
}
