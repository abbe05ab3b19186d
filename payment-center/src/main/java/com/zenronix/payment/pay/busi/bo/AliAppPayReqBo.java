/*
 * Alipay app payment request: the order and merchant ids as strings, the amount as a BigDecimal
 * and an open map of extra parameters.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class AliAppPayReqBo implements Serializable {
    private static final long serialVersionUID = 8363688843837933732L;
    private String orderId;
    private String merchantId;
    private BigDecimal totalFee;
    private Map<String,Object> paramMap;
}
