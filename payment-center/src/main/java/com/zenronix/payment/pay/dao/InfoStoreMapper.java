package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.InfoStorePageReqPO;
import com.zenronix.payment.pay.dao.po.InfoStorePo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 功能说明：门店管理信息Dao层
 * </pre>
 */
public interface InfoStoreMapper {
    /**
     * 1.新增门店管理信息
     * @param infoStorePo 门店管理信息
     * @return 成功或者是失败
     */
    int createInfoStore(InfoStorePo infoStorePo);

    /**
     * 2.根据条件查询门店管理信息
     * @param infoStorePo 门店管理信息
     * @return 门店管理信息
     */
    List<InfoStorePo> queryInfoStoreByCondition(InfoStorePo infoStorePo);

    /**
     * 3.修改门店管理信息
     * @param infoStorePo 门店管理信息
     * @return 成功或者是失败
     */
    int updateInfoStore(InfoStorePo infoStorePo);

    /**
     * 4.删除门店管理信息
     * @param infoStorePo 门店管理信息
     * @return 成功或者是失败
     */
    int delteInfoStore(InfoStorePo infoStorePo);

    /**
     * 5.根据商户编号的范围查询门店信息
     * @param po        门店对象
     * @param merSet    商户编号的范围
     * @return  门店的信息
     */
    List<InfoStorePo> queryStoreOfMerchantSet(@Param("po") InfoStorePo po, @Param("merSet") List<String> merSet);

    /**
     * 6.根据编号插入门店
     * @param infoStorePo   门店信息
     * @return  成功或者是失败
     */
    int createInfoStoreWithId(InfoStorePo infoStorePo);

    /**
     * 7.根据条件分页查询门店
     * @param page  分页对象
     * @param po    查询条件
     * @return  查询到的门店数据
     */
    List<InfoStorePo> queryInfoStoreWithPage(@Param("page") Page<InfoStorePageReqPO> page, @Param("po") InfoStorePageReqPO po);

    /**
     * 8.根据商户的编号集合分页查询门店
     * @param page              分页对象
     * @param po                门店对象
     * @param merchantIdSet     商户编号集合
     * @return  查询到的门店
     */
    List<InfoStorePo> queryStoreOfMerchantWithPage
    (@Param("page") Page<InfoStorePageReqPO> page,
     @Param("po") InfoStorePageReqPO po, @Param("merchantIdSet") List<String> merchantIdSet);

    /**
     * 9.根据门店编号查询结果
     * @param storeId   门店编号
     * @return  门店对象
     */
    InfoStorePo queryInfoStoreByStoreId(@Param("storeId") Long storeId);
}
