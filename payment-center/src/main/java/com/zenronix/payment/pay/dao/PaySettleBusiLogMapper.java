package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PaySettleBusiLogPO;

/**
 * The primary-key lookup names its Long argument busiId, while deleteByPrimaryKey names its Long
 * argument id.
 */
public interface PaySettleBusiLogMapper {
    /**
     * 功能：按主键删除对象
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Long id);

    /**
     * 功能：添加记录
     * @param record
     * @return
     */
    int insert(PaySettleBusiLogPO record);

    /**
     * 功能：添加记录(有选择)
     * @param record
     * @return
     */
    int insertSelective(PaySettleBusiLogPO record);

    /**
     * 功能：按主键查询记录
     * @param busiId
     * @return
     */
    PaySettleBusiLogPO selectByPrimaryKey(Long busiId);
    /**
     * 功能：修改记录(有选择)
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(PaySettleBusiLogPO record);
    /**
     * 功能：修改记录
     * @param record
     * @return
     */
    int updateByPrimaryKey(PaySettleBusiLogPO record);
}
