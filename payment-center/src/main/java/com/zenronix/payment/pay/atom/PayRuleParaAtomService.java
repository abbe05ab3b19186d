/*
 * Declares create, query, update and delete operations on PayRuleParaPo records, plus a lookup
 * that returns a single record and a paged query.
 */
package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PayRuleParaPageReqPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;

import java.util.List;

public interface PayRuleParaAtomService {
    Long createPayRulePara(PayRuleParaPo payRuleParaPo);

    List<PayRuleParaPo> queryPayRuleParaByCondition(PayRuleParaPo payRuleParaPo);

    PayRuleParaPo queryPayRuleParaById(PayRuleParaPo po);

    int updatePayRulePara(PayRuleParaPo payRuleParaPo);

    int deletePayRulePara(PayRuleParaPo payRuleParaPo);

    /**
     * The Page and the filter are passed as separate arguments, so paging state travels outside
     * PayRuleParaPageReqPo.
     */
    List<PayRuleParaPo> queryPayRuleParaWithPage(Page<PayRuleParaPageReqPo> pages, PayRuleParaPageReqPo po);
}
