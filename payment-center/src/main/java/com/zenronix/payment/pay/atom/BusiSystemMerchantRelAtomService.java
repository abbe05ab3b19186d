package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;

import java.util.List;

/**
 * 业务系统与商户关系服务层
 */
public interface BusiSystemMerchantRelAtomService {
    /***
     * 创建业务系统商户关系信息
     */
    Long createBusiSystemMerchantRel(BusiSystemMerchantRelPo po);

    /**
     * 查询业务系统与商户关系信息
     */
    List<BusiSystemMerchantRelPo> queryBusiSystemMerchantByCondition(BusiSystemMerchantRelPo po);

    /**
     * 更新业务系统商户关系信息
     */
    int updateBusiSystemMerchantRel(BusiSystemMerchantRelPo po);

    /***
     *根据主键删除新的记录
     * @return int
     **/
    int deleteBusiSystemMerchantRel(BusiSystemMerchantRelPo po);

    /**
     * 根据系统,商户,和渠道编号删除关系信息
     */
    int deleteBusiSystemMerchantRelByBusiReqWayMerchant(BusiSystemMerchantRelPo po);

    /***
     * 根据商户号删除新的记录
     * @return int
     **/
    int deleteBusiSystemMerchantRelByMerchant(BusiSystemMerchantRelPo po);

    /***
     *通过业务系统编码与请求渠道查询商户编号
     * @return List<String>
     **/
    List<String> queryMerchantIdRelBusiSystem(BusiSystemMerchantRelPo po);
}
