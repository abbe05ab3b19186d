package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.POrderRelPayMethodPo;

import java.util.List;

/**
 * 描述：表porder_rel_pay_method数据操作接口
 */
public interface POrderRelPayMethodMapper {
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
    int insert(POrderRelPayMethodPo record);

    /**
     * 功能：添加记录(有选择)
     * @param record
     * @return
     */
    int insertSelective(POrderRelPayMethodPo record);

    /**
     * 功能：按主键查询记录
     * @param id
     * @return
     */
    POrderRelPayMethodPo selectByPrimaryKey(Long id);
    /**
     * 按条件查询
     * @param po
     * @return
     */
    List<POrderRelPayMethodPo> selectByCondition(POrderRelPayMethodPo po);
    /**
     * 功能：修改记录(有选择)
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(POrderRelPayMethodPo record);
    /**
     * 功能：修改记录
     * @param record
     * @return
     */
    int updateByPrimaryKey(POrderRelPayMethodPo record);
    /**
     * 根据订单id删除数据
     * @param ordId 无
     * @return int
     */
    int deleteByOrderId(Long ordId);
}
