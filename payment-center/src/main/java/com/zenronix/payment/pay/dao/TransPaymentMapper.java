/*
 * Maintains channel bill rows as TransPaymentPO: single and batch inserts, updates and removals,
 * reads by bill date and institution, difference queries returning BillCompareDiffRspPO rows, a
 * bill flag update and bill result summaries.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.BillCompareDiffRspPO;
import com.zenronix.payment.pay.dao.po.PayProQryBillAllResultPo;
import com.zenronix.payment.pay.dao.po.PayProQryBillAllResultRspPo;
import com.zenronix.payment.pay.dao.po.TransPaymentPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 支付流水表
 */
public interface TransPaymentMapper {
    void removeBatch(TransPaymentPO transPaymentPO);

    List<TransPaymentPO> listByBillDate(@Param("billDate") Long billDate, @Param("paymentInsId") Long paymentInsId, @Param("totalItem") Long totalItem, @Param("currentItem") Long currentItem);

    void create(TransPaymentPO insert);

    /**
     * The list is bound as insertList, which the statement iterates; the int is the affected row
     * count.
     */
    int insertBatch(@Param("insertList") List<TransPaymentPO> rspList);

    void update(TransPaymentPO paymentPO);

    List<TransPaymentPO> query(TransPaymentPO tranPayPageReqPO);

    /**
     * The four selectDiff methods share the TransPaymentPO condition type and differ only in their
     * statements.
     */
    List<BillCompareDiffRspPO> selectDiffByMoreEqual(TransPaymentPO compareDiffPO);

    List<BillCompareDiffRspPO> selectDiffByMoreEqualWithRefund(TransPaymentPO compareDiffPO);

    List<BillCompareDiffRspPO> selectDiffByLess(TransPaymentPO compareDiffPO);

    List<BillCompareDiffRspPO> selectDiffByLessWithRefund(TransPaymentPO compareDiffPO);

    int updateBillFlag(TransPaymentPO compareDiffPO);

    List<PayProQryBillAllResultRspPo> selectBillResult(PayProQryBillAllResultPo tranPayPageReqPO);
}
