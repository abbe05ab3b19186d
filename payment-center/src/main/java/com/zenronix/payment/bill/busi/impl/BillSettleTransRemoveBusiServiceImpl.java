/*
 * Deletes settlement transaction rows in bulk by copying the request's bill date, payment
 * institution id and payment merchant id into a PaySettleTransPO and passing it to the mapper as
 * the removal criteria.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillSettleTransRemoveBusiService;
import com.zenronix.payment.bill.busi.bo.BillSettleTransRemoveBusiReqBO;
import com.zenronix.payment.pay.dao.PaySettleTransMapper;
import com.zenronix.payment.pay.dao.po.PaySettleTransPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billSettleTransRemoveBusiService")
public class BillSettleTransRemoveBusiServiceImpl implements BillSettleTransRemoveBusiService{
	/**
	 * Injected only through the constructor below.
	 */
	private PaySettleTransMapper paySettleTransMapper;
	
	@Autowired
	public BillSettleTransRemoveBusiServiceImpl(PaySettleTransMapper paySettleTransMapper) {
		this.paySettleTransMapper = paySettleTransMapper;
	}

	@Override
	public void removeBatch(BillSettleTransRemoveBusiReqBO reqBO) {
		PaySettleTransPO reqPO  = new PaySettleTransPO();
		reqPO.setBillDate(reqBO.getBillDate());
		reqPO.setPaymentInsId(reqBO.getPaymentInsId());
		reqPO.setPaymentMchId(reqBO.getPaymentMchId());
		
		// No other PO fields are set, so the match rests on how the mapper's removeBatch statement
		// uses these three values.
		paySettleTransMapper.removeBatch(reqPO);
	}

}
