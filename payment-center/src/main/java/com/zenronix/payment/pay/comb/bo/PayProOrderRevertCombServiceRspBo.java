/*
 * Revert response carrying the same four identifiers as the revert request, on top of
 * PayRspBaseBo.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;

import lombok.Data;

/**
 * Generated equals and hashCode skip PayRspBaseBo fields, as Lombok defaults callSuper to false.
 */
@Data
public class PayProOrderRevertCombServiceRspBo extends PayRspBaseBo{

    private static final long serialVersionUID = -6123901762492421558L;
    
    private String outOrderId;
    private String orderId;
    private String busId;
    private String payOrderId;
    
}
