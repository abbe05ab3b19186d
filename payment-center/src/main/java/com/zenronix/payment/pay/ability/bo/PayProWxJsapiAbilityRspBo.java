/*
 * Returns what a page needs to launch a WeChat JSAPI payment: the app id, timestamp, nonce,
 * package string, sign type and signature. It also carries the order id, merchant, business code
 * and three custom attributes. It inherits the common response fields of PayProBaseRspBo. Like the
 * request type, it keeps every value as a String behind plain accessors.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

public class PayProWxJsapiAbilityRspBo  extends PayProBaseRspBo {
    private static final long serialVersionUID = -2655559532326934146L;
    // 描述 平台订单ID
    private String outOrderId;
    // 描述 商户号
    private String merchantId;
    // 描述 业务编码
    private String outRemark;
    // 描述 自定义1
    private String orderAttrValue1;
    // 描述 自定义2
    private String orderAttrValue2;
    // 描述 自定义3
    private String orderAttrValue3;
    // 描述 订单对应的应用ID
    private String appId;
    // 描述 时间戳从 1970 年 1 月 1 日 00:00:00 至今的秒数,即当前的时间
    private String timeStamp;
    // 描述 随机字符串，不长于 32 位
    private String nonceStr;
    // 描述 统一下单接口返回的 prepay_id 参数值，提交格式如：prepay_id=***
    private String packageBody;
    // 描述 签名算法，暂支持 HMAC-SHA256 和 MD5，默认为 MD5，注意此处需与统一下单的签名算法一致
    private String signType;
    // 描述 签名
    private String paySign;

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOutRemark() {
        return outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
    }

    public String getOrderAttrValue1() {
        return orderAttrValue1;
    }

    public void setOrderAttrValue1(String orderAttrValue1) {
        this.orderAttrValue1 = orderAttrValue1;
    }

    public String getOrderAttrValue2() {
        return orderAttrValue2;
    }

    public void setOrderAttrValue2(String orderAttrValue2) {
        this.orderAttrValue2 = orderAttrValue2;
    }

    public String getOrderAttrValue3() {
        return orderAttrValue3;
    }

    public void setOrderAttrValue3(String orderAttrValue3) {
        this.orderAttrValue3 = orderAttrValue3;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Held as text rather than a number, so the seconds count reaches the client exactly in the
     * form it was set.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    /**
     * Named packageBody because package is a reserved word in Java; the JSAPI payment call itself
     * reads this value under the key package.
     */
    public String getPackageBody() {
        return packageBody;
    }

    public void setPackageBody(String packageBody) {
        this.packageBody = packageBody;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    /**
     * The signature covers appId, timeStamp, nonceStr, package and signType. Those values must
     * reach the client exactly as they were when paySign was computed, or the payment call fails
     * its signature check.
     */
    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    @Override
    public String toString() {
        // Prints the signature and nonce along with the order fields, then the parent's toString
        // after the closing brace.
        return "PayProWxJsapiAbilityRspBo{" +
                "outOrderId='" + outOrderId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", outRemark='" + outRemark + '\'' +
                ", orderAttrValue1='" + orderAttrValue1 + '\'' +
                ", orderAttrValue2='" + orderAttrValue2 + '\'' +
                ", orderAttrValue3='" + orderAttrValue3 + '\'' +
                ", appId='" + appId + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", packageBody='" + packageBody + '\'' +
                ", signType='" + signType + '\'' +
                ", paySign='" + paySign + '\'' +
                "} " + super.toString();
    }
}
