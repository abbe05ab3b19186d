/*
 * Query contract with no parameters: callers pass no criteria and get back one response object.
 */
package com.zenronix.payment.bill.comb;

import com.zenronix.payment.bill.comb.bo.QueryBillTriggerInfoCombRspBo;

/**
 * @contract 查询触发对账单相关信息
 */
public interface QueryBillTriggerInfoCombService {
    QueryBillTriggerInfoCombRspBo queryInfo();
}
