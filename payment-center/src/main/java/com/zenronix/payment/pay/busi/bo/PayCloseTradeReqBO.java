/*
 * Serializable request for closing a trade, carrying a pay order id and free-form string
 * parameters; Lombok @Data generates the accessors.
 */
package com.zenronix.payment.pay.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class PayCloseTradeReqBO implements Serializable {

    private static final long serialVersionUID = -7055155022485869817L;

    private String payOrderId;

    private Map<String,String> paraMap;

}
