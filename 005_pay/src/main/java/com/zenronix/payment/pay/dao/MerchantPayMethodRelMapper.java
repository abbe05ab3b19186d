/*
 * A MyBatis mapper for the links between merchants and their pay methods. Single-record operations
 * take the relation PO as both data and filter, and batch methods take lists. Each method is bound
 * to the statement with the same id, and int results are affected row counts.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 商户支付方式关系
 */
public interface MerchantPayMethodRelMapper {

    int createMerchantPayMethodRel(MerchantPayMethodRelPo merchantPayMethodRelPo);

    List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition(MerchantPayMethodRelPo merchantPayMethodRelPo);

    int updateMerchantPayMethodRel(MerchantPayMethodRelPo merchantPayMethodRelPo);

    int deleteMerchantPayMethodRel(MerchantPayMethodRelPo merchantPayMethodRelPo);

    /**
     * Delete variants differ only in which fields of the PO the mapped statement uses as its
     * filter.
     */
    int deleteMerchantPayMethodRelByPayMethod(MerchantPayMethodRelPo merchantPayMethodRelPo);

    int deleteMerchantPayMethodRelByCondition(MerchantPayMethodRelPo merchantPayMethodRelPo);

    /**
     * 根据商户id和支付机构id查询支付参数id
     * @param merchantId merchantId
     * @param paymentInsId paymentInsId
     * @return Long
     */
    Long listPayParaIdByMerchantIdAndPaymentInsId(@Param("merchantId") Long merchantId, @Param("paymentInsId") Long paymentInsId);

    /**
     * 批量新增关联信息
     *
     * @param merchantPayMethodRelPo 详情
     */
    int insertBranch(List<MerchantPayMethodRelPo> merchantPayMethodRelPo);

    /**
     * Updates every record in the list in one statement call.
     */
    int updateByBatch(List<MerchantPayMethodRelPo> merchantPayMethodRelPo);

    List<Long> queryMerchantWithPaymentInsId(MerchantPayMethodRelPo query);

    /**
     * The Page comes first and the filter second, the reverse of the order used in the other paged
     * mappers.
     */
    List<MerchantPayMethodRelPo> queryRelInfoPage(Page<MerchantPayMethodRelPo> page, MerchantPayMethodRelPo query);
}
