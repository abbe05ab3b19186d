/*
 * Validates and forwards create, query, update and delete calls for payment parameter attribute
 * records to PayParaInfoAttrMapper, each record tied to a parent by payParaId. Single-record
 * update and delete address a row by attrId. deletePayParaInfoAttrByParaId instead removes rows by
 * payParaId through the mapper's condition delete.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.dao.PayParaInfoAttrMapper;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 支付参数属性原子服务
 */
@Service("payParaInfoAttrAtomService")
public class PayParaInfoAttrAtomServiceImpl implements PayParaInfoAttrAtomService {

	private static final Logger logger = LoggerFactory.getLogger(PayParaInfoAttrAtomServiceImpl.class);
	
	@Autowired
	private PayParaInfoAttrMapper payParaInfoAttrMapper;
	
	/**
	 * Throws RSP_CODE_DAO_ERROR when the insert reports fewer than 1 row. Otherwise it returns
	 * that row count, not a generated key.
	 */
	@Override
	public int createPayParaInfoAttr(PayParaInfoAttrPo po) {
		this.varlidateCreateArg(po);
		
		int createPayParaInfoAttr = this.payParaInfoAttrMapper.createPayParaInfoAttr(po);
		if(createPayParaInfoAttr < 1){
			logger.error("插入P_INFO_PAY_PARA_ATTR时mapper返回数字小于1");
			throw new BusinessException("RSP_CODE_DAO_ERROR","插入P_INFO_PAY_PARA_ATTR表，insert sql语句返回的值小于1，没有成功插入数据！");
		}
		return createPayParaInfoAttr;
	}

	/**
	 * A null condition becomes an empty PayParaInfoAttrPo, and a null or empty mapper result
	 * becomes a new empty list.
	 */
	@Override
	public List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition(PayParaInfoAttrPo po) {
		List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition;
		if(po == null){
			po = new PayParaInfoAttrPo();
		}
		
		queryPayParaInfoAttrByCondition = this.payParaInfoAttrMapper.queryPayParaInfoAttrByCondition(po);
		if(queryPayParaInfoAttrByCondition != null && !queryPayParaInfoAttrByCondition.isEmpty()){
			return queryPayParaInfoAttrByCondition;
		}
		return new ArrayList<PayParaInfoAttrPo>();
	}

	/**
	 * Only attrId is required, and the mapper's affected row count is returned as is.
	 */
	@Override
	public int updatePayParaInfoAttr(PayParaInfoAttrPo po) {
		this.VlidateUpdate(po);
		return this.payParaInfoAttrMapper.updatePayParaInfoAttr(po);
	}

	@Override
	public int deletePayParaInfoAttr(PayParaInfoAttrPo po) {
		this.VlidateDelete(po);
		return this.payParaInfoAttrMapper.deletePayParaInfoAttr(po);
	}
	
	/**
	 * Clears any caller-supplied attrId before the insert, then requires payParaId plus non-blank
	 * attrCode and attrValue. A value made only of spaces fails the trim check.
	 */
	private void varlidateCreateArg(PayParaInfoAttrPo po) {
		if(po == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","插入P_INFO_PAY_PARA_ATTR入参对象不能为空！");
		}
		if(po.getAttrId() != null){
			po.setAttrId(null);
		}
		
		if(po.getPayParaId() == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","插入P_INFO_PAY_PARA_ATTR入参对象属性PayParaId不能为空！");
		}
		if(po.getAttrCode() == null || po.getAttrCode().trim().isEmpty()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","插入P_INFO_PAY_PARA_ATTR入参对象属性AttrCode不能为空！");
		}

		if(po.getAttrValue() == null || po.getAttrValue().trim().isEmpty()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","插入P_INFO_PAY_PARA_ATTR入参对象属性AttrValue不能为空！");
		}
	}

	private void VlidateUpdate(PayParaInfoAttrPo po) {
		if(po == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新P_INFO_PAY_PARA_ATTR入参对象不能为空！");
		}
		if(po.getAttrId() == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新P_INFO_PAY_PARA_ATTR表入参对象属性AttrId不能为空！");
		}
	}

	private void VlidateDelete(PayParaInfoAttrPo po) {
		if(po == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","删除P_INFO_PAY_PARA_ATTR入参对象不能为空！");
		}
		if(po.getAttrId() == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","删除P_INFO_PAY_PARA_ATTR表入参对象属性AttrId不能为空！");
		}
	}

	/**
	 * Requires a non-null payParaId and returns the mapper's count of deleted rows.
	 */
	@Override
	public int deletePayParaInfoAttrByParaId(PayParaInfoAttrPo po) {
		if(po == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","根据paraid删除P_INFO_PAY_PARA_ATTR入参对象不能为空！");
		}
		if(po.getPayParaId() == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","根据paraid删除P_INFO_PAY_PARA_ATTR表入参对象属性PayParaId不能为空！");
		}
		
		// A fresh object carrying only payParaId is built, so other fields set on the caller's
		// object are not passed into the condition delete. The caller's object itself is left
		// unchanged.
		Long payParaId = po.getPayParaId();
		po = new PayParaInfoAttrPo();
		po.setPayParaId(payParaId);
		
		return this.payParaInfoAttrMapper.deletePayParaInfoAttrByCondition(po);
		
	}
}
