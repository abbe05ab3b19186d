/*
 * Request with an orderId, merchantId, BigDecimal totalFee and Object-valued paramMap; the same
 * fields as PaymentGdBankReqBo in a different order.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class UnionAcpPayBusiReqBO implements Serializable {
    private static final long serialVersionUID = 945812177651517460L;
    private String orderId;
    private Map<String,Object> paramMap;
    private String merchantId;
    private BigDecimal totalFee;
}
