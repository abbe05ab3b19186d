/*
 * Deletes in one mapper call the stored Alipay bill transaction rows that match a bill date and a
 * merchant, using a mapper injected through the constructor.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillAliPayTransRemoveBusiService;
import com.zenronix.payment.bill.busi.bo.BillAliPayTransRemoveBusiReqBO;
import com.zenronix.payment.pay.dao.TransAliPayMapper;
import com.zenronix.payment.pay.dao.po.TransAliPayPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 支付宝账单交易单表清除业务服务接口实现类
 */
@Service("billAliPayTransRemoveBusiService")
public class BillAliPayTransRemoveBusiServiceImpl implements BillAliPayTransRemoveBusiService {
	private TransAliPayMapper transAliPayMapper;
	@Autowired
	public BillAliPayTransRemoveBusiServiceImpl(TransAliPayMapper transAliPayMapper){
		this.transAliPayMapper = transAliPayMapper;
	}
	
	@Override
	public void removeBatch(BillAliPayTransRemoveBusiReqBO reqBO) {
		// 1、组装系统参数
		TransAliPayPO reqPO = new TransAliPayPO();
		reqPO.setBillDate(reqBO.getBillDate());
		// The request's merchant ID fills the appid field, so rows are matched on the Alipay app
		// ID stored on each transaction; only these two fields are set on the filter object.
		reqPO.setAppid(reqBO.getPaymentMchId());
		// 2、清除交易单表
		transAliPayMapper.removeBatch(reqPO);
	}
	
}
