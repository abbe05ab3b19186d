/*
 * Request carrying app and merchant ids, a key, a certificate path with its password, and two
 * trade identifiers, all as nullable strings.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class WXReverseOrderBusiReqBO implements Serializable {
    private static final long serialVersionUID = 1540239298197862550L;
    private String appId;
    private String mchId;
    private String subMchId;
    private String key;
    private String outTradeNo;
    private String certPath;
    private String certPassword;
    private String transactionId;
}
