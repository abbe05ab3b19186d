/*
 * Manages payment method definitions: create, optionally with a caller-supplied id, returns a Long
 * id, and general updates, icon-only updates and deletes return affected-row counts. Reads go by
 * example, by single id, by a list of ids, or paged.
 */
package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PayMethodPageReqPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;

import java.util.List;

public interface PayMethodAtomService {
    /***
     *根据条件查询支付方式信息
     */
    List<PayMethodPo> queryPayMethod(PayMethodPo payMethodPo);

    /**
     * 创建支付方式信息
     */
    Long createPayMethod(PayMethodPo po);

    Long createPayMethodWithId(PayMethodPo po);

    /**
     * 更新支付方式信息
     */
    int updatePayMethod(PayMethodPo po);

    /***
     * 更新图标路径
     */
    int updatePayMethodIcon(PayMethodPo po);

    /**
     * 根据支付方式删除记录
     */
    int deletePayMethodByMethod(PayMethodPo po);


    List<PayMethodPo> queryPayMethodByMethods(List<Long> methodIds);

    List<PayMethodPo> queryPayMethodByConditionWithPage(Page<PayMethodPageReqPo> page, PayMethodPageReqPo req);

    PayMethodPo queryPayMethodById(Long payMethod);
}
