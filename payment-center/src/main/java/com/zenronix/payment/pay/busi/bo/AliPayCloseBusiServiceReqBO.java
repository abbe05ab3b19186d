/*
 * Close request for an Alipay trade, holding the pay order id and an open map of extra parameters.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class AliPayCloseBusiServiceReqBO implements Serializable {
    private static final long serialVersionUID = 5246645276542342491L;
    private String payOrderId;
    private Map<String,Object> paramMap;
}
