/*
 * Deletes payment transaction rows in bulk for a reconciliation run by copying the request's bill
 * date, payment institution id and payment merchant id into a TransPaymentPO and passing it to the
 * mapper as the removal criteria.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillPaymentTransRemoveBusiService;
import com.zenronix.payment.bill.busi.bo.BillPaymentTransRemoveBusiReqBO;
import com.zenronix.payment.pay.dao.TransPaymentMapper;
import com.zenronix.payment.pay.dao.po.TransPaymentPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billPaymentTransRemoveBusiService")
public class BillPaymentTransRemoveBusiServiceImpl implements BillPaymentTransRemoveBusiService{
    /**
     * Set once by the constructor, so Spring injects the mapper at construction time.
     */
    private TransPaymentMapper transPaymentMapper;
    
    @Autowired
    public BillPaymentTransRemoveBusiServiceImpl(TransPaymentMapper transPaymentMapper) {
        this.transPaymentMapper = transPaymentMapper;
    }

    @Override
    public void removeBatch(BillPaymentTransRemoveBusiReqBO reqBO) {
        TransPaymentPO reqPO  = new TransPaymentPO();
        reqPO.setBillDate(reqBO.getBillDate());
        reqPO.setPaymentInsId(reqBO.getPaymentInsId());
        reqPO.setPaymentMchId(reqBO.getPaymentMchId());
        
        // Only the three fields above are set on the PO; which rows match depends on how the
        // mapper's removeBatch statement uses them.
        transPaymentMapper.removeBatch(reqPO);
    }

}
