/*
 * Declares MyBatis operations on merchant attribute records: single create, update and delete,
 * delete by condition, batch insert, and several conditional lookups.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.QueryMerchantAttrPo;

import java.util.List;

/**
 * 功能：商户属性mapper
 */
public interface PayParaInfoAttrMapper {

    int createPayParaInfoAttr(PayParaInfoAttrPo payParaInfoParaAttr);

    List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition(PayParaInfoAttrPo payParaInfoAttr);

    int updatePayParaInfoAttr(PayParaInfoAttrPo payParaInfoAttr);

    int deletePayParaInfoAttr(PayParaInfoAttrPo payParaInfoAttr);

    int deletePayParaInfoAttrByCondition(PayParaInfoAttrPo payParaInfoAttr);

    List<PayParaInfoAttrPo> listByAttrCodeAndValue(PayParaInfoAttrPo payParaInfoAttrPo);

    int insertBranch(List<PayParaInfoAttrPo> add);

    List<PayParaInfoAttrPo> queryMerchantAttrByCondition(QueryMerchantAttrPo queryMerchantAttrPo);
}
