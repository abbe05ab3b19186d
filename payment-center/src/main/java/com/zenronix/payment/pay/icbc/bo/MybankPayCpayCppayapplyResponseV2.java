package com.zenronix.payment.pay.icbc.bo;

import com.zenronix.payment.pay.icbc.IcbcResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Answer to a pay-apply request: the address the payer is sent on to.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MybankPayCpayCppayapplyResponseV2 extends IcbcResponse {
    private String redirectParam;
}
