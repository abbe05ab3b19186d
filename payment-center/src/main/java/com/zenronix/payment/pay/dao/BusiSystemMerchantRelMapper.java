package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;

import java.util.List;

/**
 * Mapper for rows linking a business system to a merchant. Create, update and delete return
 * affected-row counts. insertBatch takes the whole list in one call, and
 * queryMerchantIdRelBusiSystem returns plain strings rather than rows.
 */
public interface BusiSystemMerchantRelMapper {

    /**
     * 11.新增业务系统与商户关联关系
     *
     * @param busiSystemMerchantRelPo 业务系统与商户关联关系
     * @return 影响的记录数
     */
    int createBusiSystemMerchantRel(BusiSystemMerchantRelPo busiSystemMerchantRelPo);

    /**
     * 12.根据条件查询业务系统与商户关联关系
     *
     * @return 业务系统与商户关联关系
     */
    List<BusiSystemMerchantRelPo> queryBusiSystemMerchantByCondition(BusiSystemMerchantRelPo busiSystemMerchantRelPo);

    /**
     * 13.修改业务系统与商户关联关系
     *
     * @param busiSystemMerchantRelPo 业务系统与商户关联关系
     * @return 影响的记录数
     */
    int updateBusiSystemMerchantRel(BusiSystemMerchantRelPo busiSystemMerchantRelPo);

    /**
     * 14.删除业务系统与商户关联关系
     *
     * @param busiSystemMerchantRelPo 业务系统与商户关联关系
     * @return 成功与失败
     */
    int deleteBusiSystemMerchantRel(BusiSystemMerchantRelPo busiSystemMerchantRelPo);

    /**
     * 15.删除业务系统与商户关联关系-根据业务系统、支付方式、商户号
     *
     * @param busiSystemMerchantRelPo 业务系统与商户关联关系
     * @return 成功与失败
     */
    int deleteBusiSystemMerchantRelByBusiReqWayMerchant(BusiSystemMerchantRelPo busiSystemMerchantRelPo);

    /**
     * 16.查询商户编号关联的业务系统
     *
     * @param busiSystemMerchantRelPo 业务系统与商户关联关系
     * @return 查询到的结果
     */
    List<String> queryMerchantIdRelBusiSystem(BusiSystemMerchantRelPo busiSystemMerchantRelPo);

    /**
     * 17.批量插入业务系统与商户的关联关系
     * @param busiSystemMerchantRelPos  业务系统与商户关联关系
     * @return 批量插入结构
     */
    int insertBatch(List<BusiSystemMerchantRelPo> busiSystemMerchantRelPos);
}
