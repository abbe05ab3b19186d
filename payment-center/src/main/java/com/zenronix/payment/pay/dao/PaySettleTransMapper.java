package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PaySettleTransPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * removeBatch, updateBusiCmpFlagAndResult and insertBatch return void, so callers get no count of
 * affected rows. getListPage binds its criteria under the name paySettleBillFilePO although the
 * type is PaySettleTransPO, so the statement refers to that name. Most other methods declare
 * throws Exception.
 */
public interface PaySettleTransMapper {
    /**
     * 根据账期，支付机构，支付方式删除数据
     * @param paySettleTransPO
     */
    void removeBatch(PaySettleTransPO paySettleTransPO);
    /**
     * 根据订单号更新对账标志与对账结果
     * @param paySettleTransPO
     */
    void updateBusiCmpFlagAndResult(PaySettleTransPO paySettleTransPO);
    /**
     * 功能：添加记录
     * @param record
     * @return
     */
    int insert(PaySettleTransPO record)throws Exception;

    /**
     * 功能：按主键删除对象
     * @param id
     * @return
     */
    int deleteById(long id)throws Exception;

    /**
     * 功能：按主键列表批量删除对象
     * @param ids
     * @return
     */
    int deleteByIds(int[] ids)throws Exception;

    /**
     * 功能：按条件删除对象
     * @param po
     * @return
     */
    int deleteBy(PaySettleTransPO po)throws Exception;

    /**
     * 功能：修改记录
     * @param record
     * @return
     */
    int updateById(PaySettleTransPO record)throws Exception;

    /**
     * 功能：按主键查询记录
     * @param id
     * @return
     */
    PaySettleTransPO getModelById(long id)throws Exception;

    /**
     * 按条件查询一条记录
     * @param po
     * @return
     */
    PaySettleTransPO getModelBy(PaySettleTransPO po)throws Exception;

    /**
     * 按条件查询列表
     * @param po
     * @return
     */
    List<PaySettleTransPO> getList(PaySettleTransPO po)throws Exception;

    /**
     * 根据主键查询出表的条数
     * @param id
     * @return
     */
    int getCheckById(long id)throws Exception;

    /**
     * 根据条件判断表中是否存在记录
     * @param po
     * @return
     */
    int getCheckBy(PaySettleTransPO po)throws Exception;

    /**
     * 批量插入查询交易流水功能信息表
     * @param list
     * @throws Exception  无
     */
    void insertBatch(List<PaySettleTransPO> list)throws Exception;

    /**
     * 查询交易流水支持带分页
     * @param paySettleBillFilePO
     * @return
     */
    List<PaySettleTransPO> getListPage(@Param("page") Page<PaySettleTransPO> objPage, @Param("paySettleBillFilePO") PaySettleTransPO paySettleBillFilePO);
}
