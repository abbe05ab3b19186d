/*
 * Exposes two POST endpoints that delete a business system's records. One removes the system row
 * and the cashier relations under its ID; the other removes only the cashier relations that match
 * both an ID and an access way. Each endpoint throws BusinessException for a null body or an empty
 * required field. It then builds a failure response (8888) and overwrites it with 0000 only after
 * the deletes have run. The string busiId is parsed with Long.valueOf, so a non-numeric value
 * raises NumberFormatException instead of returning a coded response.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.DelBusiSystemReqWayCashierReqBo;
import com.zenronix.payment.pay.web.bo.req.DelInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.service.DelInfoBusiSystemWebService;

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
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.DelInfoBusiSystemWebService")
public class DelInfoBusiSystemWebServiceImpl implements DelInfoBusiSystemWebService {
	private static final Logger log = LoggerFactory.getLogger(DelInfoBusiSystemWebServiceImpl.class);

	/**
	 * Used by delInfoBusiSystem to confirm the system exists and then to delete its row.
	 */
	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;
	
	/**
	 * Shared by both endpoints to query and delete the cashier relation rows that belong to a
	 * business system.
	 */
	@Autowired
	private RelBusiCashierAtomService relBusiCashierAtomService;
	
	
	/**
	 * Deletes a business system only after a lookup by busiId finds it. The system row is deleted
	 * first, then every cashier relation with the same busiId. An unknown ID returns 8888 and
	 * deletes nothing.
	 */
	@PostMapping("delInfoBusiSystem")
	@Override
	public BaseRspInfoBO delInfoBusiSystem(@RequestBody DelInfoBusiSystemWebReqBo reqBo){
		log.info("业务系统删除服务入参："+reqBo);
		if(reqBo==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象不能为空");
		}
		// isEmpty rejects null and "" but lets a blank such as " " through, which then fails
		// inside Long.valueOf.
		if(StringUtils.isEmpty(reqBo.getBusiId())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象属性BusiId不能为空");
		}
		// Failure is the default, so any return before the deletes reports 8888.
		BaseRspInfoBO rspBo = new BaseRspInfoBO();
		rspBo.setRspCode("8888");
		rspBo.setRspName("失败");
		
		BusiSystemInfoPO qryBusiPo = new BusiSystemInfoPO();
		qryBusiPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
		List<BusiSystemInfoPO> qryBusiSystemList = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(qryBusiPo);
		if(qryBusiSystemList.isEmpty()){
			log.info("删除业务系统失败，对应业务系统ID不存在 -> ID : "+reqBo.getBusiId());
			rspBo.setRspCode("8888");
			rspBo.setRspName("删除失败：对应业务系统id不存在");
			return rspBo;
		}
		
		// A fresh PO that carries only busiId is passed, so the delete is keyed by that ID alone.
		BusiSystemInfoPO delBusiPo = new BusiSystemInfoPO();
		delBusiPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
		busiSystemInfoAtomService.deleteBusiSystemInfo(delBusiPo);
		RelBusiCashierPo qryRelBusiPo = new RelBusiCashierPo();
		qryRelBusiPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
		relBusiCashierAtomService.deleteRelBusiCashierByBusiId(qryRelBusiPo);
		rspBo.setRspCode("0000");
		rspBo.setRspName("删除成功！");
		return rspBo;
	}
	
	/**
	 * 删除业务系统接入方式
	 */
	@PostMapping("delBusiSystemReqWayCashier")
	public BaseRspInfoBO delBusiSystemReqWayCashier(@RequestBody DelBusiSystemReqWayCashierReqBo reqBo){
		log.info("业务系统接入方式、cashier删除服务入参："+reqBo);
		if(reqBo==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象不能为空");
		}
		if(StringUtils.isEmpty(reqBo.getBusiId())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象属性BusiId不能为空");
		}
		// reqWay is required because the relation query below narrows by both busiId and reqWay.
		if(StringUtils.isEmpty(reqBo.getReqWay())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象属性接入方式不能为空");
		}
		BaseRspInfoBO rspBo = new BaseRspInfoBO();
		rspBo.setRspCode("8888");
		rspBo.setRspName("失败");
		
		RelBusiCashierPo qryRelBusiPo = new RelBusiCashierPo();
		qryRelBusiPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
		qryRelBusiPo.setReqWay(reqBo.getReqWay());
		List<RelBusiCashierPo> qryRelL = relBusiCashierAtomService.queryRelBusiCashier(qryRelBusiPo);
		// No matching relation counts as success, so repeating the call for the same busiId and
		// way keeps returning 0000.
		if(CollectionUtils.isEmpty(qryRelL)){
			rspBo.setRspCode("0000");
			rspBo.setRspName("接入方式已删除");
			return rspBo;
		}
		// Each matched relation is deleted by its own id, one call per row; for example, two
		// matches for busiId 5 give two delete calls.
		for(RelBusiCashierPo ttmp:qryRelL){
			RelBusiCashierPo delRelBusiPo = new RelBusiCashierPo();
			delRelBusiPo.setId(ttmp.getId());
			relBusiCashierAtomService.deleteRelBusiCashier(delRelBusiPo);
		}
		rspBo.setRspCode("0000");
		rspBo.setRspName("删除成功！");
		return rspBo;
	}
}
