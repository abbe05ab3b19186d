/*
 * Declares create, query, update and two delete operations on payment channel attribute records,
 * and each method takes a single PayParaInfoAttrPo as its only argument.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;

import java.util.List;

public interface PayParaInfoAttrAtomService {
    /**
     * 新增支付渠道属性信息
     *
     * @param payParaInfoAttrPo 支付渠道属性信息参数
     */
    int createPayParaInfoAttr(PayParaInfoAttrPo payParaInfoAttrPo);

    /**
     * Returns a list, so zero, one or many records may come back for one call.
     */
    List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition(PayParaInfoAttrPo payParaInfoAttrPo);

    int updatePayParaInfoAttr(PayParaInfoAttrPo payParaInfoAttrPo);

    int deletePayParaInfoAttr(PayParaInfoAttrPo payParaInfoAttrPo);

    int deletePayParaInfoAttrByParaId(PayParaInfoAttrPo payParaInfoAttrPo);
}
