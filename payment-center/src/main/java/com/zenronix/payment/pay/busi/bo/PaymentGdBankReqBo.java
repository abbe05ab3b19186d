/*
 * Request with merchant and order ids, a BigDecimal totalFee and an open-ended paramMap of Object
 * values whose keys this type does not constrain.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class PaymentGdBankReqBo implements Serializable {
    private static final long serialVersionUID = 8607349999659718904L;
    private String merchantId;
    private String orderId;
    private BigDecimal totalFee;
    private Map<String,Object> paramMap;
}
