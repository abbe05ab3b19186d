/*
 * Builds a signed WeChat Pay refund-query request through chained setters that return this. The
 * refund is located by one of refund_id, out_refund_no, transaction_id or out_trade_no, and
 * sign_type can be set alongside them. A missing nonce is replaced by a random 32-character value.
 * setKey computes sign from whatever fields are set at that moment, so it must be the final call
 * in the chain.
 */
package com.zenronix.payment.pay.wx.req.bo;

import com.zenronix.payment.pay.wx.util.RandomStringGenerator;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

import org.apache.commons.lang.StringUtils;

public class WXApiRefundOrderQueryReqBO {
    // 必填
    private String appid;
    // 非必填
    private String sub_appid;
    // 必填
    private String mch_id;
    // 非必填
    private String sub_mch_id;
    private String nonce_str;
    private String sign;
    /**
     * Holds the merchant key only once setKey has run. It is assigned after signing, so during
     * signing this field still holds its earlier value, which is null on the first call.
     */
    private String key;
    //签名类型
    private String sign_type;
    //退款单号refund_id、订单号out_trade_no、微信订单号transaction_id、商户退款单号out_refund_no
    private String transaction_id;
    private String out_trade_no;
    private String out_refund_no;
    private String refund_id;
    private String offset;


    public WXApiRefundOrderQueryReqBO setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public WXApiRefundOrderQueryReqBO setSub_appid(String sub_appid) {
        this.sub_appid = sub_appid;
        return this;
    }

    public WXApiRefundOrderQueryReqBO setMch_id(String mch_id) {
        this.mch_id = mch_id;
        return this;
    }

    public WXApiRefundOrderQueryReqBO setSub_mch_id(String sub_mch_id) {
        this.sub_mch_id = sub_mch_id;
        return this;
    }

    public WXApiRefundOrderQueryReqBO setNonce_str(String nonce_str) {
        // Null and "" both lead to a generated 32-character nonce, so callers may pass an empty
        // value to request one.
        if (StringUtils.isNotEmpty(nonce_str)) {
            this.nonce_str = nonce_str;
        } else {
            this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        }
        return this;
    }

    public WXApiRefundOrderQueryReqBO setKey(String key) {
        // sign_type and the lookup identifiers have setters declared below this one. What matters
        // is the order of calls, not the order in the source: any of those values set after setKey
        // are not covered by sign.
        this.sign = Signature.getSign(Util.beanToMapForWxSign(this), key);
        this.key = key;
        return this;
    }

    public WXApiRefundOrderQueryReqBO setSign_type(String sign_type) {
        this.sign_type = sign_type;
        return this;
    }

    public WXApiRefundOrderQueryReqBO setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
        return this;
    }

    public WXApiRefundOrderQueryReqBO setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
        return this;
    }

    public WXApiRefundOrderQueryReqBO setOut_refund_no(String out_refund_no) {
        this.out_refund_no = out_refund_no;
        return this;
    }

    public WXApiRefundOrderQueryReqBO setRefund_id(String refund_id) {
        this.refund_id = refund_id;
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

    public String getNonce_str() {
        return nonce_str;
    }

    public String getSign() {
        return sign;
    }

    public String getKey() {
        return key;
    }

    public String getSign_type() {
        return sign_type;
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

    public String getRefund_id() {
        return refund_id;
    }

    @Override
    public String toString() {
        // key is masked as six asterisks when non-null, while sign and every identifier print
        // exactly as stored.
        return "WXApiRefundOrderQueryReqBO{" +
                "appid='" + appid + '\'' +
                ", sub_appid='" + sub_appid + '\'' +
                ", mch_id='" + mch_id + '\'' +
                ", sub_mch_id='" + sub_mch_id + '\'' +
                ", nonce_str='" + nonce_str + '\'' +
                ", sign='" + sign + '\'' +
                ", key='" + (key == null ? null : "******") + '\'' +
                ", sign_type='" + sign_type + '\'' +
                ", transaction_id='" + transaction_id + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                ", out_refund_no='" + out_refund_no + '\'' +
                ", refund_id='" + refund_id + '\'' +
                ", offset='" + offset + '\'' +
                '}';
    }
}
