/*
 * Stores a settlement business log record: the request's properties are copied by name onto a
 * PaySettleBusiLogPO, which is inserted with insertSelective. The mapper comes in through the
 * constructor.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillPaySettleBusiLogCreateBusiService;
import com.zenronix.payment.bill.busi.bo.BillPaySettleBusiLogCreateBusiReqBO;
import com.zenronix.payment.pay.dao.PaySettleBusiLogMapper;
import com.zenronix.payment.pay.dao.po.PaySettleBusiLogPO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billPaySettleBusiLogCreateBusiService")
public class BillPaySettleBusiLogCreateBusiServiceImpl implements BillPaySettleBusiLogCreateBusiService {

    private PaySettleBusiLogMapper paySettleBusiLogMapper;

    @Autowired
    public BillPaySettleBusiLogCreateBusiServiceImpl(PaySettleBusiLogMapper paySettleBusiLogMapper) {
        this.paySettleBusiLogMapper = paySettleBusiLogMapper;
    }

    @Override
    public void create(BillPaySettleBusiLogCreateBusiReqBO reqBO) {
        // A null request is ignored, with no error and no log.
        if (null != reqBO) {
            PaySettleBusiLogPO reqPO = new PaySettleBusiLogPO();
            BeanUtils.copyProperties(reqBO, reqPO);
            paySettleBusiLogMapper.insertSelective(reqPO);
        }
    }

}
