/*
 * Reads reconciliation difference records for one bill date, payment institution and merchant. It
 * also checks whether a difference has a matching counterpart of the opposite order type.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillCompareDiffQueryBusiService;
import com.zenronix.payment.bill.busi.bo.BillCompareDiffQueryReqBO;
import com.zenronix.payment.bill.busi.bo.BillCompareDiffQueryRspBO;
import com.zenronix.payment.pay.dao.BillCompareDiffMapper;
import com.zenronix.payment.pay.dao.po.BillCompareDiffPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 支付对账差异结果表查询业务服务接口实现类
 */
@Service("billCompareDiffQueryBusiService")
public class BillCompareDiffQueryBusiServiceImpl implements BillCompareDiffQueryBusiService {
	@Autowired
	private BillCompareDiffMapper billCompareDiffMapper;
	@Override
	public List<BillCompareDiffQueryRspBO> query(BillCompareDiffQueryReqBO reqBO) {
		// 1、查询差异表
		List<BillCompareDiffPO> pos = billCompareDiffMapper.queryByBillDateDiff(reqBO.getBillDate(),
				reqBO.getPaymentInsId(), reqBO.getPaymentMchId());

		// 2、判定非空，组装返回对象并返回
		if(pos == null || pos.size() < 1){
			// Returns a fresh empty list instead of null, so callers can iterate without a null
			// check.
			return new ArrayList<>();
		}

		List<BillCompareDiffQueryRspBO> bos = new ArrayList<>(pos.size());
		for(BillCompareDiffPO po : pos){
			BillCompareDiffQueryRspBO bo = new BillCompareDiffQueryRspBO();
			BeanUtils.copyProperties(po, bo);
			bos.add(bo);
		}
		return bos;
	}

	/**
	 * Types "01" and "02" are each other's counterpart. A difference of one type counts as matched
	 * when a row of the other type exists with the same order ID, bill date and pay order ID. Any
	 * other type, or a null type, returns false without a query.
	 */
	public boolean hasOrder(BillCompareDiffQueryRspBO diff) {
		BillCompareDiffPO po = null;
		if (Objects.equals("01", diff.getOrderType())) {
			po = billCompareDiffMapper.queryTypeOrder(diff.getOrderId(), diff.getBillDate(), diff.getPayOrderId(), "02");
			return po != null;
		}

		if (Objects.equals("02", diff.getOrderType())) {
			po = billCompareDiffMapper.queryTypeOrder(diff.getOrderId(), diff.getBillDate(), diff.getPayOrderId(), "01");
			return po != null;
		}

		return false;
	}
}
