/*
 * Declares the MyBatis mapper for refund transaction rows held as PorderRefundTransPo: insert and
 * update, lookups by refund order and order id, a paged time-window query, success listings per
 * group name or for a single database, and per-merchant statistics. Multi-argument methods depend
 * on their @Param names. Some bind under names other than the Java parameter, so statements must
 * use the annotation values.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.base.bo.TopologyBO;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.busi.bo.RefundOrderListQryReqBO;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransStatisticResultPo;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface PorderRefundTransMapper {
    int insert(PorderRefundTransPo record);

    int update(PorderRefundTransPo record);

    /**
     * Single-object return: null when nothing matches, TooManyResultsException when the condition
     * selects more than one row.
     */
    PorderRefundTransPo getOrderRfundTransByRefundOrderIdandOrderId(PorderRefundTransPo porderRefundTrans);

    List<PorderRefundTransPo> getOrderRefundTransByCondition(PorderRefundTransPo porderRefundTrans);

    List<PorderRefundTransPo> queryOrderRefundTrans(PorderRefundTransPo queryCondition);

    /**
     * The time string is bound as tradeTime, the same name the payment mapper's listPayTrans uses.
     */
    List<PorderRefundTransPo> listPayTrans(@Param("status") List<String> status, @Param("tradeTime") String time);

    void updateSuccess(PorderRefundTransPo porderRefundTransTemp);

    PorderRefundTransPo getOrderRfundTransByRefundOrderId(PorderRefundTransPo porderRefundTrans);

    /**
     * Takes five named arguments: page, the condition as po, the window bounds beginDate and
     * endDate as java.util.Date, and orderIdSet; condition fields are reached as po.field.
     */
    List<PorderRefundTransPo> queryRefundBetweenTime(@Param("page") Page<RefundOrderListQryReqBO> page,
                                                                @Param("po") PorderRefundTransPo queryCondition,
                                                                @Param("beginDate") Date beginDate,
                                                                @Param("endDate") Date endDate,
                                                                @Param("orderIdSet") Set<Long> orderIdSet);

    List<PorderRefundTransPo> listByOrderId(@Param("orderId") Long orderId);

    /**
     * 查询成功退款流水
     * @param orderId
     * @return
     */
    List<PorderRefundTransPo> listSuccessByOrderId(@Param("orderId") Long orderId);

    LinkedList<TopologyBO> listDrdsGroupNames();

    /**
     * 查询 商户交易成功 退款单
     * @param payMethods
     * @param merchantIds
     * @param billDate
     * @param groupName
     * @param refundOrderIdLikeprojectName
     * @return
     */
    List<PorderRefundTransPo> listSuccessTransByGroupName(@Param("payMethods") List<Long> payMethods, @Param("merchantIds") List<Long> merchantIds,
                                                          @Param("billDate") Long billDate, @Param("groupName") String groupName,
                                                          @Param("payOrderIdLikeprojectName") String refundOrderIdLikeprojectName);

    /**
     * The last argument is bound as payOrderIdLikeprojectName even for refunds, the same name
     * listSuccessTransByGroupName uses for its refundOrderIdLikeprojectName parameter.
     */
    List<PorderRefundTransPo> listSuccessTransSingleDataBase(@Param("payMethods") List<Long> payMethods, @Param("merchantIds") List<Long> merchantIds,
                                                             @Param("billDate") Long billDate, @Param("payOrderIdLikeprojectName") String payOrderIdLikeprojectName);

    /**
     * Returns bare Long values, one per result row, filtered by po and merchantIdSet.
     */
    List<Long> queryOrderRefundTransOfMerchantIdSetByCondition(@Param("po") PorderRefundTransPo queryCondition, @Param("merchantIdSet") Set<Long> merchantIdSet);

    /**
     * 查找最后一条退款流水
     * @param orderId
     * @return
     */
    PorderRefundTransPo queryLastRecordByOrderId(@Param("orderId") Long orderId);

    /**
     * 根据退款单号 批量查询订单数据
     * @param refundOrders
     * @return
     */
    List<PorderRefundTransPo> queryOrderByRefundIds(@Param("refundOrders") List<String> refundOrders);

    /**
     * Statistics rows come back as PorderRefundTransStatisticResultPo, with the condition under po
     * and merchant ids under merchantIdSet.
     */
    List<PorderRefundTransStatisticResultPo> countIncomeOfMerchants(@Param("po") PorderRefundTransPo queryCondition, @Param("merchantIdSet") Set<Long> merchantIdSet);
}
