package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PaySettleBillFilePO;
import com.zenronix.payment.pay.dao.po.PaySettleBillFilePageReqPO;
import com.zenronix.payment.pay.dao.po.PmcQryPaySettleBillFileServiceReqPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PaySettleBillFileMapper {
    /**
     * 创建对账单文件
     * @param payPaySettleBillFilePO
     * @throws Exception 无
     */
    int createPaySettleBillFileInfo(PaySettleBillFilePO payPaySettleBillFilePO) throws Exception;

    /**
     * 删除对账单文件信息
     * @param payPaySettleBillFilePO
     * @throws Exception 无
     */
    int deletePaySettleBillFileInfo(PaySettleBillFilePO payPaySettleBillFilePO) throws Exception;

    /**
     * 更新对账单文件
     * @param payPaySettleBillFilePO
     * @throws Exception 无
     */
    int updatePaySettleBillFileInfo(PaySettleBillFilePO payPaySettleBillFilePO) throws Exception;

    /**
     * 根据条件查询对账单文件信息
     * @param payPaySettleBillFilePO
     * @throws Exception 无
     */

    List<PaySettleBillFilePO> queryBillFileInfoByCondition(PaySettleBillFilePO payPaySettleBillFilePO) throws Exception;
    /**
     * 根据日期区间查询对账单文件信息
     * @param paySettleBillFilePageReqPO , beginDate, endDate
     * @throws Exception 无
     */

    List<PaySettleBillFilePO> queryBillFileWithBetweenDay(@Param("page")Page<PaySettleBillFilePageReqPO> objPage, @Param("po")PaySettleBillFilePageReqPO paySettleBillFilePageReqPO,
                                                          @Param("beginDate")Long beginDate, @Param("endDate")Long endDate)throws Exception;
    /**
     * 功能：添加记录
     * @param record
     * @return
     */
    int insert(PaySettleBillFilePO record)throws Exception;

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
    int deleteBy(PaySettleBillFilePO po)throws Exception;

    /**
     * 功能：修改记录
     * @param record
     * @return
     */
    int updateById(PaySettleBillFilePO record)throws Exception;

    /**
     * 功能：按主键查询记录
     * @param id
     * @return
     */
    PaySettleBillFilePO getModelById(long id)throws Exception;

    /**
     * 按条件查询一条记录
     * @param po
     * @return
     */
    PaySettleBillFilePO getModelBy(PaySettleBillFilePO po)throws Exception;

    /**
     * 按条件查询列表
     * @param po
     * @return
     */
    List<PaySettleBillFilePO> getList(PaySettleBillFilePO po)throws Exception;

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
    int getCheckBy(PaySettleBillFilePO po)throws Exception;

    /**
     * 批量插入核心功能信息表
     * @param list
     * @throws Exception 无
     */
    void insertBatch(List<PaySettleBillFilePO> list)throws Exception;
    /**
     * 根据账单时间和月份查询文件
     * @param paySettleBillFilePO
     * @return list<PaySettleBillFilePO>
     */
    List<PaySettleBillFilePO> queryBillFile(PaySettleBillFilePO paySettleBillFilePO);
        /**
         * 描述：查询对账文件信息月表和日表
         * @param paySettleBillFilePoQuery
         * @return
         */
    List<PaySettleBillFilePO> getListByDay(@Param("page") Page<PmcQryPaySettleBillFileServiceReqPO> objPage,
                                           @Param("po")PaySettleBillFilePO paySettleBillFilePoQuery, @Param("beginDate")String beginMonth, @Param("endDate")String endMonth) throws Exception;
}
