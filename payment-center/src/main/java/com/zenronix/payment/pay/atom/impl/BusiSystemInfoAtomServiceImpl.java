/*
 * Manages P_INFO_BUSI_SYSTEM records, which must carry a name, state, RSA key pair and sign key
 * when created. Create, update, delete and most lookups go straight to BusiSystemInfoMapper, while
 * queryBusiSystemInfoByCondition reads through PayProQuerySysCacheAtomService. Argument errors
 * raise BusinessException with RSP_CODE_PARA_NOT_NULL, and failed inserts raise
 * RSP_CODE_DAO_ERROR. The list queries return a new empty list in place of a null or empty result.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.PayProQuerySysCacheAtomService;
import com.zenronix.payment.pay.dao.BusiSystemInfoMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPageReqPO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component("busiSystemInfoAtomService")
public class BusiSystemInfoAtomServiceImpl implements BusiSystemInfoAtomService{
	
	@Autowired
	private BusiSystemInfoMapper busiSystemInfoMapper;
	@Autowired
	private PayProQuerySysCacheAtomService payProQuerySysCacheAtomService;
	
	@Override
	public Long crateBusiSystemInfo(BusiSystemInfoPO po) {
		this.validateArg(po);
		int crateBusiSystemInfo = busiSystemInfoMapper.crateBusiSystemInfo(po);
		if(crateBusiSystemInfo<1){
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_BUSI_SYSTEM时mapper insert方法返回值小于1，插入失败！");
		}
		if(po.getBusiId()==null){
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_BUSI_SYSTEM后未返回插入的id");
		}
		return po.getBusiId();
	}

	@Override
	public List<BusiSystemInfoPO> queryBusiSystemInfoByCondition(BusiSystemInfoPO po) {
		if(po==null){
			po = new BusiSystemInfoPO();
		}
		List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = payProQuerySysCacheAtomService.querySysWithCache(po);
		if(queryBusiSystemInfoByCondition!=null&&!queryBusiSystemInfoByCondition.isEmpty()){
			return queryBusiSystemInfoByCondition;
		}
		return new ArrayList<BusiSystemInfoPO>();
	}

	@Override
	public int updateBusiSystemInfo(BusiSystemInfoPO po) {
		this.validateArgUpdate(po);
		return busiSystemInfoMapper.updateBusiSystemInfo(po);
	}

	@Override
	public int deleteBusiSystemInfo(BusiSystemInfoPO po) {
		this.validateArgDel(po);
		return busiSystemInfoMapper.deleteBusiSystemInfo(po);
	}

	@Override
	public List<BusiSystemInfoPO> queryBusiSystemInfoByBusiList(List<Long> list) {
		// A null id list is swapped for an empty one before the mapper call.
		if(list==null){
			list = new ArrayList<Long>();
		}
		List<BusiSystemInfoPO> queryBusiSystemInfoByBusiList = busiSystemInfoMapper.queryBusiSystemInfoByBusiList(list);
		if(queryBusiSystemInfoByBusiList!=null&&!queryBusiSystemInfoByBusiList.isEmpty()){
			return queryBusiSystemInfoByBusiList;
		}
		return new ArrayList<BusiSystemInfoPO>();
	}
	
	private void validateArgDel(BusiSystemInfoPO po) {
		if(po==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_BUSI_SYSTEM入参po对象不能为空");
		}
		if(po.getBusiId()==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_BUSI_SYSTEM入参属性BusiId不能为空");
		}
	}
	
	private void validateArgUpdate(BusiSystemInfoPO po) {
		if(po==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_BUSI_SYSTEM入参po对象不能为空");
		}
		if(po.getBusiId()==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_BUSI_SYSTEM入参属性BusiId不能为空");
		}
	}
	
	/**
	 * Each required field must be non-blank after trim, so "  " fails here, unlike a plain isEmpty
	 * check. Fields are checked in order, and the first failure is reported.
	 */
	private void validateArg(BusiSystemInfoPO po) {
		if(po==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参po对象不能为空");
		}
		if(po.getBusiId()!=null){
			po.setBusiId(null);
		}
		if(po.getBusiName()==null||po.getBusiName().trim().isEmpty()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参属性BusiName不能为空");
		}
		if(po.getState()==null||po.getState().trim().isEmpty()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参属性State不能为空");
		}
		if(po.getRsaPrivateKey()==null||po.getRsaPrivateKey().trim().isEmpty()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参属性RsaPrivateKey不能为空");
		}
		if(po.getRsaPublicKey()==null||po.getRsaPublicKey().trim().isEmpty()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参属性RsaPublicKey不能为空");
		}
		if(po.getSignKey()==null||po.getSignKey().trim().isEmpty()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参属性SignKey不能为空");
		}
	}

	@Override
	public List<BusiSystemInfoPO> queryBusiSystemIdAndName(BusiSystemInfoPO po) {
		if(po == null){
			po = new BusiSystemInfoPO();
		}
		List<BusiSystemInfoPO> busiPoList = busiSystemInfoMapper.queryBusiSystemIdAndName(po);
		if (CollectionUtils.isEmpty(busiPoList)){
			busiPoList = new ArrayList<BusiSystemInfoPO>();
		}
		return busiPoList;
	}

	@Override
	public List<BusiSystemInfoPO> queryBusiSystemInfoByConditionWithPage(Page<BusiSystemInfoPageReqPO> page, BusiSystemInfoPageReqPO po) {
		if(po==null){
			po = new BusiSystemInfoPageReqPO();
		}
		List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoMapper.queryBusiSystemInfoByConditionWithPage(page,po);
		if(CollectionUtils.isEmpty(queryBusiSystemInfoByCondition)){
			return new ArrayList<BusiSystemInfoPO>();
		}
		return queryBusiSystemInfoByCondition;
	}

	@Override
	public BusiSystemInfoPO queryBusiSystemInfoById(Long busiId) {
		if(busiId == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "通过busiId查询业务系统信息的busiId不能为空");
		}
		return busiSystemInfoMapper.queryBusiSystemById(busiId);
	}

}
