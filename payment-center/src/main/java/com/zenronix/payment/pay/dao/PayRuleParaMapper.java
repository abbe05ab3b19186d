/*
 * Declares MyBatis access to payment rule parameters: create, update, delete, conditional and
 * single-record lookups, and a paged query.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PayRuleParaPageReqPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 功能：支付规则_mapper
 */
public interface PayRuleParaMapper {

    int createPayRulePara(PayRuleParaPo payRuleFee);

    List<PayRuleParaPo> queryPayRuleParaByCondition(PayRuleParaPo payRuleFee);

    PayRuleParaPo queryPayRuleParaById(PayRuleParaPo payRuleParaPo);

    int updatePayRulePara(PayRuleParaPo payRuleFee);

    int deletePayRulePara(PayRuleParaPo payRuleFee);

    /**
     * The Page is bound as "page" and the filter as "po", so the SQL reads filter fields through
     * the po prefix.
     */
    List<PayRuleParaPo> queryPayRuleParaWithPage(@Param("page") Page<PayRuleParaPageReqPo> objPage, @Param("po") PayRuleParaPageReqPo po);
}
