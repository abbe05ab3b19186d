package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PBillResultPo;
import com.zenronix.payment.pay.dao.po.QryBillResultPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 描述：表pbill_result数据操作接口
 */
public interface PBillResultMapper {
    /**
     * 功能：删除记录
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Long id);

    /**
     * 功能：添加记录
     * @param record
     * @return
     */
    int insert(PBillResultPo record);

    /**
     * The list is bound under the name insertList, so the mapped statement must refer to it by
     * that name.
     */
    int insertBatch(@Param("insertList") List<PBillResultPo> record);

    /**
     * 功能：添加记录(有选择)
     * @param record
     * @return
     */
    int insertSelective(PBillResultPo record);

    /**
     * 功能：按主键查询记录
     * @param id
     * @return
     */
    PBillResultPo selectByPrimaryKey(Long id);
    /**
     * 功能：修改记录(有选择)
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(PBillResultPo record);
    /**
     * 功能：修改记录
     * @param record
     * @return
     */
    int updateByPrimaryKey(PBillResultPo record);

    /**
     * 根据账期，支付方式，省份删除数据
     * @param pBillResultPo
     * @return
     */
    int removeBatch(PBillResultPo pBillResultPo);

    List<PBillResultPo> queryResult(QryBillResultPo qryBillResultPo, Page<PBillResultPo> page);

    /**
     * The two arguments are bound by position in the same way as in queryResult.
     */
    List<PBillResultPo> queryMonthResult(QryBillResultPo qry, Page<PBillResultPo> objPage);
}
