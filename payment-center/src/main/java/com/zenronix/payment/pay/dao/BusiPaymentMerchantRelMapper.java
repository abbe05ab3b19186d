package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.BusiPaymentMerchantRelPO;

import java.util.List;

/**
* <pre>
* 功能说明：业务系统与商户之间的关系对应的dao层:接口
* </pre>
 */
public interface BusiPaymentMerchantRelMapper {

    /**
     * 绑定支付方式与商户号的关联关系
     *
     * @param po 需要保存的商户号
     */
    void create(BusiPaymentMerchantRelPO po);

    /**
     * 解除支付方式与商户号的关联关系
     *
     * @param po 需要解除的支付方式与商户号的关联
     */
    void remove(BusiPaymentMerchantRelPO po);

    /**
     * 根据商户号和收款编码查询签约状态
     *
     * @param po 查询条件
     */
    List<BusiPaymentMerchantRelPO> query(BusiPaymentMerchantRelPO po);
}
