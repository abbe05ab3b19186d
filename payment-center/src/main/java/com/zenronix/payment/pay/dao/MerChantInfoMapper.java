/*
 * Declares MyBatis statements for merchant info rows: create, update, delete, criteria queries,
 * lookup by id and two paged searches. The int methods return affected row counts.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantInfoPageReqPO;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 功能说明：商户信息表Dao层
 * </pre>
 */
public interface MerChantInfoMapper {

    /**
     * 新增商户信息
     */
    int createMerChantInfo(MerChantInfoPo merChantInfoPo);

    /**
     * 根据条件查询商户信息
     */
    List<MerChantInfoPo> queryMerChantInfoByCondition(MerChantInfoPo infoPo);

    /**
     * 修改商户信息
     */
    int updateMerChantInfo(MerChantInfoPo merChantInfoPo);

    /**
     * 删除商户信息
     */
    int deleteMerChantInfo(MerChantInfoPo infoPo);

    /**
     * 根据商户ID查询商户信息
     */
    MerChantInfoPo queryMerChantInfoById(MerChantInfoPo merChantInfoPo);

    /**
     * Binds the page as page and the criteria as reqPO for the paged statement.
     */
    List<MerChantInfoPo> queryMerChantInfoByConditionWithPage(@Param("page") Page<MerchantInfoPageReqPO> page, @Param("reqPO") MerchantInfoPageReqPO reqPO);

    /**
     * Takes the same criteria object as queryMerChantInfoByCondition.
     */
    List<MerChantInfoPo>  queryMerChantIdAndNameByCondition(MerChantInfoPo infoPo);

    /**
     * Uses the same bindings as the paged query above and adds the flag set, bound as flagSet.
     */
    List<MerChantInfoPo> queryMerchantInfoByFlagSetWithPage(@Param("page") Page<MerchantInfoPageReqPO> page, @Param("reqPO") MerchantInfoPageReqPO reqPO,@Param("flagSet") Set<String> flagSet);
}
