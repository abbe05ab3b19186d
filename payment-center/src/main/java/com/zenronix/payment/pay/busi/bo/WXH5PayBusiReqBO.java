/*
 * Request with orderId, merchantId, a BigDecimal totalFee and an Object-valued paramMap; the same
 * four fields appear in several sibling request types.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class WXH5PayBusiReqBO implements Serializable {
    private static final long serialVersionUID = 6612801715282939394L;
    private String orderId;
    private String merchantId;
    private BigDecimal totalFee;
    private Map<String,Object> paramMap;
}
