/*
 * Manages store records: create, with or without a caller-supplied id, returns a Long id, and
 * update and delete return affected-row counts. Queries go by example, by store id, or restricted
 * to a list of merchant ids, and each of these has a paged form that takes the Page first.
 */
package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.InfoStorePageReqPO;
import com.zenronix.payment.pay.dao.po.InfoStorePo;

import java.util.List;

public interface InfoStoreAtomService {
    /***
     *创建门店
     */
    Long createInfoStore(InfoStorePo po);

    /***
     * 根据条件查询门店信息
     */
    List<InfoStorePo> queryInfoStoreByCondition(InfoStorePo po);

    /***
     *根据条件修改门店信息
     */
    int updateInfoStore(InfoStorePo po);

    /***
     * 根据商户编号和门店编号删除门店信息
     */
    int deleteInfoStore(InfoStorePo po);

    List<InfoStorePo> queryStoreOfMerchant(InfoStorePo infoStorePo, List<String> merchantIds);

    Long createInfoStoreWithId(InfoStorePo po);

    List<InfoStorePo> queryInfoStoreWithPage(Page<InfoStorePageReqPO> page, InfoStorePageReqPO infoStorePageReqPO);

    List<InfoStorePo> queryStoreOfMerchantWithPage(Page<InfoStorePageReqPO> page, InfoStorePageReqPO infoStorePageReqPO, List<String> merchantIds);

    InfoStorePo queryInfoStoreByStoreId(Long id);
}
