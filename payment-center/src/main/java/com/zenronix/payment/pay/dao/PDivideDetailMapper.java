package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PDivideDetailPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for PDivideDetailPO. Non-null fields of the record act as conditions. updateBy
 * binds its two records as "set" and "where", so the SQL mapping must refer to fields through
 * those prefixes.
 */
@Mapper
@Repository
public interface PDivideDetailMapper {
    /**
     * 插入数据
     * @param record
     * @return
     */
    int insert(PDivideDetailPO record);

    /**
     * 根据条件删除方法
     * @param record
     * @return
     */
    int deleteBy(PDivideDetailPO record);

    /**
     * @Deprecated
     * 更新数据
     * 需要用updateBy方法代替
     * @param record
     * @return
     */
    @Deprecated
    int updateById(PDivideDetailPO record);

    /**
     * 根据条件更新方法
     * @param set
     * @param where
     * @return
     */
    int updateBy(@Param("set") PDivideDetailPO set, @Param("where") PDivideDetailPO where);

    /**
     * 根据条件统计方法
     * @param record
     * @return
     */
    int getCheckBy(PDivideDetailPO record);

    /**
     * 根据条件查询方法
     * @param record
     * @return
     */
    PDivideDetailPO getModelBy(PDivideDetailPO record);

     /**
     * 根据条件查询方法
     * @param record
     * @return
     */
    List<PDivideDetailPO> getList(PDivideDetailPO record);

    /**
     * 根据条件查询方法
     * @param record
     * @param page
     * @return
     */
    List<PDivideDetailPO> getListPage(PDivideDetailPO record, Page<PDivideDetailPO> page);

    /**
     * 插入对象所有字段
     *
     * @param rows
     */
    public void insertBatch(List<PDivideDetailPO> rows);
}
