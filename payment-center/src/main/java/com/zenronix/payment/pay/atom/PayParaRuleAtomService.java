/*
 * Declares create, query, update and delete operations on PayParaRulePo records, and all four take
 * that one type as their argument.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.PayParaRulePo;

import java.util.List;

public interface PayParaRuleAtomService {
    Long createPayParaRule(PayParaRulePo payParaRulePo);

    List<PayParaRulePo> queryPayParaRuleByCondition(PayParaRulePo payParaRulePo);

    int updatePayParaRule(PayParaRulePo payParaRulePo);

    int deletePayParaRule(PayParaRulePo payParaRulePo);
}
