/*
 * Declares MyBatis create, update, delete and conditional lookup of merchant information, each
 * driven by one PayParaInfoPo.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PayParaInfoPo;

import java.util.List;

/**
 * 功能：商户信息mapper
 */
public interface PayParaInfoMapper {

    int createPayParaInfo(PayParaInfoPo payParaInfo);

    List<PayParaInfoPo> queryPayParaInfoByCondition(PayParaInfoPo payParaInfo);

    int updatePayParaInfo(PayParaInfoPo payParaInfo);

    int deletePayParaInfo(PayParaInfoPo payParaInfo);
}
