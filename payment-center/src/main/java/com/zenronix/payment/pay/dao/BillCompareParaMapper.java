package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.BillCompareParaPO;
import com.zenronix.payment.pay.dao.po.BillCompareParaPageReqPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 对账维护参数
 */
public interface BillCompareParaMapper {
    /**
     * 根据参数编号来查询对账维护参数
     *
     * @param attrCode 字段code
     * @return 对账维护参数
     */
    public BillCompareParaPO getByAttrCode(@Param("attrCode") String attrCode);

    /**
     * 根据参数attrCode来查询对账维护表的所有信息(带名称模糊查询带分页信息)
     *
     * @param attrCode
     * @return list
     */
    public List<BillCompareParaPO> getByAttrCodeWithPage(@Param("page") Page<BillCompareParaPageReqPO> page,
                                                         @Param("reqPO") BillCompareParaPageReqPO attrCode);

    /**
     * 插入信息
     *
     * @param attrInfo 需要保存的信息
     * @return 影响的记录数
     */
    public int insert(BillCompareParaPO attrInfo);

    /**
     * 更新对账参数表
     *
     * @param attrInfo 需要更新的信息
     * @return 影响的记录数
     */

    int update(BillCompareParaPO attrInfo);

    /**
     * 删除一个
     *
     * @param attrId 删除参数ID
     * @return 影响的记录数
     */
    int deleteByOne(@Param("attrId") Long attrId);

    /**
     * 删除多个
     *
     * @param attrIds 删除参数ID
     * @return 影响的记录数
     */
    int deleteByList(@Param("attrIds") List<Long> attrIds);

    /**
     * 查询全部参数名和参数代码
     *
     * @return 参数名和参数代码
     */
    List<BillCompareParaPO> listAttrNameAndCode();
}
