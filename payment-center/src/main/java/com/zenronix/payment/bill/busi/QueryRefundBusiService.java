/*
 * Contract for reading refunds in the same shape as the pay transaction query service. It offers
 * lookups by refundOrderId or orderId, lists by orderId, DRDS group topology, and success-refund
 * lists read per group name or from a single database.
 */
package com.zenronix.payment.bill.busi;

import com.ohaotian.plugin.base.bo.TopologyBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundTransByGroupNameReqBO;

import java.util.LinkedList;
import java.util.List;

public interface QueryRefundBusiService {

    QueryRefundRspBO queryByRefundOrderId(String refundOrderId);

    QueryRefundRspBO queryRefund(Long orderId);

    List<QueryRefundRspBO> listByOrderId(Long orderId);

    LinkedList<TopologyBO> listDrdsGroupNames();

    List<QueryRefundRspBO> listSuccessTransByGroupName(QueryRefundTransByGroupNameReqBO groupNameReqBO, String tableName);

    List<QueryRefundRspBO> listSuccessTransSingleDataBase(QueryRefundTransByGroupNameReqBO groupNameReqBO, String tableName);

}
