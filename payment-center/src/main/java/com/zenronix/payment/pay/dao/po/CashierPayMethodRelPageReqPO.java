/*
 * Extends ReqPage with a single optional cashierTemplate filter, a boxed Long that stays null when
 * not set; toString prints only that filter, not inherited paging state.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * 收银台-支付方式分页查询条件
 */
public class CashierPayMethodRelPageReqPO extends ReqPage {

    private static final long serialVersionUID = -4379765943835879616L;

    private Long cashierTemplate;

    public Long getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(Long cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    @Override
    public String toString() {
        return "CashierPayMethodRelPageReqPO{" +
                "cashierTemplate=" + cashierTemplate +
                '}';
    }
}
