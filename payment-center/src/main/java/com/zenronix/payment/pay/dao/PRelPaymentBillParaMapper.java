package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PRelPaymentBillParaPo;

import java.util.List;

/**
 * 描述：表P_REL_PAYMENT_BILL_PARA数据操作接口
 */
public interface PRelPaymentBillParaMapper {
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
    int insert(PRelPaymentBillParaPo record);

    /**
     * 功能：添加记录(有选择)
     * @param record
     * @return
     */
    int insertSelective(PRelPaymentBillParaPo record);

    /**
     * 功能：按主键查询记录
     * @param id
     * @return
     */
    PRelPaymentBillParaPo selectByPrimaryKey(Long id);
    /**
     * 功能：修改记录(有选择)
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(PRelPaymentBillParaPo record);
    /**
     * 功能：修改记录
     * @param record
     * @return
     */
    int updateByPrimaryKey(PRelPaymentBillParaPo record);

    /**
     * 根据条件查询列表
     * @param po
     * @return
     */
    List<PRelPaymentBillParaPo> selectListByCondition(PRelPaymentBillParaPo po);
}
