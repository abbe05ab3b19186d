/*
 * Builds the request for a WeChat Pay payment-code (micropay) charge through chained setters, each
 * of which returns this so that calls can be strung together. Times are stored as 14-digit
 * yyyyMMddHHmmss strings. The nonce falls back to a random 32-character value when none is given.
 * When setTime_expire receives null it derives its value from time_start, so setTime_start must
 * run before it. setKey signs the fields that are present at that moment and stores the result in
 * sign, so it belongs at the end of the chain, after every other field is set.
 */
package com.zenronix.payment.pay.wx.req.bo;

import com.zenronix.payment.pay.wx.util.RandomStringGenerator;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/** 微信付款码支付Req.
 */
public class WXApiMicroPayReqBO {
    /**
     * Default validity window in minutes, used when setTime_expire receives null. 3 * 60 * 1000
     * gives 180000 milliseconds, which is added to the start time.
     */
    private static final int expireTime = 3;

    private String appid;//必填
    private String sub_appid;
    private String mch_id;//必填
    private String sub_mch_id;
    private String device_info;
    private String nonce_str;//必填
    private String sign;//必填
    private String body;//必填
    private String detail;
    private String attach;
    private String out_trade_no;//必填
    private int total_fee;//必填
    private String fee_type;
    private String spbill_create_ip;//必填
    private String goods_tag;
    private String limit_pay;
    private String time_start;
    private String time_expire;
    private String auth_code;//必填
    private String scene_info;
    /**
     * Starts as an empty string and is replaced only by setKey, after the signature has been
     * computed from the other fields.
     */
    private String key = "";

    public WXApiMicroPayReqBO setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public WXApiMicroPayReqBO setSub_appid(String sub_appid) {
        this.sub_appid = sub_appid;
        return this;
    }

    public WXApiMicroPayReqBO setMch_id(String mch_id) {
        this.mch_id = mch_id;
        return this;
    }

    public WXApiMicroPayReqBO setSub_mch_id(String sub_mch_id) {
        this.sub_mch_id = sub_mch_id;
        return this;
    }

    public WXApiMicroPayReqBO setDevice_info(String device_info) {
        this.device_info = device_info;
        return this;
    }

    public WXApiMicroPayReqBO setNonce_str(String nonce_str) {
        // isNotEmpty treats both null and "" as absent. Either input therefore triggers generation
        // of a fresh 32-character random nonce, so the field is never left unset by this call.
        if (StringUtils.isNotEmpty(nonce_str)) {
            this.nonce_str = nonce_str;
        } else {
            this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        }
        return this;
    }

    public WXApiMicroPayReqBO setBody(String body) {
        this.body = body;
        return this;
    }

    public WXApiMicroPayReqBO setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public WXApiMicroPayReqBO setAttach(String attach) {
        this.attach = attach;
        return this;
    }

    public WXApiMicroPayReqBO setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
        return this;
    }

    public WXApiMicroPayReqBO setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
        return this;
    }

    public WXApiMicroPayReqBO setFee_type(String fee_type) {
        this.fee_type = fee_type;
        return this;
    }

    public WXApiMicroPayReqBO setSpbill_create_ip(String spbill_create_ip) {
        this.spbill_create_ip = spbill_create_ip;
        return this;
    }

    public WXApiMicroPayReqBO setGoods_tag(String goods_tag) {
        this.goods_tag = goods_tag;
        return this;
    }

    public WXApiMicroPayReqBO setLimit_pay(String limit_pay) {
        this.limit_pay = limit_pay;
        return this;
    }

    public WXApiMicroPayReqBO setTime_start(java.util.Date time_start) {
        // getTime() hands the date to the formatter as epoch milliseconds, and a null date throws
        // NullPointerException here. A new SimpleDateFormat is built on each call, so no formatter
        // instance is shared between threads.
        this.time_start = new SimpleDateFormat("yyyyMMddHHmmss").format(time_start.getTime());
        return this;
    }

    // 未传过期时间时，默认为开始时间后 expireTime 分钟
    public WXApiMicroPayReqBO setTime_expire(java.util.Date time_expire) throws ParseException {
        if (time_expire != null) {
            this.time_expire = new SimpleDateFormat("yyyyMMddHHmmss").format(time_expire.getTime());
        } else {
            // Parses the stored start string back to milliseconds, adds 180000 and formats the
            // result again, so a start of 12:00:00 gives an expiry of 12:03:00. Both formatters
            // use the default time zone, so the round trip is consistent. If time_start was never
            // set, the parse fails rather than falling back to a default.
            this.time_expire = new SimpleDateFormat("yyyyMMddHHmmss").
                    format(new SimpleDateFormat("yyyyMMddHHmmss").
                            parse(getTime_start()).getTime() + expireTime * 60 * 1000);
        }
        return this;
    }

    public WXApiMicroPayReqBO setAuth_code(String auth_code) {
        this.auth_code = auth_code;
        return this;
    }

    public WXApiMicroPayReqBO setScene_info(String scene_info) {
        this.scene_info = scene_info;
        return this;
    }

    public WXApiMicroPayReqBO setKey(String key) {
        // The signature is computed from the bean as it stands now, before key is assigned. Any
        // setter called afterwards changes a field without updating sign, and the request then no
        // longer matches its signature.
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

    public String getDevice_info() {
        return device_info;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getSign() {
        return sign;
    }

    public String getBody() {
        return body;
    }

    public String getDetail() {
        return detail;
    }

    public String getAttach() {
        return attach;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public String getFee_type() {
        return fee_type;
    }

    public String getSpbill_create_ip() {
        return spbill_create_ip;
    }

    public String getGoods_tag() {
        return goods_tag;
    }

    public String getLimit_pay() {
        return limit_pay;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_expire() {
        return time_expire;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public String getScene_info() {
        return scene_info;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        // key is left out of this text. super.toString() appends the default Object form of class
        // name and hash code.
        return "WXApiMicroPayReqBO [appid=" + appid + ", sub_appid="
                + sub_appid + ", mch_id=" + mch_id + ", sub_mch_id="
                + sub_mch_id + ", device_info=" + device_info + ", nonce_str="
                + nonce_str + ", sign=" + sign + ", body=" + body + ", detail="
                + detail + ", attach=" + attach + ", out_trade_no="
                + out_trade_no + ", total_fee=" + total_fee + ", fee_type="
                + fee_type + ", spbill_create_ip=" + spbill_create_ip
                + ", goods_tag=" + goods_tag + ", limit_pay=" + limit_pay
                + ", time_start=" + time_start + ", time_expire=" + time_expire
                + ", auth_code=" + auth_code + ", scene_info=" + scene_info
                + ", toString()=" + super.toString() + "]";
    }
}
