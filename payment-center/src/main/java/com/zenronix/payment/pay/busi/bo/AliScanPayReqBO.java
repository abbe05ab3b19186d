/*
 * Alipay scan payment request: string order and merchant ids, a parameter map, a BigDecimal
 * amount, plus an authCode string.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class AliScanPayReqBO implements Serializable {
    private static final long serialVersionUID = 4285633507548338362L;
    private String orderId;
    private String merchantId;
    private Map<String,Object> paramMap;
    private BigDecimal totalFee;
    private String authCode;
}
