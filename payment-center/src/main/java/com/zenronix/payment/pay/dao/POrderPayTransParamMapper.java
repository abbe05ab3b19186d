package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.POrderPayTransParamPo;

import java.util.List;

/**
 * 描述：表porder_pay_trans_param数据操作接口
 */
public interface POrderPayTransParamMapper {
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
    int insert(POrderPayTransParamPo record);

    /**
     * 功能：添加记录(有选择)
     * @param record
     * @return
     */
    int insertSelective(POrderPayTransParamPo record);

    /**
     * 功能：按主键查询记录
     * @param id
     * @return
     */
    POrderPayTransParamPo selectByPrimaryKey(Long id);
    /**
     * 按条件查询记录
     * @param po
     * @return
     */
    List<POrderPayTransParamPo> selectByCondition(POrderPayTransParamPo po);
    /**
     * 功能：修改记录(有选择)
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(POrderPayTransParamPo record);
    /**
     * 功能：修改记录
     * @param record
     * @return
     */
    int updateByPrimaryKey(POrderPayTransParamPo record);
}
