/*
 * Declares MyBatis primary-key CRUD for bill-check log rows, with selective, full and WithBLOBs
 * update forms that each return the affected row count.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.BillCheckLogPO;

public interface BillCheckLogMapper {
    int deleteByPrimaryKey(Long id);

    int insert(BillCheckLogPO record);

    int insertSelective(BillCheckLogPO record);

    BillCheckLogPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(BillCheckLogPO record);

    int updateByPrimaryKeyWithBLOBs(BillCheckLogPO record);

    int updateByPrimaryKey(BillCheckLogPO record);
}
