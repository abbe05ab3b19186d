/*
 * Response object for an auto-triggered real-time bank batch payment; it adds no fields to the
 * inherited response info.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 自动触发银行实时批量付款工单响应BO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AutoTriggerChinaRealPayRspBO extends BaseRspInfoBO {
    /**
     * Fixed ID keeps the serialized form stable across recompiles.
     */
    private static final long serialVersionUID = -1715697051550357962L;
}
