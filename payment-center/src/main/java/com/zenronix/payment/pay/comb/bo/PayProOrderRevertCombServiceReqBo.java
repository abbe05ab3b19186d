/*
 * Request object holding four order identifiers for a revert call, with Lombok @Data generating
 * accessors, equals and hashCode.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProOrderRevertCombServiceReqBo implements Serializable{
    private static final long serialVersionUID = -8977371214859999640L;
    
    private String outOrderId;
    private String orderId;
    private String busId;
    private String payOrderId;
    
}
