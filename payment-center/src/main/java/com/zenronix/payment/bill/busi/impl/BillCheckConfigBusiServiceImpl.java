/*
 * Adds and looks up payment reconciliation configuration records. Adding copies the request onto a
 * persistence object and reports success or failure through a response code. Lookup first
 * validates that the request and both IDs are present, then returns a reduced view of the matched
 * record. Missing input throws, while a missing record returns null.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillCheckConfigBusiService;
import com.zenronix.payment.bill.busi.bo.BillCheckConfigBusiReqBO;
import com.zenronix.payment.bill.busi.bo.BillCheckConfigBusiRspBO;
import com.zenronix.payment.bill.busi.bo.RspInfoBO;
import com.zenronix.payment.pay.dao.BillCheckConfigMapper;
import com.zenronix.payment.pay.dao.po.BillCheckConfigPO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 支付对账配置业务服务接口实现类
 */
@Service("billCheckConfigBusiService")
public class BillCheckConfigBusiServiceImpl implements BillCheckConfigBusiService {
	private static final Logger log = LoggerFactory.getLogger(BillCheckConfigBusiServiceImpl.class);
	/**
	 * Read once when the instance is created, so later changes to the logger level are not
	 * reflected here.
	 */
	private boolean isDebug = log.isDebugEnabled();
	@Autowired
	private BillCheckConfigMapper billCheckConfigMapper;

	/**
	 * 新增支付对账配置
	 */
	public RspInfoBO addConfig(BillCheckConfigBusiReqBO bo) {
		log.debug("新增支付对账配置开始");
		RspInfoBO rspInfoBO=new RspInfoBO();
		BillCheckConfigPO po=new BillCheckConfigPO();
		BeanUtils.copyProperties(bo,po);
		// insertSelective returns the affected row count; fewer than one maps to code 8888,
		// otherwise 0000.
		int inster = billCheckConfigMapper.insertSelective(po);
		if(inster<1){
			rspInfoBO.setRespCode("8888");
			rspInfoBO.setRespDesc("失败");
		}else{
			rspInfoBO.setRespCode("0000");
			rspInfoBO.setRespDesc("成功");
		}
		log.debug("新增支付对账配置结束");
		return rspInfoBO;
	}

	/**
	 * 根据支付机构ID和商户ID查询支付对账配置
	 */
	public BillCheckConfigBusiRspBO queryConFig(BillCheckConfigBusiReqBO bo) {
		log.debug("根据id查询支付对账配置开始");
		queryCheck(bo);
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("paymentInsId", bo.getPaymentInsId());
		map.put("paymentMchId", bo.getPaymentMchId());
		BillCheckConfigPO  config = billCheckConfigMapper.selectByMchPayId(map);
		log.debug("根据id支付对账配置结束");
		if(null!=config){
			// Only seven fields are copied into the response, so other configuration columns are
			// not exposed.
			BillCheckConfigBusiRspBO rsp=new BillCheckConfigBusiRspBO();
			rsp.setEffFlag(config.getEffFlag());
			rsp.setLastResult(config.getLastResult());
			rsp.setLastResultCode(config.getLastResultCode());
			rsp.setLastResultDesc(config.getLastResultDesc());
			rsp.setNextDate(config.getNextDate());
			rsp.setPaymentInsId(config.getPaymentInsId());
			rsp.setPaymentMchId(config.getPaymentMchId());
			return rsp;
		}
		log.debug("未查询到配置");
		return null;
	}
	
	/**
	 * Replaces the injected mapper with the one given.
	 */
	public void setBillCheckConfigDAO(BillCheckConfigMapper billCheckConfigMapper){
		this.billCheckConfigMapper = billCheckConfigMapper;
	}
	/**
	 * Each failure throws BusinessException with code 8888. The checks run in order, so a null
	 * request is reported before either ID.
	 */
	private void queryCheck(BillCheckConfigBusiReqBO bo){
		if(null==bo){
			throw new BusinessException("8888","入参bo不可为空");
		}
		if(null==bo.getPaymentInsId()){
			throw new BusinessException("8888","入参第三方支付机构ID不可为空");
		}
		if(null==bo.getPaymentMchId()){
			throw new BusinessException("8888","入参支付机构商户ID不可为空");
		}
	}
}
