/*
 * Declares MyBatis create, update, delete and conditional lookup of merchant fee rule records,
 * each taking one PayParaRulePo.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PayParaRulePo;

import java.util.List;

/**
 * 功能：商户手续费信息mapper
 */
public interface PayParaRuleMapper {

    int createPayParaRule(PayParaRulePo payParaRulePo);

    List<PayParaRulePo> queryPayParaRuleByCondition(PayParaRulePo payParaRulePo);

    int updatePayParaRule(PayParaRulePo payParaRulePo);

    int deletePayParaRule(PayParaRulePo payParaRulePo);
}
