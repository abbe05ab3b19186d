/*
 * Alipay H5 payment request: string order and merchant ids, an extra parameter map, a BigDecimal
 * amount and a return URL.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class AliH5PayBusiReqBO implements Serializable {
    private static final long serialVersionUID = 6565430429634107787L;
    private String orderId;
    private String merchantId;
    private Map<String,Object> paramMap;
    private BigDecimal totalFee;
    private String returnUrl;
}
