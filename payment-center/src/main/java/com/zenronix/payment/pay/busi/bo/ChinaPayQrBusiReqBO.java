/*
 * ChinaPay QR payment request: string order and merchant ids, an extra parameter map and a
 * BigDecimal amount.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class ChinaPayQrBusiReqBO implements Serializable {
    private static final long serialVersionUID = 5825230515877395963L;
    private String orderId;
    private String merchantId;
    private Map<String,Object> paramMap;
    private BigDecimal totalFee;
}
