package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.CashierPayMethodRelPageReqPO;
import com.zenronix.payment.pay.dao.po.CashierPayMethodRelPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 功能说明：收银台-支付方式dao
 * </pre>
 */
public interface CashierPayMethodRelMapper {
    /**
     * 1.新增收银台-支付方式
     *
     * @param cashierPayMethodRelPo 收银台-支付方式关联关系
     * @return 成功或者失败
     */
    int createCashierPayMethodRel(CashierPayMethodRelPo cashierPayMethodRelPo);

    /**
     * 2.根据条件查询收银台-支付方式
     *
     * @param cashierPayMethodRelPo 收银台-支付方式关联关系
     * @return 查询到的收银台-支付方式关联关系
     */
    List<CashierPayMethodRelPo> queryCashierPayMethodRelByCondition(CashierPayMethodRelPo cashierPayMethodRelPo);

    /**
     * 3.修改收银台-支付方式
     *
     * @param cashierPayMethodRelPo 收银台-支付方式关联关系
     * @return 成功或者是失败
     */
    int updateCashierPayMethodRel(CashierPayMethodRelPo cashierPayMethodRelPo);


    /**
     * 4.删除收银台-支付方式
     *
     * @param cashierPayMethodRelPo 收银台-支付方式关联关系
     * @return 影响的记录数
     */
    int deleteCashierPayMethodRel(CashierPayMethodRelPo cashierPayMethodRelPo);

    /**
     * 5.根据收银台编号删除收银台-支付方式
     *
     * @param cashierPayMethodRelPo 收银台-支付方式关联关系
     * @return 影响的记录数
     */
    int deleteCashierPayMethodRelByCashierId(CashierPayMethodRelPo cashierPayMethodRelPo);

    /**
     * 6.根据支付方式删除收银台-支付方式
     *
     * @param cashierPayMethodRelPo 收银台-支付方式关联关系
     * @return 影响的记录数
     */
    int deleteCashierPayMethodRelByPayMethod(CashierPayMethodRelPo cashierPayMethodRelPo);

    /**
     * 7.根据收银台编号批量查询支付方式
     *
     * @param cashierIds 收银台编号
     * @return 查询到的收银台支付方式关联关系
     */
    List<CashierPayMethodRelPo> queryCashierPayMethodByCashiers(List<Long> cashierIds);

    /**
     * 8.根据条件分页查询收银台-支付方式
     *
     * @param page 分页对象
     * @param po   收银台支付方式关联对象
     * @return 查询到的收银台-支付方式关联关系数据
     */
    List<CashierPayMethodRelPo> queryPayMethodRelCashierWithPage(@Param("page") Page<CashierPayMethodRelPageReqPO> page, @Param("po") CashierPayMethodRelPageReqPO po);

}
