/*
 * Request mixing order data (orderId, merchantId, a BigDecimal totalFee) with account and trade
 * settings held as strings, a key among them; totalFee is the only non-String field.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

@Data
public class WXUnifiedOrderReqBO implements Serializable {
    private static final long serialVersionUID = 8577873794129694121L;
    private String orderId;
    private String merchantId;
    private String payMethod;
    private BigDecimal totalFee;
    private String subMchId;
    private String appId;
    private String mchId;
    private String deviceInfo;
    private String tradeType;
    private String openId;
    private String sceneInfo;
    private String key;
}
