package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.BusiCashierRelPo;

import java.util.List;

/**
 * <pre>
 * 功能说明：业务-收银台关联关系dao
 * </pre>
 */
public interface BusiCashierRelMapper {
    /**
     * 1.新增业务-收银台关联关系
     *
     * @param busiCashierRelPo 业务-收银台关联关系对象
     * @return 影响的记录数
     */
    int createBusiCashierRel(BusiCashierRelPo busiCashierRelPo);

    /**
     * 2.修改业务-收银台关联关系
     *
     * @param busiCashierRelPo 业务-收银台关联关系对象
     * @return 影响的记录数
     */
    int updateBusiCashierRel(BusiCashierRelPo busiCashierRelPo);

    /**
     * 3.删除业务-收银台关联关系
     * @param busiCashierRelPo 业务-收银台关联关系对象
     * @return 影响的记录数
     */
    int deleteBusiCashierRelByCondition(BusiCashierRelPo busiCashierRelPo);

    /**
     * 4.根据条件查询业务-收银台关联关系
     * @param busiCashierRelPo 业务-收银台关联关系对象
     * @return 查询到的结果
     */
    List<BusiCashierRelPo> queryBusiCashierRelByCondition(BusiCashierRelPo busiCashierRelPo);

}
