/*
 * Stores, queries and removes order query records through a PayProOrderQueryPo, and can also
 * delete by a bare order id bound as orderId.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PayProOrderQueryPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PayProOrderQueryMapper {

    List<PayProOrderQueryPo> queryOrderQueryByCondition(PayProOrderQueryPo payProOrderQueryPo);

    int insertOrderQuery(PayProOrderQueryPo payProOrderQueryPo);

    int deleteOrderQueryByBusiIdAndOutOrderId(PayProOrderQueryPo payProOrderQueryPo);

    int deleteOrderQueryByOrderId(@Param(value = "orderId") Long orderId);
}
