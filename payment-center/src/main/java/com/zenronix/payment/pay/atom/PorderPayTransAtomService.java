/*
 * Declares the store for payment transaction records. It covers creation and update through the
 * request BO, lookups that return either response BOs or raw PorderPayTransPo rows, queries
 * narrowed by a set of order statuses or merchant ids, per-merchant income totals and deletion.
 * Creation and update declare a checked Exception.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransStatisticResultPo;

import java.util.List;
import java.util.Set;

public interface PorderPayTransAtomService {

    /**
     *  创建新的记录
     * @param PorderPayTransAtomReqBO
     */
    String createOrderPayTrans(PorderPayTransAtomReqBo PorderPayTransAtomReqBO) throws Exception;

    /**
     *  修改记录
     * @param PorderPayTransAtomReqBO
     */
    void updateOrderPayTransByPayOrderId(PorderPayTransAtomReqBo PorderPayTransAtomReqBO) throws Exception;

    /**
     * 根据PAYORDERID查询记录
     * @param PorderPayTransAtomReqBO
     */
    PorderPayTransAtomRspBo queryOrderPayTransByPayOrderId(PorderPayTransAtomReqBo PorderPayTransAtomReqBO);
    /**
     * 根据条件查询记录
     */    
    List<PorderPayTransAtomRspBo> queryOrderPayTransByCondition(PorderPayTransAtomReqBo PorderPayTransAtomReqBO);
    /**
     * 查询流水
     * @param porderPayTransPo
     */
    List<PorderPayTransPo> queryOrderPayTrans(PorderPayTransPo porderPayTransPo);

    /**
     * 根据渠道流水号查询
     * @param payNotifyTransId
     */
    PorderPayTransAtomRspBo queryOrderPayTransByPayNotifyTransId(String payNotifyTransId);

    /**
     * Keyed by a bare Long order id, and it returns a single response BO rather than a list.
     */
    PorderPayTransAtomRspBo queryLastRecordByOrderId(Long orderId);
    /**
     * 根据条件查询记录
     * @param porderPayTransPo
     */
    List<PorderPayTransPo> queryOrderPayTransByOrderStatusSetCondition(PorderPayTransPo porderPayTransPo, Set<String> orderStatusSet);

    /**
     * Returns only Long order ids, filtered both by the condition object and by membership in
     * merchantIdSet.
     */
    List<Long> queryOrderIdOfMerchantIdSetByCondition(PorderPayTransPo condition, Set<Long> merchantIdSet);
    
    /**
     * Takes the same condition and merchant set arguments as the id query above, but returns
     * PorderPayTransStatisticResultPo rows holding per-merchant totals.
     */
    List<PorderPayTransStatisticResultPo> countIncomeOfMerchants(PorderPayTransPo condition, Set<Long> merchantIdSet);
    /**
     * 根据条件删除
     * @param porderPayTransPo
     */
    int deleteRecordByPayOrderId(PorderPayTransPo porderPayTransPo);
}
