/*
 * Bundles an enterprise charge call: orgId as a Long, with the amount, operation type, order ids
 * and access token as Strings.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayAbleUmcEnterpriseChargeBo implements Serializable {
    private static final long serialVersionUID = 7421160757856134702L;
    private Long orgId;
    private String amount;
    private String operType;
    private String payOrderId;
    private String refundOrderId;
    private String accessToken;
}
