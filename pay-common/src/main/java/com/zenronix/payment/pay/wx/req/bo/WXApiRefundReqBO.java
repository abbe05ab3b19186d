/*
 * Holds the fields of a WeChat refund request and signs them. Each setter stores one value and
 * returns this, so calls chain. setKey runs Signature.getSign over Util.beanToMapForWxSign(this),
 * so the sign covers exactly the fields that are non-null at that moment. A field set after setKey
 * is not in the sign unless setKey is called again. HttpsRequest turns the object into XML and
 * leaves out the field named key.
 */
package com.zenronix.payment.pay.wx.req.bo;

import com.zenronix.payment.pay.wx.util.RandomStringGenerator;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

/**
 * Fluent builder for a WeChat refund request (secapi/pay/refund). setKey signs the fields set so far,
 * so it comes last; the key itself is never sent.
 */
public class WXApiRefundReqBO {
    // 必填
    private String appid;
    // 必填
    private String mch_id;
    // 非必填
    private String sub_mch_id;
    /**
     * Stays null if setNonce_str is never called, and then the sign leaves it out, because
     * beanToMapForWxSign skips null fields.
     */
    private String nonce_str;
    /**
     * When setKey runs, this may already hold a value from setSign or from an earlier setKey. The
     * value enters the map, but getSign skips the entry named "sign", so it does not change the
     * new sign.
     */
    private String sign;
    /**
     * Assigned only after signing, so on the first setKey call the signed map has no key entry.
     */
    private String key;
    //transaction_id、out_trade_no二选一
    private String transaction_id;
    private String out_trade_no;
    private String out_refund_no;
    /**
     * Primitive ints are never null, so total_fee and refund_fee always enter the sign, as 0 when
     * never set. getSign drops only null and empty text, and "0" is neither.
     */
    private int total_fee;
    private int refund_fee;
    //退款资金来源
    private String refund_account;

    public WXApiRefundReqBO setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public WXApiRefundReqBO setMch_id(String mch_id) {
        this.mch_id = mch_id;
        return this;
    }

    public WXApiRefundReqBO setSub_mch_id(String sub_mch_id) {
        this.sub_mch_id = sub_mch_id;
        return this;
    }

    /**
     * Null or empty input is replaced by a random 32-character nonce.
     */
    public WXApiRefundReqBO setNonce_str(String nonce_str) {
        if (nonce_str != null && !nonce_str.isEmpty()) {
            this.nonce_str = nonce_str;
        } else {
            this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        }
        return this;
    }

    /**
     * Signs the fields as they are now; the key field is assigned only after the signature is computed.
     */
    public WXApiRefundReqBO setKey(String key) {
        // With appid wx01, mch_id 1900, nonce_str abc, out_refund_no R1, total_fee 100 and
        // refund_fee 40, the hashed text is
        // "appid=wx01&mch_id=1900&nonce_str=abc&out_refund_no=R1&refund_fee=40&total_fee=100&key=K".
        // The sign is its MD5 as 32 upper-case hex digits.
        this.sign = Signature.getSign(Util.beanToMapForWxSign(this), key);
        this.key = key;
        return this;
    }

    /**
     * Overwrites the sign directly, so calling this after setKey replaces the value setKey
     * computed.
     */
    public WXApiRefundReqBO setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public WXApiRefundReqBO setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
        return this;
    }

    public WXApiRefundReqBO setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
        return this;
    }

    public WXApiRefundReqBO setOut_refund_no(String out_refund_no) {
        this.out_refund_no = out_refund_no;
        return this;
    }

    public WXApiRefundReqBO setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
        return this;
    }

    public WXApiRefundReqBO setRefund_fee(int refund_fee) {
        this.refund_fee = refund_fee;
        return this;
    }

    public WXApiRefundReqBO setRefund_account(String refund_account) {
        this.refund_account = refund_account;
        return this;
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getSub_mch_id() {
        return sub_mch_id;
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

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getOut_refund_no() {
        return out_refund_no;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public int getRefund_fee() {
        return refund_fee;
    }

    public String getRefund_account() {
        return refund_account;
    }

    @Override
    public String toString() {
        // Leaves out key, so printing or logging the object never shows the merchant key.
        return "WXApiRefundReqBO{" +
                "appid='" + appid + '\'' +
                ", mch_id='" + mch_id + '\'' +
                ", sub_mch_id='" + sub_mch_id + '\'' +
                ", nonce_str='" + nonce_str + '\'' +
                ", sign='" + sign + '\'' +
                ", transaction_id='" + transaction_id + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                ", out_refund_no='" + out_refund_no + '\'' +
                ", total_fee=" + total_fee +
                ", refund_fee=" + refund_fee +
                ", refund_account='" + refund_account + '\'' +
                '}';
    }
}
