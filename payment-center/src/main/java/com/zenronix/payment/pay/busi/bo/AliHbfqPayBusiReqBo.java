/*
 * Alipay request with string ids, a parameter map and a BigDecimal amount, plus hbfqNum and
 * hbfqSellerPercent kept as strings, so callers must parse them.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class AliHbfqPayBusiReqBo implements Serializable {
    private static final long serialVersionUID = 114765361959816025L;
    private String orderId;
    private String merchantId;
    private Map<String,Object> paramMap;
    private BigDecimal totalFee;
    private String hbfqNum;
    private String hbfqSellerPercent;
}
