package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PSubOrderPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for PSubOrderPO. Non-null fields of the record act as conditions. updateBy binds
 * its two records as "set" and "where", so the SQL mapping must refer to fields through those
 * prefixes.
 */
@Mapper
@Repository
public interface PSubOrderMapper {
    /**
     * 插入数据
     * @param record
     * @return
     */
    int insert(PSubOrderPO record);

    /**
     * 根据条件删除方法
     * @param record
     * @return
     */
    int deleteBy(PSubOrderPO record);

    /**
     * @Deprecated
     * 更新数据
     * 需要用updateBy方法代替
     * @param record
     * @return
     */
    @Deprecated
    int updateById(PSubOrderPO record);

    /**
     * 根据条件更新方法
     * @param set
     * @param where
     * @return
     */
    int updateBy(@Param("set") PSubOrderPO set, @Param("where") PSubOrderPO where);

    /**
     * 根据条件统计方法
     * @param record
     * @return
     */
    int getCheckBy(PSubOrderPO record);

    /**
     * 根据条件查询方法
     * @param record
     * @return
     */
    PSubOrderPO getModelBy(PSubOrderPO record);

     /**
     * 根据条件查询方法
     * @param record
     * @return
     */
    List<PSubOrderPO> getList(PSubOrderPO record);

    /**
     * 根据条件查询方法
     * @param record
     * @param page
     * @return
     */
    List<PSubOrderPO> getListPage(PSubOrderPO record, Page<PSubOrderPO> page);

    /**
     * 插入对象所有字段
     *
     * @param rows
     */
    public void insertBatch(List<PSubOrderPO> rows);
}
