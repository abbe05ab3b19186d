/*
 * Stores order detail lines in bulk and reads them back by order id, by example PO, or by order
 * and goods.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PorderDetallPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 功能：订单明细_mapper
 */
public interface PorderDetallMapper {

    void insertPorderDetall(List<PorderDetallPo> records);

    /**
     * The parameter is named busiCode but is bound as orderId, the name the SQL uses.
     */
    List<PorderDetallPo> selectPorderDetallByOrderId(@Param("orderId") String busiCode);

    List<PorderDetallPo> getList(PorderDetallPo prodPoQuery) throws Exception;

    PorderDetallPo selectPorderByOrderIdAndGoodId(PorderDetallPo po);
}
