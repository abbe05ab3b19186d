package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.BillCompareResultPO;
import com.zenronix.payment.pay.dao.po.BillCompareResultPageReqPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 功能说明：对账结果表对应的dao层
 * </pre>
 */
public interface BillCompareResultMapper {
    /**
     * 查询对账结果（主要根据对账日期和商户号）
     * @param po    对账结果
     * @return      对应的对象
     */
    BillCompareResultPO query(BillCompareResultPO po);

    /**
     * 新增对账结果表数据
     * @param po    新增对账结果对象
     */
    void create(BillCompareResultPO po);

    /**
     * 更新对账结果
     */
    void updateResult(BillCompareResultPO po);

    /**
     * 根据条件分页查询
     *
     * @param page 分页对象
     * @param po   查询条件
     * @return 查询到的结果
     */
    List<BillCompareResultPO> queryBillCompareResultByPage(@Param("page") Page<BillCompareResultPageReqPO> page, @Param("po") BillCompareResultPageReqPO po);
}
