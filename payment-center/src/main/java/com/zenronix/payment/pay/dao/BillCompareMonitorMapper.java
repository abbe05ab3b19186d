package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.BillCompareMonitorPO;

/**
 * <pre>
 * 功能说明：对账监控dao层
 * </pre>
 */
public interface BillCompareMonitorMapper {

    /**
     * 新增对账监控
     */
    void create(BillCompareMonitorPO po);
    /**
     * 更新对账监控
     */
    void update(BillCompareMonitorPO po);
    /**
     * 查询对账监控
     */
    BillCompareMonitorPO query(BillCompareMonitorPO po);
}
