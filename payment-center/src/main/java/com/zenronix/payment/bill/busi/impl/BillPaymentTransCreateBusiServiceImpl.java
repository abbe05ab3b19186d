/*
 * Creates one payment transaction record: the request's properties are copied by matching name
 * onto a TransPaymentPO, which is passed to TransPaymentMapper.create. Properties the request
 * lacks, or whose types differ, keep the PO's default values.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillPaymentTransCreateBusiService;
import com.zenronix.payment.bill.busi.bo.BillPaymentTransCreateReqBO;
import com.zenronix.payment.pay.dao.TransPaymentMapper;
import com.zenronix.payment.pay.dao.po.TransPaymentPO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billPaymentTransCreateBusiService")
public class BillPaymentTransCreateBusiServiceImpl implements BillPaymentTransCreateBusiService {

    @Autowired
    private TransPaymentMapper transPaymentMapper;

    @Override
    public void create(BillPaymentTransCreateReqBO reqBO) {
        TransPaymentPO reqPO = new TransPaymentPO();
        BeanUtils.copyProperties(reqBO, reqPO);
        transPaymentMapper.create(reqPO);
    }

}
