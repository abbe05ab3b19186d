package com.zenronix.payment.pay.wx.req.bo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.zenronix.payment.pay.wx.util.RandomStringGenerator;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Fluent builder for a WeChat unified order request (pay/unifiedorder). setKey signs the fields set so far, so it comes last; the key itself is never sent.
 */
@Getter
@Setter
@ToString
@Accessors(chain = true)
public class WXApiUnifiedOrderReqBO {
    /** the payment center's order validity (30 minutes), used when no expiry time is given */
    private static final int EXPIRE_MINUTES = 30;

    private String appid;
    private String mch_id;
    private String sub_mch_id;
    private String device_info;
    private String body;
    private String out_trade_no;
    private int total_fee;
    private String spbill_create_ip;
    private String time_start;
    private String time_expire;
    private String notify_url;
    private String trade_type;
    private String product_id;
    private String openid;
    private String scene_info;
    private String nonce_str;
    private String sign;
    private String key;

    /**
     * The order's start time, sent as yyyyMMddHHmmss.
     */
    public WXApiUnifiedOrderReqBO setTime_start(Date time_start) throws ParseException {
        this.time_start = time_start == null ? null : new SimpleDateFormat("yyyyMMddHHmmss").format(time_start);
        return this;
    }

    /**
     * The order's expiry time, sent as yyyyMMddHHmmss; null gives the start time plus EXPIRE_MINUTES
     * (as WXApiMicroPayReqBO does), so setTime_start comes first.
     */
    public WXApiUnifiedOrderReqBO setTime_expire(Date time_expire) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        this.time_expire = format.format(time_expire != null ? time_expire
                : new Date(format.parse(time_start).getTime() + EXPIRE_MINUTES * 60 * 1000L));
        return this;
    }

    /**
     * Null or empty input is replaced by a random 32-character nonce.
     */
    public WXApiUnifiedOrderReqBO setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str != null && !nonce_str.isEmpty() ? nonce_str : RandomStringGenerator.getRandomStringByLength(32);
        return this;
    }

    /**
     * Signs the fields as they are now; the key field is assigned only after the signature is computed.
     */
    public WXApiUnifiedOrderReqBO setKey(String key) {
        this.sign = Signature.getSign(Util.beanToMapForWxSign(this), key);
        this.key = key;
        return this;
    }
}
