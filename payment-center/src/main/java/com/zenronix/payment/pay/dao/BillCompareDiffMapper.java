/*
 * Declares MyBatis statements for reconciliation diff rows: inserts, batch removal, lookups by
 * bill date, paged queries and a deal-flag update. The SQL sees the @Param names, not the Java
 * parameter names.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.BillCompareDiffPO;
import com.zenronix.payment.pay.dao.po.BillCompareDiffPageReqPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 功能说明：对账结果差异表dao层
 * </pre>
 */
public interface BillCompareDiffMapper {

    void removeBatch(BillCompareDiffPO billCompareDiffPO);

    /**
     * The SQL receives time as billDate, busiPayType as paymentInsId and merchantId as
     * paymentMchId.
     */
    List<BillCompareDiffPO> queryByBillDateDiff(@Param("billDate") Long time, @Param("paymentInsId") Long busiPayType, @Param("paymentMchId") String merchantId);

    /**
     * Returns the affected row count, unlike create, which returns nothing.
     */
    int insertDiff(BillCompareDiffPO billCompareDiffPO);

    void create(BillCompareDiffPO billCompareDiffPO);

    void updateDealFlag(@Param(value = "id") Long id, @Param("orderId") Long orderId, @Param("dealFlag") Long dealFlag);

    List<BillCompareDiffPO> queryByBillDate(@Param("billDate") Long billDate, @Param("paymentInsId") Long paymentInsId);

    List<BillCompareDiffPO> queryBillCompareDiffByPage(@Param("page")Page<BillCompareDiffPageReqPO> page,
                                                       @Param("reqBo")BillCompareDiffPageReqPO reqBo);
    /*根据支付流水号查询对账差异数据*/
    BillCompareDiffPO queryTypeOrder(@Param(value = "orderId") Long orderId,@Param(value = "billDate") Long billDate, @Param(value = "payOrderId") String payOrderId,@Param(value = "orderType") String orderType);

    /**
     * Takes the same parameters under the same names as queryBillCompareDiffByPage, but maps to
     * its own statement.
     */
    List<BillCompareDiffPO> selectBillCompareDiffByPage(@Param("page")Page<BillCompareDiffPageReqPO> page,
                                                        @Param("reqBo")BillCompareDiffPageReqPO reqBo);
}
