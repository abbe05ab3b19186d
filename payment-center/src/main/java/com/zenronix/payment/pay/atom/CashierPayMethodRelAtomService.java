/*
 * Manages links between cashiers and payment methods: create returns the new id, and updates and
 * deletes return affected-row counts. Deletes can target one cashier-method pair, every link of a
 * cashier, or every link of a method. Lookups take an example record, a list of cashier ids, or a
 * page plus a request object for paged results.
 */
package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.CashierPayMethodRelPageReqPO;
import com.zenronix.payment.pay.dao.po.CashierPayMethodRelPo;

import java.util.List;

public interface CashierPayMethodRelAtomService {
    /***
     * 创建收银台与支付方式信息
     * @return 创建信息的id
     */
    Long createCashierPayMethodRel(CashierPayMethodRelPo po);

    /**
     * 查询收银台与支付方式信息
     * @return List<CashierPayMethodRelPo> 收银台与支付方式信息
     */
    List<CashierPayMethodRelPo> queryCashierPayMethodRelByCondition(CashierPayMethodRelPo po);

    /**
     * 更新收银台信息 根据收银台id
     */
    int updateCashierPayMethodRel(CashierPayMethodRelPo po);

    /***
     * 根据收银台id和支付方式删除收银台
     */
    int deleteCashierPayMethodRel(CashierPayMethodRelPo po);

    /***
     * 根据收银台编号删除关系
     */
    int deleteCashierPayMethodRelByCashierId(CashierPayMethodRelPo po);

    /***
     * 根据支付方式删除关系
     */
    int deleteCashierPayMethodRelByPayMethod(CashierPayMethodRelPo po);

    /**
     * 根据收银台id查询支付方式信息
     */
    List<CashierPayMethodRelPo> queryCashierPayMethodByCashiers(List<Long> cashierIds);

    List<CashierPayMethodRelPo> queryPayMethodRelCashierWithPage(Page<CashierPayMethodRelPageReqPO> page, CashierPayMethodRelPageReqPO req);
}
