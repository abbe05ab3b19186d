/*
 * Deletes reconciliation difference records in one mapper call, selected by bill date, payment
 * institution ID and merchant ID. These are the only fields set on the filter object, and the
 * mapper is injected through the constructor.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillCompareDiffRemoveBusiService;
import com.zenronix.payment.bill.busi.bo.BillCompareDiffRemoveBusiReqBO;
import com.zenronix.payment.pay.dao.BillCompareDiffMapper;
import com.zenronix.payment.pay.dao.po.BillCompareDiffPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 支付得到对账差异表清除业务服务接口实现类
 */
@Service("billCompareDiffRemoveBusiService")
public class BillCompareDiffRemoveBusiServiceImpl implements BillCompareDiffRemoveBusiService {
	private BillCompareDiffMapper billCompareDiffMapper;
	@Autowired
	public BillCompareDiffRemoveBusiServiceImpl(BillCompareDiffMapper billCompareDiffMapper){
		this.billCompareDiffMapper = billCompareDiffMapper;
	}
	
	@Override
	public void removeBatch(BillCompareDiffRemoveBusiReqBO reqBO) {
		// 1、组装系统参数
		BillCompareDiffPO reqPO = new BillCompareDiffPO();
		// All three values are copied as given, including null; how a null criterion is treated is
		// left to the mapper's SQL.
		reqPO.setBillDate(reqBO.getBillDate());
		reqPO.setPaymentInsId(reqBO.getPaymentInsId());
		reqPO.setPaymentMchId(reqBO.getPaymentMchId());
		// 2、清除支付得到对账差异表
		billCompareDiffMapper.removeBatch(reqPO);
	}
	
}
