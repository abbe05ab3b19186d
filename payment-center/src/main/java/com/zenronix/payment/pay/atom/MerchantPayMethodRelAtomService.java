/*
 * Maintains which payment methods a merchant supports: create returns the new id, and updates and
 * deletes return affected-row counts. Deletes can target one merchant-method pair, every link of a
 * method, every link of a merchant, or whatever a condition record matches.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;

import java.util.List;

public interface MerchantPayMethodRelAtomService {
    /**
     * 创建商户支付方式信息信息
     */
    Long createMerchantPayMethodRel(MerchantPayMethodRelPo po);

    /***
     * 根据条件查询对应的商户支付方式信息
     */
    List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition(MerchantPayMethodRelPo po);

    /**
     *根据商户号和支付方式更新对应的商户支付方式信息
     */
    int updateMerchantPayMethodRel(MerchantPayMethodRelPo po);

    /***
     * 根据商户号和支付方式删除商户支付方式信息
     */
    int deleteMerchantPayMethodRel(MerchantPayMethodRelPo po);

    /***
     * 根据支付方式删除商户支付方式信息
     */
    int deleteMerchantPayMethodRelByPayMethod(MerchantPayMethodRelPo po);

    /***
     * 根据商户号删除商户支付方式信息
     */
    int deleteMerchantPayMethodRelByMerchantId(MerchantPayMethodRelPo po);

    int deleteMerchantPayMethodRelByCondition(MerchantPayMethodRelPo po);
}
