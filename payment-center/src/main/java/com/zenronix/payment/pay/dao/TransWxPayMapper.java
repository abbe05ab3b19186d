/*
 * Removes, inserts and lists TransWxPayPO rows; the listing is filtered by bill date and a node
 * string bound as node.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.TransWxPayPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 微信支付流水表
 */
public interface TransWxPayMapper {
    void removeBatch(TransWxPayPO transWxPayPO);

    void insert(TransWxPayPO insert);

    List<TransWxPayPO> listByBillDate(@Param("billDate") Long billDate, @Param("node") String node);
}
