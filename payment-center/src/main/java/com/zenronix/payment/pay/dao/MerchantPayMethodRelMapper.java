package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 功能说明：商户-支付方式关联关系Dao
 * </pre>
 */
public interface MerchantPayMethodRelMapper {
    /**
     * 1.新增商户支付方式
     *
     * @param merchantPayMethodRelPo 商户支付方式-关联关系对象
     * @return 成功或者是失败
     */
    int createMerchantPayMethodRel(MerchantPayMethodRelPo merchantPayMethodRelPo);

    /**
     * 2.根据条件查询商户支付方式
     *
     * @param merchantPayMethodRelPo 商户的关联关系对象
     * @return 查询到的结果
     */
    List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition(MerchantPayMethodRelPo merchantPayMethodRelPo);

    /**
     * 3.修改商户支付方式
     *
     * @param merchantPayMethodRelPo 商户的关联关系对象
     * @return 成功或者是失败
     */
    int updateMerchantPayMethodRel(MerchantPayMethodRelPo merchantPayMethodRelPo);

    /**
     * 4.删除商户支付方式
     *
     * @param merchantPayMethodRelPo 商户的关联关系对象
     * @return 成功或者是失败
     */
    int deleteMerchantPayMethodRel(MerchantPayMethodRelPo merchantPayMethodRelPo);

    /**
     * 5.根据支付方式删除
     *
     * @param merchantPayMethodRelPo 商户的关联关系对象
     * @return 成功或者是失败
     */
    int deleteMerchantPayMethodRelByPayMethod(MerchantPayMethodRelPo merchantPayMethodRelPo);

    /**
     * 6.根据条件删除商户的支付方式
     *
     * @param merchantPayMethodRelPo 商户的关联关系对象
     * @return 成功或者是失败
     */
    int deleteMerchantPayMethodRelByCondition(MerchantPayMethodRelPo merchantPayMethodRelPo);

    /**
     * 7.根据支付机构编号与商户编号查询支付参数编号
     *
     * @param merchantId   商户编号
     * @param paymentInsId 支付机构编号
     * @return 查询到的结果
     */
    Long listPayParaIdByMerchantIdAndPaymentInsId(@Param("merchantId") Long merchantId, @Param("paymentInsId") Long paymentInsId);

    /**
     * 8.新增商户的支付方式
     *
     * @param merchantPayMethodRelPos 商户的关联关系对象
     * @return 成功的数量
     */
    int insertBranch(List<MerchantPayMethodRelPo> merchantPayMethodRelPos);

    /**
     * 9.修改商户支付方式
     *
     * @param merchantPayMethodRelPos 商户的关联关系对象
     * @return 成功的数量
     */
    int updateByBatch(List<MerchantPayMethodRelPo> merchantPayMethodRelPos);

    /**
     * 10.根据支付机构编号找到对应的商户
     *
     * @param relPo 商户对应的关联关系对象
     * @return 商户的主键
     */
    List<Long> queryMerchantWithPaymentInsId(MerchantPayMethodRelPo relPo);

    /**
     * Paged relation rows. The Page object comes first, ahead of the query criteria.
     */
    List<MerchantPayMethodRelPo> queryRelInfoPage(Page<MerchantPayMethodRelPo> page, MerchantPayMethodRelPo query);
}
