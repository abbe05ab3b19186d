/*
 * Inserts one WeChat Pay transaction record. Request properties are copied by name into a
 * PtransWxpayPO, which is then passed to the mapper's insert. No defaults are filled in and
 * exceptions are not wrapped, so mapper failures reach the caller unchanged.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillWxPayTransCreateBusiService;
import com.zenronix.payment.bill.busi.bo.BillWxPayTransCreateReqBO;
import com.zenronix.payment.pay.dao.PtransWxpayMapper;
import com.zenronix.payment.pay.dao.po.PtransWxpayPO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 微信流水表Trans创建业务服务实现
 */
@Service("billWxPayTransCreateBusiService")
public class BillWxPayTransCreateBusiServiceImpl implements BillWxPayTransCreateBusiService {
    @Autowired
    private PtransWxpayMapper ptransWxpayMapper;
	
	/**
     * 创建
     *
     * @param reqBO
     */
    @Override
    public void create(BillWxPayTransCreateReqBO reqBO){
        PtransWxpayPO reqPO = new PtransWxpayPO();
        // Only properties whose names and types match on both classes are copied.
        BeanUtils.copyProperties(reqBO, reqPO);

        ptransWxpayMapper.insert(reqPO);
    }

}
