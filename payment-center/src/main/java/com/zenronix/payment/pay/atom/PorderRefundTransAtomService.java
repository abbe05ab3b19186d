/*
 * Declares the store for refund transaction records, mirroring the payment transaction store. It
 * covers creation, update and lookups through request and response BOs, and raw
 * PorderRefundTransPo queries. It also has a paged search between two refund times limited to a
 * merchant set, merchant-filtered id queries and per-merchant income totals.
 */
package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.busi.bo.RefundOrderListQryReqBO;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransStatisticResultPo;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Only the create method declares a checked Exception here, and the update returns an int instead
 * of void as in the payment store.
 */
public interface PorderRefundTransAtomService {

 /**
  *  创建新的记录
  * @param porderRefundTransAtomReqBO
  */
 String createOrderRefundTrans(PorderRefundTransAtomReqBo porderRefundTransAtomReqBO) throws Exception;

 /**
  *  修改记录
  * @param porderRefundTransAtomReqBO
  */
 int updateOrderRefundTransByRefundOrderId(PorderRefundTransAtomReqBo porderRefundTransAtomReqBO);

 /**
  * 根据REFUNDORDERID查询记录
  * @param porderRefundTransAtomReqBO
  */
 PorderRefundTransAtomRspBo queryOrderRefundTransByRefundOrderId(PorderRefundTransAtomReqBo porderRefundTransAtomReqBO);

    /**
     * 根据条件查询记录
     * @param porderRefundTransAtomReqBO
     */
    List<PorderRefundTransAtomRspBo> queryOrderRefundTransByCondition(PorderRefundTransAtomReqBo porderRefundTransAtomReqBO);

    /**
     * 查询退款流水
     * @param porderRefundTransPo
     */
    List<PorderRefundTransPo> queryOrderRefundTrans(PorderRefundTransPo porderRefundTransPo);
    /**
     * 查询两个时间段之间得退款流水
     * @param page
     * @param PorderRefundTransPo
     * @param refundStartTime
     * @param refundEndTime
     * @param merchantIdSet
     */
    List<PorderRefundTransPo> queryOrderRefundBetweenTime(Page<RefundOrderListQryReqBO> page, PorderRefundTransPo PorderRefundTransPo,
                                                          Date refundStartTime, Date refundEndTime, Set<Long> merchantIdSet);
    /**
     * 根据条件查询记录
     * @param refundTransPo
     */
    List<Long> queryOrderRefundTransOfMerchantIdSetByCondition(PorderRefundTransPo refundTransPo, Set<Long> set);

    /**
     * Unlike the payment store's version, this returns the raw PorderRefundTransPo rather than a
     * response BO, and its parameter is named payorderId.
     */
    PorderRefundTransPo queryLastRecordByOrderId(Long payorderId);
    
    /**
     * Takes the same condition and merchant set arguments as the payment store's income count, but
     * returns refund statistic rows instead.
     */
    List<PorderRefundTransStatisticResultPo> countIncomeOfMerchants(PorderRefundTransPo condition, Set<Long> merchantIdSet);
}
