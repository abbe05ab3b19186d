package com.zenronix.payment.pay.wx.req.bo;

import com.zenronix.payment.pay.wx.util.RandomStringGenerator;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Fluent builder for a WeChat close-order request (pay/closeorder). setKey signs the fields set so far, so it comes last; the key itself is never sent.
 */
@Getter
@Setter
@ToString
@Accessors(chain = true)
public class WXApiCloseOrderReqBO {
    private String appid;
    private String mch_id;
    private String sub_mch_id;
    private String out_trade_no;
    private String nonce_str;
    private String sign;
    private String key;

    /**
     * Null or empty input is replaced by a random 32-character nonce.
     */
    public WXApiCloseOrderReqBO setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str != null && !nonce_str.isEmpty() ? nonce_str : RandomStringGenerator.getRandomStringByLength(32);
        return this;
    }

    /**
     * Signs the fields as they are now; the key field is assigned only after the signature is computed.
     */
    public WXApiCloseOrderReqBO setKey(String key) {
        this.sign = Signature.getSign(Util.beanToMapForWxSign(this), key);
        this.key = key;
        return this;
    }
}
