/*
 * Alipay query request holding the order id as a Long, the pay order id as a string, and extra
 * parameters.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class AliPayQueryReqBo implements Serializable {
    private static final long serialVersionUID = 747721569481258512L;
    private Long orderId;
    private String payOrderId;
    private Map<String,Object> paramMap;
}
