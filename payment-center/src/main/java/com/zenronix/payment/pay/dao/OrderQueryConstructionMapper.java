/*
 * Declares persistence operations on order query construction records, each taking one
 * OrderQueryConstructionPo that carries both conditions and values.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.OrderQueryConstructionPo;

public interface OrderQueryConstructionMapper {

    OrderQueryConstructionPo queryConstruction(OrderQueryConstructionPo param);

    int insertConstruction(OrderQueryConstructionPo param);

    OrderQueryConstructionPo queryConstructionByOutOrderId(OrderQueryConstructionPo param);

    int deleteRecord(OrderQueryConstructionPo param);
}
