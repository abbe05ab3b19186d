/*
 * Deletes payment-merchant relation rows. The request's merchantId, paymentInsId and paymentMchId
 * are copied into a relation PO, which is passed to the relation mapper's remove, and a response
 * code is returned. A request without merchantId is rejected with code 8888 before the mapper is
 * touched. Otherwise the answer is 0000.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.BusiPaymentMerchantDeleteBusiService;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantDeleteBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantDeleteBusiRspBO;
import com.zenronix.payment.pay.dao.BusiPaymentMerchantRelMapper;
import com.zenronix.payment.pay.dao.po.BusiPaymentMerchantRelPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 删除支付商户关系表
 */
@Service("busiPaymentMerchantDeleteBusiService")
public class BusiPaymentMerchantDeleteBusiServiceImpl implements BusiPaymentMerchantDeleteBusiService {

    /**
     * Set once by the constructor injection below, and the only collaborator this service uses.
     */
    private BusiPaymentMerchantRelMapper busiPaymentMerchantRelMapper;
    @Autowired
    public BusiPaymentMerchantDeleteBusiServiceImpl(BusiPaymentMerchantRelMapper busiPaymentMerchantRelMapper) {
        this.busiPaymentMerchantRelMapper = busiPaymentMerchantRelMapper;
    }


    /**
     * @description: 删除支付商户关系表
     * @param: BusiPaymentMerchantDeleteBusiReqBO
     * @return: BusiPaymentMerchantDeleteBusiRspBO
     */
    @Override
    public BusiPaymentMerchantDeleteBusiRspBO delete(BusiPaymentMerchantDeleteBusiReqBO reqBO) {

        BusiPaymentMerchantDeleteBusiRspBO rspBO = new BusiPaymentMerchantDeleteBusiRspBO();

        // merchantId is the one required field. paymentInsId and paymentMchId may be null and are
        // passed on as they are.
        if (reqBO.getMerchantId() == null) {
            rspBO.setRspCode("8888");
            rspBO.setRspName("请求参数[merchantId]不能为空");
            return rspBO;
        }

        BusiPaymentMerchantRelPO reqPO = new BusiPaymentMerchantRelPO();
        reqPO.setMerchantId(reqBO.getMerchantId());
        reqPO.setPaymentInsId(reqBO.getPaymentInsId());
        reqPO.setPaymentMchId(reqBO.getPaymentMchId());

        // The mapper's return value is not read, so 0000 is returned whether or not any row
        // matched.
        busiPaymentMerchantRelMapper.remove(reqPO);

        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");

        return rspBO;
    }

}
