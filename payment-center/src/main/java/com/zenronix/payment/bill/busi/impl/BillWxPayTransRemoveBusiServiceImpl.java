/*
 * Deletes WeChat Pay transaction rows in bulk using the request's bill date and payment merchant
 * id as the removal criteria passed to TransWxPayMapper.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillWxPayTransRemoveBusiService;
import com.zenronix.payment.bill.busi.bo.BillWxPayTransRemoveBusiReqBO;
import com.zenronix.payment.pay.dao.TransWxPayMapper;
import com.zenronix.payment.pay.dao.po.TransWxPayPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billWxPayTransRemoveBusiService")
public class BillWxPayTransRemoveBusiServiceImpl implements BillWxPayTransRemoveBusiService{
    private TransWxPayMapper transWxPayMapper;
    
    @Autowired
    public BillWxPayTransRemoveBusiServiceImpl(TransWxPayMapper transWxPayMapper){
        this.transWxPayMapper = transWxPayMapper;
    }

    @Override
    public void removeBatch(BillWxPayTransRemoveBusiReqBO reqBO) {
        TransWxPayPO reqPO = new TransWxPayPO();
        reqPO.setBillDate(reqBO.getBillDate());
        // The request's payment merchant id goes into the PO's mchId field; unlike the payment and
        // settlement removals, no payment institution id is set.
        reqPO.setMchId(reqBO.getPaymentMchId());
        
        transWxPayMapper.removeBatch(reqPO);
    }

}
