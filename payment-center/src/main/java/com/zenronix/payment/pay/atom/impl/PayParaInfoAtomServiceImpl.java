/*
 * Validates and forwards create, query, update and delete calls for payment parameter records to
 * PayParaInfoMapper. Bad input throws BusinessException with code RSP_CODE_PARA_NOT_NULL, and an
 * insert that does not take effect throws RSP_CODE_DAO_ERROR. Creation depends on the mapper
 * writing the generated payParaId back into the same object.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PayParaInfoAtomService;
import com.zenronix.payment.pay.dao.PayParaInfoMapper;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payParaInfoAtomService")
public class PayParaInfoAtomServiceImpl implements PayParaInfoAtomService{
	
	private static final Logger logger = LoggerFactory.getLogger(PayParaInfoAtomServiceImpl.class);
	
	@Autowired
	private PayParaInfoMapper payParaInfoMapper;
	
	/**
	 * Returns the new key read back from the argument after the insert, so the mapper must fill it
	 * in. A row count below 1, or a key that is null or below 1, both throw.
	 */
	@Override
	public Long createPayParaInfo(PayParaInfoPo po) {
		this.validateCreateArt(po);
		
		//新建出来的状态都是1
		po.setState("1");
		int createPayParaInfo = this.payParaInfoMapper.createPayParaInfo(po);
		
		if(createPayParaInfo < 1){
			logger.error("插入P_INFO_PAY_PARA时mapper返回数字小于1");
			throw new BusinessException("RSP_CODE_DAO_ERROR","插入P_INFO_PAY_PARA，insert sql语句返回的值小于1，没有成功插入数据！");
		}
		
		//插入后mapper需回填主键payParaId
		if(po.getPayParaId() == null || po.getPayParaId() < 1){
			logger.error("插入P_INFO_PAY_PARA时mapper没有取到返回的id，会后面业务无法正常执行！");
			throw new BusinessException("RSP_CODE_DAO_ERROR","插入P_INFO_PAY_PARA时mapper没有取到返回的id，会后面业务无法正常执行！");
		}
		
		return po.getPayParaId();
		
	}

	/**
	 * A null condition becomes an empty PayParaInfoPo, and a null or empty result becomes a new
	 * empty list.
	 */
	@Override
	public List<PayParaInfoPo> queryPayParaInfoByCondition(PayParaInfoPo po) {
		List<PayParaInfoPo> queryPayParaInfoByCondition;
		if(po == null){
			po = new PayParaInfoPo();
		}
		
		queryPayParaInfoByCondition = this.payParaInfoMapper.queryPayParaInfoByCondition(po);
		if(queryPayParaInfoByCondition != null && !queryPayParaInfoByCondition.isEmpty()){
			return queryPayParaInfoByCondition;
		}
		return new ArrayList<PayParaInfoPo>();
	}
	
	/**
	 * Update and delete require only a non-null payParaId, and the mapper's affected row count is
	 * returned as is.
	 */
	@Override
	public int updatePayParaInfo(PayParaInfoPo po) {
		this.varlidateUpdateArg(po);
		
		return this.payParaInfoMapper.updatePayParaInfo(po);
	}
	

	@Override
	public int deletePayParaInfo(PayParaInfoPo po) {
		this.varlidateDelArg(po);
		
		return this.payParaInfoMapper.deletePayParaInfo(po);
	}
	
	private void varlidateDelArg(PayParaInfoPo po) {
		if(po == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_PAY_PARA入参不能为空！");
		}
		if(po.getPayParaId() == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_PAY_PARA入参属性PayParaId不能为空！");
		}
	}

	private void varlidateUpdateArg(PayParaInfoPo po) {
		if(po == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_PAY_PARA入参不能为空！");
		}
		if(po.getPayParaId() == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_PAY_PARA入参属性PayParaId不能为空！");
		}
	}
	
	/**
	 * Any caller-supplied payParaId is cleared so the key always comes from the insert. paraName
	 * must be non-blank after trimming, and paymentInsId must be non-null.
	 */
	private void validateCreateArt(PayParaInfoPo po) {
		if(po == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_PAY_PARA入参不能为空！");
		}
		
		if(po.getPayParaId() != null){
			po.setPayParaId(null);
		}
		
		if(po.getParaName()==null || po.getParaName().trim().isEmpty()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_PAY_PARA入参属性ParaName不能为空！");
		}
		if(po.getPaymentInsId() == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_PAY_PARA入参属性PaymentInsId不能为空！");
		}
	}

}
