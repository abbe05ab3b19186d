/*
 * Request to fetch parameters for a payment order and contract. Lombok @Data generates the
 * accessors, and the boolean refund defaults to false with getter isRefund.
 */
package com.zenronix.payment.pay.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProGetParamsBusiReqBo implements Serializable {
    private static final long serialVersionUID = 3084322057030039488L;
    private String            payOrderId;
    private String            contractId;
    private boolean           refund;
}
