/*
 * Contract for reading pay transactions. It offers single lookups by payOrderId or orderId, lists
 * by orderId, and filtered collections from a QueryPayTransReqBO. It also lists DRDS group
 * topology and success transactions read per group name or from a single database.
 */
package com.zenronix.payment.bill.busi;

import com.ohaotian.plugin.base.bo.TopologyBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransByGroupNameReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransRspBO;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public interface QueryPayTransBusiService {

    QueryPayTransRspBO queryByPayOrderId(String payOrderId);

    QueryPayTransRspBO queryByOrderId(Long orderId);

    List<QueryPayTransRspBO> listByOrderId(Long orderId);

    Collection<QueryPayTransRspBO> queryPayTrans(QueryPayTransReqBO queryPayTransReqBO);

    Collection<QueryPayTransRspBO> listPayTrans(QueryPayTransReqBO queryPayTransReqBO);

    LinkedList<TopologyBO> listDrdsGroupNames();

    /**
     * The table name is passed apart from the request object, so the caller chooses which table
     * each success-list call reads.
     */
    List<QueryPayTransRspBO> listSuccessTransByGroupName(QueryPayTransByGroupNameReqBO groupNameReqBO, String tableName);

    List<QueryPayTransRspBO> listSuccessTransSingleDatabase(QueryPayTransByGroupNameReqBO groupNameReqBO, String tableName);

}
