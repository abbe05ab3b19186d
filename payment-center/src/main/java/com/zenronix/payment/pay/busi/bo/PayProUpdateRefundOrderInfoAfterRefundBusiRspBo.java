/*
 * Response with no own fields; the equality and hashing Lombok generates fall through to
 * PayProBaseRspBo's fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProUpdateRefundOrderInfoAfterRefundBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 5745438773068762021L;
}
