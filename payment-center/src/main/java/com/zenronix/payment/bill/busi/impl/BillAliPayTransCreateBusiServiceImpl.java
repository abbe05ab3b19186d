/*
 * Inserts one Alipay bill transaction row. The request's properties are copied by name onto a
 * persistence object, which the mapper then creates.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillAliPayTransCreateBusiService;
import com.zenronix.payment.bill.busi.bo.BillAliPayTransCreateReqBO;
import com.zenronix.payment.pay.dao.TransAliPayMapper;
import com.zenronix.payment.pay.dao.po.TransAliPayPO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 支付宝账单交易单新增业务服务接口实现类
 */
@Service("billAliPayTransCreateBusiService")
public class BillAliPayTransCreateBusiServiceImpl implements BillAliPayTransCreateBusiService {
    @Autowired
    private TransAliPayMapper transAliPayMapper;

    @Override
    public void create(BillAliPayTransCreateReqBO reqBO) {
        // 1、创建入参模型
        TransAliPayPO reqPO = new TransAliPayPO();
        // Properties with matching names and compatible types are copied; any persistence field
        // without a counterpart in the request keeps its default.
        BeanUtils.copyProperties(reqBO, reqPO);

        // 2、新增
        transAliPayMapper.create(reqPO);
    }
}
