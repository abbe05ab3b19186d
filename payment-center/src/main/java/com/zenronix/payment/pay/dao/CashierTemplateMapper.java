package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.CashierTemplatePageReqPO;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 功能说明：收银台的模板的dao
 * </pre>
 */
public interface CashierTemplateMapper {
    /**
     * 1.新增模板信息
     * @param cashierTemplatePo 收银台模板信息
     * @return 成功或者失败
     */
    int createCashierTemplate(CashierTemplatePo cashierTemplatePo);

    /**
     * 2.根据条件查询模板信息
     * @param cashierTemplatePo 收银台模板信息
     * @return 查询到的模板信息
     */
    List<CashierTemplatePo> queryCashierTemplateByCondition(CashierTemplatePo cashierTemplatePo);

    /**
     * 3.修改收银台的模板信息
     * @param cashierTemplatePo 模板信息
     * @return 成功或者是失败
     */
    int updateCashierTemplate(CashierTemplatePo cashierTemplatePo);

    /**
     * 4.删除收银台的模板信息
     * @param cashierTemplatePo 模板信息
     * @return 成功或者是失败
     */
    int deleteCashierTemplate(CashierTemplatePo cashierTemplatePo);

    /**
     * 5.根据时间-条件的分页信息
     * @param po                        请求的条件
     * @param page                      请求的分页信息
     * @param createTimeStart   创建的时间段-开始
     * @param createTimeEnd     创建的时间段-结束
     * @param updateTimeStart   修改的时间段-开始
     * @param updateTimeEnd     修改的时间段-结束
     * @return                          查询到的结果集
     */
    List<CashierTemplatePo> queryCashierTemplateBetweenTimeWithPage
    (@Param("po") CashierTemplatePageReqPO po,
     @Param("page") Page<CashierTemplatePageReqPO> page,
     @Param("createTimeStart")Date createTimeStart,
     @Param("createTimeEnd")Date createTimeEnd,
     @Param("updateTimeStart")Date updateTimeStart,
     @Param("updateTimeEnd")Date updateTimeEnd);

   /**
    * 6.根据编号插入模板信息
    * @param cashierTemplatePo 模板信息
    * @return 成功或者是失败
    */
    int createCashierTemplateWithId(CashierTemplatePo cashierTemplatePo);

    /**
     * 7.根据编号查找模板信息
     * @param cashierTemplate   模板编号
     * @return 查询到的结果
     */
    CashierTemplatePo queryCashierTemplateById(@Param("cashierTemplate") Long cashierTemplate);
}
