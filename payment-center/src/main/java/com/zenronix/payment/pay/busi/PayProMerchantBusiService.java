package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProMerchantAddRspBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantBusiQryByIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantBusiQryListRspBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantDeleteRspBo;

/**
 * 商户服务BUSI层
 */
public interface PayProMerchantBusiService {
    /**
     * 商户分页查询
     */
    PayProMerchantBusiQryListRspBo queryMerchantsByCondition(PayProMerchantBusiReqBo reqBo);

    /**
     * 查询单条商户信息
     */
    PayProMerchantBusiQryByIdBusiRspBo queryMerchantByMerchantId(Long merchantId);

    /**
     * 新增商户
     */
    PayProMerchantAddRspBo addMerchant(PayProMerchantBusiReqBo reqBo);

    /**
     * 删除商户
     */
    PayProMerchantDeleteRspBo deleleMerchantById(Long merchantId);
}
