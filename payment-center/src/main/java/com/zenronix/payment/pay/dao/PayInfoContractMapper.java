package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PayInfoContractPo;

import java.util.List;

/**
 * 功能：合同管理表PAY_INFO_CONTRACT mybatis接口
 */
public interface PayInfoContractMapper {
    /**
     * 功能：删除合同
     * @param id
     * @return
     */
    int deleteByPrimaryKey(String id);
    /**
     * 功能：添加合同
     * @param record
     * @return
     */
    int insert(PayInfoContractPo record);
    /**
     * 功能：有选择的添加合同
     * @param record
     * @return
     */
    int insertSelective(PayInfoContractPo record);
    /**
     * 功能：按主键查询合同
     * @param id
     * @return
     */
    PayInfoContractPo selectByPrimaryKey(String id);
    /**
     * 功能：有选择的修改合同
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(PayInfoContractPo record);
    /**
     * 功能：修改合同
     * @param record
     * @return
     */
    int updateByPrimaryKey(PayInfoContractPo record);
    /**
     * 按条件查询列表
     * @param payInfoContractPo
     * @return
     */
    List<PayInfoContractPo> selectByCondition(PayInfoContractPo payInfoContractPo);
}
