/*
 * Looks up reconciliation configuration by payment institution and merchant IDs through a mapper
 * injected through the constructor. It returns the first matching row copied into a response
 * object.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillCheckConfigQueryBusiService;
import com.zenronix.payment.bill.busi.bo.BillCheckConfigQueryBusiReqBO;
import com.zenronix.payment.bill.busi.bo.BillCheckConfigQueryBusiRspBO;
import com.zenronix.payment.pay.dao.BillCheckConfigMapper;
import com.zenronix.payment.pay.dao.po.BillCheckConfigPO;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 支付对账配置表查询业务服务接口实现类
 */
@Service("billCheckConfigQueryBusiService")
public class BillCheckConfigQueryBusiServiceImpl implements BillCheckConfigQueryBusiService {
	private BillCheckConfigMapper billCheckConfigMapper;
	@Autowired
	public BillCheckConfigQueryBusiServiceImpl(BillCheckConfigMapper billCheckConfigMapper){
		this.billCheckConfigMapper = billCheckConfigMapper;
	}
	
	@Override
	public BillCheckConfigQueryBusiRspBO query(BillCheckConfigQueryBusiReqBO reqBO) {
		// 1、组装服务入参模型
		BillCheckConfigPO reqPO = new BillCheckConfigPO();
		// Only the two IDs are set on the filter object; everything else stays null.
		reqPO.setPaymentInsId(reqBO.getPaymentInsId());
		reqPO.setPaymentMchId(reqBO.getPaymentMchId());

		// 2、根据多条件查询支付对账配置表
		List<BillCheckConfigPO> pos = billCheckConfigMapper.selectBySelective(reqPO);

		// 3、组装返回对象并返回
		if(null == pos || pos.size() < 1){
			// A null or empty result returns null rather than an empty response, so callers must
			// check for null.
			return null;
		}

		// If several rows match, only the first in the mapper's order is used.
		BillCheckConfigPO rspPO = pos.get(0);
		BillCheckConfigQueryBusiRspBO rspBO = new BillCheckConfigQueryBusiRspBO();
		BeanUtils.copyProperties(rspPO, rspBO);
		return rspBO;
	}
	
}
