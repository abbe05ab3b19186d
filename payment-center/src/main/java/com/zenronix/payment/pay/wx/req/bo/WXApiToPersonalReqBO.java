/*
 * Builds the request for a WeChat Pay merchant payment to an individual user's openid, with the
 * amount in fen. Setters return this for chaining, and setNonce_str falls back to a 32-character
 * random value. setRe_user_name switches check_name to FORCE_CHECK when a real name is given.
 * setKey signs the fields present when it runs and then records the key, so all other setters come
 * before it. The data fields are public, so code can also change them directly, and such a change
 * likewise leaves sign out of date.
 */
package com.zenronix.payment.pay.wx.req.bo;

import com.zenronix.payment.pay.wx.util.RandomStringGenerator;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

import org.apache.commons.lang.StringUtils;

public class WXApiToPersonalReqBO {
    public String mch_appid;//商户账号appid
    public String mchid;//商户号
    public String device_info;//设备号
    public String nonce_str;//随机字符串
    public String sign;//签名
    public String partner_trade_no;//商户订单号
    public String openid;//商户appid下，某用户的openid
    public String check_name;//NO_CHECK：不校验真实姓名，FORCE_CHECK：强校验真实姓名
    public String re_user_name;//收款用户的真实姓名
    /**
     * A Long can hold null when no amount has been set. With the unit in fen, a value of 100 means
     * one yuan.
     */
    public Long amount;//企业付款金额，单位为分
    public String desc;//企业付款操作说明信息。必填。
    public String spbill_create_ip;//调用接口的机器Ip地址
    /**
     * Unlike the data fields, this one is private and is set only by setKey, after sign has been
     * computed.
     */
    private String key;//商户密钥

    public WXApiToPersonalReqBO setMch_appid(String mch_appid) {
        this.mch_appid = mch_appid;
        return this;
    }

    public WXApiToPersonalReqBO setMchid(String mchid) {
        this.mchid = mchid;
        return this;
    }

    public WXApiToPersonalReqBO setDevice_info(String device_info) {
        this.device_info = device_info;
        return this;
    }

    public WXApiToPersonalReqBO setNonce_str(String nonce_str) {
        // Null and "" both count as absent and produce a new 32-character random nonce.
        if (StringUtils.isNotEmpty(nonce_str)) {
            this.nonce_str = nonce_str;
        } else {
            this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        }
        return this;
    }

    public WXApiToPersonalReqBO setPartner_trade_no(String partner_trade_no) {
        this.partner_trade_no = partner_trade_no;
        return this;
    }

    public WXApiToPersonalReqBO setOpenid(String openid) {
        this.openid = openid;
        return this;
    }


    public WXApiToPersonalReqBO setRe_user_name(String re_user_name) {
        // A non-blank name turns on real-name checking, while a null, empty or whitespace-only
        // name leaves check_name as it was. setCheck_name overwrites the value unconditionally, so
        // calling it after this setter can replace FORCE_CHECK, for example with NO_CHECK.
        if (StringUtils.isNotBlank(re_user_name)) {
            this.check_name = "FORCE_CHECK";
        }
        this.re_user_name = re_user_name;
        return this;
    }

    public WXApiToPersonalReqBO setCheck_name(String check_name) {
        this.check_name = check_name;
        return this;
    }

    public WXApiToPersonalReqBO setAmount(Long amount) {
        this.amount = amount;
        return this;
    }

    public WXApiToPersonalReqBO setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public WXApiToPersonalReqBO setSpbill_create_ip(String spbill_create_ip) {
        this.spbill_create_ip = spbill_create_ip;
        return this;
    }


    /**
     * Computes the signature from the fields as they are now, so every other setter must come
     * first. The printed line carries only the merchant order number.
     */
    public WXApiToPersonalReqBO setKey(String key) {
        this.sign = Signature.getSign(Util.beanToMapForWxSign(this), key);
        this.key = key;
        System.out.println("-----------支付入参------------" + "partner_trade_no=" + partner_trade_no);
        return this;
    }

    public String getMch_appid() {
        return mch_appid;
    }

    public String getMchid() {
        return mchid;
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

    public String getPartner_trade_no() {
        return partner_trade_no;
    }

    public String getOpenid() {
        return openid;
    }

    public String getCheck_name() {
        return check_name;
    }

    public String getRe_user_name() {
        return re_user_name;
    }

    public Long getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getSpbill_create_ip() {
        return spbill_create_ip;
    }


    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        // key is omitted from this text, while re_user_name, openid and sign appear as stored.
        return "PayUnrWspPayToPersonalAbilityReqBO{" +
                "mch_appid='" + mch_appid + '\'' +
                ", mchid='" + mchid + '\'' +
                ", device_info='" + device_info + '\'' +
                ", nonce_str='" + nonce_str + '\'' +
                ", sign='" + sign + '\'' +
                ", partner_trade_no='" + partner_trade_no + '\'' +
                ", openid='" + openid + '\'' +
                ", check_name='" + check_name + '\'' +
                ", re_user_name='" + re_user_name + '\'' +
                ", amount=" + amount +
                ", desc='" + desc + '\'' +
                ", spbill_create_ip='" + spbill_create_ip + '\'' +
                '}';
    }
}
