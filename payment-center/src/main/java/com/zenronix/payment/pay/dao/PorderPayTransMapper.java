/*
 * Declares the MyBatis mapper for payment transaction rows held as PorderPayTransPo: insert and
 * update, lookups by pay order, order or notify id, status and time scans, success listings,
 * per-merchant statistics and batch lookups by id lists. Methods with one unannotated object
 * argument expose that object's properties to the statement directly. Multi-argument methods
 * depend on their @Param names, so a name and its statement must change together. Success listings
 * come in two forms: listSuccessTransByGroupName is scoped by a groupName argument, and
 * listSuccessTransSingleDatabase has none.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.base.bo.TopologyBO;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransStatisticResultPo;
import com.zenronix.payment.pay.dao.po.SuccessDataWithThirdPayPo;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface PorderPayTransMapper {
    int insert(PorderPayTransPo record);

    int update(PorderPayTransPo record);

    /**
     * Single-object return: MyBatis yields null when no row matches and throws
     * TooManyResultsException when more than one does, so the statement must select at most one
     * row.
     */
    PorderPayTransPo getOrderPayTransByPayOrderId(PorderPayTransPo porderPayTrans);

    List<PorderPayTransPo> getOrderPayTransByCondition(PorderPayTransPo porderPayTrans);

    List<PorderPayTransPo> queryOrderPayTrans(PorderPayTransPo queryCondition);

    /**
     * The String time is bound as tradeTime, not time, so the statement must refer to tradeTime;
     * both lists keep their own names.
     */
    List<PorderPayTransPo> queryPayTrans(@Param("payMethods") List<String> payMethods, @Param("status") List<String> status, @Param("tradeTime") String time);

    List<PorderPayTransPo> listPayTrans(@Param("status") List<String> status, @Param("tradeTime") String time);

    /**
     * Returns void, so the caller gets no row count and cannot tell whether any row was changed.
     */
    void updateSuccess(PorderPayTransPo porderPayTransTemp);

    PorderPayTransPo getOrderPayTransByOrderId(PorderPayTransPo porderPayTrans);

    List<PorderPayTransPo> listByOrderId(@Param("orderId") Long orderId);

    /**
     * Maps straight into PorderPayTransAtomRspBo instead of PorderPayTransPo, and returns null
     * when no row has this payNotifyTransId.
     */
    PorderPayTransAtomRspBo queryOrderPayTransByPayNotifyTransId(@Param("payNotifyTransId") String payNotifyTransId);

    /**
     * 根据订单号 查询最后一条支付流水信息
     * @param orderId
     * @return
     */
    PorderPayTransPo queryLastRecordByOrderId(@Param("orderId") Long orderId);

    /**
     * 根据订单ID查询所有成功状态的订单 流水数据
     * @param orderId
     * @return
     */
    List<PorderPayTransPo> listSuccessByOrderId(@Param("orderId") Long orderId);

    /**
     * Declared as LinkedList, so MyBatis builds that concrete collection and callers may use its
     * queue methods.
     */
    LinkedList<TopologyBO> listDrdsGroupNames();

    /**
     * 根据DRDS groupName 查询 单一DRDS节点下的 渠道交易流水信息
     * @param payMethods
     * @param merchantIds
     * @param billDate
     * @param groupName
     * @param payOrderIdLikeprojectName
     * @return
     */
    List<PorderPayTransPo> listSuccessTransByGroupName(@Param("payMethods") List<Long> payMethods, @Param("merchantIds") List<Long> merchantIds,
                                                       @Param("billDate") Long billDate, @Param("groupName") String groupName,
                                                       @Param("payOrderIdLikeprojectName") String payOrderIdLikeprojectName);


    /**
     * 当DRDS数据节点为只有一个 即DRDS 未引入 然后通过该方法 进行获取 商户交易流水
     * @param payMethods
     * @param merchantIds
     * @param billDate
     * @param payOrderIdLikeprojectName
     * @return
     */
    List<PorderPayTransPo> listSuccessTransSingleDatabase(@Param("payMethods") List<Long> payMethods, @Param("merchantIds") List<Long> merchantIds,
                                                          @Param("billDate") Long billDate, @Param("payOrderIdLikeprojectName") String payOrderIdLikeprojectName);

    /**
     * The condition is bound as po, so the statement reads its fields as po.field, with the status
     * set alongside as orderStatusSet.
     */
    List<PorderPayTransPo> queryOrderPayTransByOrderStatusSetCondition(@Param("po") PorderPayTransPo queryCondition, @Param("orderStatusSet") Set<String> orderStatusSet);

    List<Long> queryOrderIdOfMerchantIdSetByCondition(@Param("po") PorderPayTransPo queryCondition, @Param("merchantIdSet") Set<Long> merchantIdSet);

    List<PorderPayTransStatisticResultPo> countIncomeOfMerchants(@Param("po") PorderPayTransPo queryCondition, @Param("merchantIdSet") Set<Long> merchantIdSet);

    /**
     * 删除支付流水表记录的方法
     * @param queryCondition
     * @return
     */
    int deleteRecordByPayOrderId(PorderPayTransPo queryCondition);

    /**
     * 批量查询列表
     * @param orders
     * @return
     */
    List<PorderPayTransPo> listOrdersByOrderList(@Param("orders") List<Long> orders);


    /**
     * 根据支付订单号 批量查询列表
     * @param orders
     * @return
     */
    List<PorderPayTransPo> listOrdersByPayOrderList(@Param("payOrders") List<String> orders);

    /**
     * 根据四象限条件 查询 三方交易流水相关数据
     * @param po
     * @return
     */
    SuccessDataWithThirdPayPo queryThirdPayTransData(SuccessDataWithThirdPayPo po);

    /**
     * 根据四象限条件 查询 三方退款信息
     * @param po
     * @return
     */
    SuccessDataWithThirdPayPo queryThirdRefundTransData(SuccessDataWithThirdPayPo po);
}
