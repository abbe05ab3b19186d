/*
 * Request with an Object-valued paramMap, a BigDecimal totalFee and order and merchant ids; the
 * same shape as WXH5PayBusiReqBO with fields reordered.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class WXQrCodePayBusiReqBO implements Serializable {
    private static final long serialVersionUID = 8730160856661704872L;
    private Map<String,Object> paramMap;
    private BigDecimal totalFee;
    private String orderId;
    private String merchantId;
}
