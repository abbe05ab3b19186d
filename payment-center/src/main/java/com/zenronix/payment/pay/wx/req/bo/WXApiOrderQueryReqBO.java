/*
 * Builds a signed WeChat Pay order-query request through chained setters that return this. The
 * order is identified by either transaction_id or out_trade_no. When no nonce is supplied, it is
 * filled with a random 32-character value. setKey must come last, because it computes sign from
 * the fields already set and only then stores the key.
 */
package com.zenronix.payment.pay.wx.req.bo;

import com.zenronix.payment.pay.wx.util.RandomStringGenerator;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

import org.apache.commons.lang.StringUtils;

public class WXApiOrderQueryReqBO {
    // 必填
    private String appid;
    // 非必填
    private String sub_appid;
    // 必填
    private String mch_id;
    // 非必填
    private String sub_mch_id;

    //transaction_id、out_trade_no二选一
    private String transaction_id;
    private String out_trade_no;

    private String nonce_str;
    private String sign;
    private String key;


    public WXApiOrderQueryReqBO setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public WXApiOrderQueryReqBO setSub_appid(String sub_appid) {
        this.sub_appid = sub_appid;
        return this;
    }

    public WXApiOrderQueryReqBO setMch_id(String mch_id) {
        this.mch_id = mch_id;
        return this;
    }

    public WXApiOrderQueryReqBO setSub_mch_id(String sub_mch_id) {
        this.sub_mch_id = sub_mch_id;
        return this;
    }

    public WXApiOrderQueryReqBO setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
        return this;
    }

    public WXApiOrderQueryReqBO setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
        return this;
    }

    public WXApiOrderQueryReqBO setNonce_str(String nonce_str) {
        // Both null and empty input count as missing and are replaced by a 32-character random
        // string.
        if (StringUtils.isNotEmpty(nonce_str)) {
            this.nonce_str = nonce_str;
        } else {
            this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        }
        return this;
    }

    public WXApiOrderQueryReqBO setKey(String key) {
        // Signing reads the current field values, so setting transaction_id, out_trade_no or any
        // other field after this call leaves sign stale. key is assigned only after signing, so
        // during signing the field still holds its earlier value, which is null on the first call.
        this.sign = Signature.getSign(Util.beanToMapForWxSign(this), key);
        this.key = key;
        return this;
    }


    public String getAppid() {
        return appid;
    }

    public String getSub_appid() {
        return sub_appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getSub_mch_id() {
        return sub_mch_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getSign() {
        return sign;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        // key is shown as six asterisks when present and as null otherwise, so the secret itself
        // does not appear in this text. sign and the order identifiers print as stored.
        return "WXApiOrderQueryReqBO [appid=" + appid + ", sub_appid=" + sub_appid + ", mch_id=" + mch_id + ", sub_mch_id="
                + sub_mch_id + ", transaction_id=" + transaction_id + ", out_trade_no=" + out_trade_no
                + ", nonce_str=" + nonce_str + ", sign=" + sign + ", key=" + (key == null ? null : "******") + ", toString()=" + super.toString() + "]";
    }
}
