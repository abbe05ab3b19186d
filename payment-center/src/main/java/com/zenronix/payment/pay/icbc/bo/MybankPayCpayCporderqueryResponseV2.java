package com.zenronix.payment.pay.icbc.bo;

import com.zenronix.payment.pay.icbc.IcbcResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Answer to an order query: the pay status, the bank's serial number and the amount in yuan.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MybankPayCpayCporderqueryResponseV2 extends IcbcResponse {
    private String payStatus;
    private String serialNo;
    private String orderAmount;
}
