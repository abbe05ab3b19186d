/*
 * Links a business merchant to a payment institution's merchant account, skipping the insert when
 * the same link already exists; both paths return code 0000.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.BusiPaymentMerchantCreateBusiService;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantCreateBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantCreateBusiRspBO;
import com.zenronix.payment.pay.dao.BusiPaymentMerchantRelMapper;
import com.zenronix.payment.pay.dao.po.BusiPaymentMerchantRelPO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 业务系统-支付机构商户添加
 */
@Service("busiPaymentMerchantCreateBusiService")
public class BusiPaymentMerchantCreateBusiServiceImpl implements BusiPaymentMerchantCreateBusiService {
    private BusiPaymentMerchantRelMapper busiPaymentMerchantRelMapper;

    @Autowired
    public BusiPaymentMerchantCreateBusiServiceImpl(BusiPaymentMerchantRelMapper busiPaymentMerchantRelMapper) {
        this.busiPaymentMerchantRelMapper = busiPaymentMerchantRelMapper;
    }

    /**
     * The duplicate check matches on merchantId, paymentInsId and paymentMchId together, so a link
     * that differs in any one of them is inserted. An existing match returns the preset success
     * reply without writing, so repeated calls give the same result.
     */
    @Override
    public BusiPaymentMerchantCreateBusiRspBO create(BusiPaymentMerchantCreateBusiReqBO reqBO) {
        BusiPaymentMerchantCreateBusiRspBO rspBO = new BusiPaymentMerchantCreateBusiRspBO();
        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");
        //重复性检查
        BusiPaymentMerchantRelPO reqPO = new BusiPaymentMerchantRelPO();
        reqPO.setMerchantId(reqBO.getMerchantId());
        reqPO.setPaymentInsId(reqBO.getPaymentInsId());
        reqPO.setPaymentMchId(reqBO.getPaymentMchId());
        List<BusiPaymentMerchantRelPO> pos = busiPaymentMerchantRelMapper.query(reqPO);
        if (pos != null && !pos.isEmpty()) {
            return rspBO;
        }
        //添加
        busiPaymentMerchantRelMapper.create(reqPO);
        return rspBO;
    }
}
