/*
 * Manages merchant records: create returns the new id, update and delete return affected-row
 * counts, and reads go by example, by id, paged, or as a reduced id-and-name list.
 */
package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantInfoPageReqPO;

import java.util.List;
import java.util.Set;

/**
 * 商户信息Service层
 */
public interface MerchantInfoAtomService {
    /***
     *创建商户
     */
    Long createMerChantInfo(MerChantInfoPo po);

    /***
     * 查询商户相关信息
     */
    List<MerChantInfoPo> queryMerChantInfoByCondition(MerChantInfoPo po);

    /***
     *根据商户编号更新商户新的消息
     */
    int updateMerChantInfo(MerChantInfoPo po);

    /***
     * 根据商户号删除商户相关信息
     */
    int deleteMerChantInfo(MerChantInfoPo po);

    /***
     * 根据条件查询商户商户名称query
     */
    List<MerChantInfoPo> queryMerChantIdAndNameByCondition(MerChantInfoPo po);

    /***
     * 根据商户id查询商户信息
     */
    MerChantInfoPo queryMerchantInfoById(Long id);

    /***
     * 根据条件查询商户相关信息
     */
    List<MerChantInfoPo> queryMerChantInfoWithPage(Page<MerchantInfoPageReqPO> page, MerchantInfoPageReqPO req);

    /**
     * Paged variant that also limits results to a set of merchant ids; because the ids arrive as a
     * Set, duplicates collapse before the call.
     */
    List<MerChantInfoPo> queryMerchantInfoByFlagSetWithPage(Page<MerchantInfoPageReqPO> page, MerchantInfoPageReqPO req, Set<String> merchantIds);
}
