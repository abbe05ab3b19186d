/*
 * Alipay web payment request. Unlike the app, H5 and QR requests, its orderId and merchantId are
 * Longs; it also holds a parameter map and a BigDecimal amount.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class AliWebPayReqBo implements Serializable {
    private static final long serialVersionUID = 6407834754816368823L;
    private Long orderId;
    private Long merchantId;
    private Map<String,Object> paramMap;
    private BigDecimal totalFee;
}
