/*
 * Inserts reconciliation difference records one at a time or from a list, and updates their
 * handling flag. Each insert copies the request by property name onto a persistence object. It
 * fills in a default handling flag when none was given, then hands the object to the mapper.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillCompareDiffCreateBusiService;
import com.zenronix.payment.bill.busi.bo.BillCompareDiffCreateReqBO;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.pay.dao.BillCompareDiffMapper;
import com.zenronix.payment.pay.dao.po.BillCompareDiffPO;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 支付得到对账差异表新增业务服务接口实现类
 */
@Service("billCompareDiffCreateBusiService")
public class BillCompareDiffCreateBusiServiceImpl implements BillCompareDiffCreateBusiService {
	@Autowired
	private BillCompareDiffMapper billCompareDiffMapper;
	@Override
	public void create(BillCompareDiffCreateReqBO reqBO) {
		// 1、组装系统参数
		BillCompareDiffPO reqPO = new BillCompareDiffPO();
		BeanUtils.copyProperties(reqBO, reqPO);
		// A missing flag defaults to BillConstant.DiffDealFlag.INIT; a flag supplied by the caller
		// is kept.
		if(reqPO.getDealFlag() == null){
			reqPO.setDealFlag(BillConstant.DiffDealFlag.INIT);
		}
		// 2、新增支付得到对账差异表
		billCompareDiffMapper.create(reqPO);
	}

	public void create(List<BillCompareDiffCreateReqBO> reqBOS) {
		// A null or empty list does nothing. Otherwise each element goes through the single-record
		// create, so the flag default applies to every one.
		if(reqBOS == null || reqBOS.size() < 1){
			return;
		}

		for (BillCompareDiffCreateReqBO reqBO : reqBOS){
			this.create(reqBO);
		}
	}

	@Override
	public void updateDealFlag(Long id, Long orderId, Long dealFlag) {
		billCompareDiffMapper.updateDealFlag(id, orderId, dealFlag);
	}

}
