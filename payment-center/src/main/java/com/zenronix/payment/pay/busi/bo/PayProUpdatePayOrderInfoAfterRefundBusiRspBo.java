/*
 * Response adding nothing to PayProBaseRspBo, so generated equals and hashCode reflect only the
 * inherited fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProUpdatePayOrderInfoAfterRefundBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 472731270701547556L;
}
