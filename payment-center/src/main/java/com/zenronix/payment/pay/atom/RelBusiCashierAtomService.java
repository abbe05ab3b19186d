package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;

import java.util.List;

/**
 * Links business systems to cashiers. Create returns a Long, while update and delete return record
 * counts.
 */
public interface RelBusiCashierAtomService {
    /**
     * 新增业务系统收银台关联信息
     *
     * @param relBusiCashierPo 业务系统收银台关联信息参数
     */
    Long createRelBusiCashier(RelBusiCashierPo relBusiCashierPo);

    /**
     * 更新业务系统收银台关联信息
     *
     * @param relBusiCashierPo 业务系统收银台关联信息参数
     * @return 更新的记录条数
     */
    int updateRelBusiCashier(RelBusiCashierPo relBusiCashierPo);

    /**
     * 删除业务系统收银台关联信息
     *
     * @param relBusiCashierPo 业务系统收银台关联信息参数
     * @return 删除的记录条数
     */
    int deleteRelBusiCashier(RelBusiCashierPo relBusiCashierPo);

    /**
     * 查询业务系统收银台关联信息
     *
     * @param relBusiCashierPo 业务系统收银台关联信息参数
     * @return 查询的记录集合
     */
    List<RelBusiCashierPo> queryRelBusiCashier(RelBusiCashierPo relBusiCashierPo);

    /**
     * 根据业务系统id删除相关信息
     *
     * @param relBusiCashierPo
     */
    int deleteRelBusiCashierByBusiId(RelBusiCashierPo relBusiCashierPo);

    /**
     * Takes a bare busi id rather than a PO and returns plain strings.
     */
    List<String> queryReqWayRelBusi(Long busiId);
}
