/*
 * Typed response for triggering an outside system on refund; declares no fields of its own.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;

/**
 * Without callSuper, the generated equals and hashCode ignore inherited fields, and this class
 * declares none.
 */
@Data
public class PayProTriggerRefundCallSysCombRspBo extends PayProBaseRspBo{

    private static final long serialVersionUID = -616341935900624582L;
}
