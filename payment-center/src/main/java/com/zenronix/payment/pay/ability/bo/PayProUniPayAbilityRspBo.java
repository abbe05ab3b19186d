/*
 * Carries the result of a unified payment call: order ids, the amount, a result code and message,
 * a transaction id, a trade time, and the outputs a channel may return, such as a QR-code link, a
 * web URL or an HTML form body. It extends PayProBaseRspBo, and toString appends the superclass
 * text after its own fields. Each accessor only reads or writes its field, so any field the
 * handler does not set stays null. The class does not override equals or hashCode.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * @Description: 统一支付服务
 */

public class PayProUniPayAbilityRspBo extends PayProBaseRspBo{

    /**
     * Kept constant so that serialized responses stay compatible when fields change; a new value
     * breaks deserialization of instances written with the old one.
     */
    private static final long serialVersionUID = -818097805006866083L;

    //商户订单号
    private String outOrderId;

    //平台订单号
    private String payOrderId;

    //支付金额
    private String payFee;

    //返回给接入渠道的订单号
    private String orderId;

    //二维码支付时支付宝返回的 高清二维码(其他渠道的长链接也返回这里)
    private String qrCodeUrl;

    //网页支付wap版本跳转地址
    private String webUrl;

    //消费型支付各接口支付form表单
    private String htmlBody;

    //支付结果 00-成功
    private String payResultCode;

    //请求返回结果描述
    private String payResultMsg;

    //银行交易流水
    private String payNotifyTransId;

    //MD 交易时间 T 14
    private String tradeTime;

    //根据不同业务进行扩展
    private String payRspExtendValue1;

    /**
     * Extension slots 2 to 5 have no meaning fixed here; the handler that fills them and the
     * caller that reads them must agree on what they hold.
     */
    private String payRspExtendValue2;

    private String payRspExtendValue3;

    private String payRspExtendValue4;

    private String payRspExtendValue5;



    /**
     * The getters and setters below come in no particular field order. Each pair only reads or
     * writes its own field, with no copying or validation.
     */
    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getPayRspExtendValue1() {
        return payRspExtendValue1;
    }

    public void setPayRspExtendValue1(String payRspExtendValue1) {
        this.payRspExtendValue1 = payRspExtendValue1;
    }

    public String getPayRspExtendValue2() {
        return payRspExtendValue2;
    }

    public void setPayRspExtendValue2(String payRspExtendValue2) {
        this.payRspExtendValue2 = payRspExtendValue2;
    }

    public String getPayRspExtendValue3() {
        return payRspExtendValue3;
    }

    public void setPayRspExtendValue3(String payRspExtendValue3) {
        this.payRspExtendValue3 = payRspExtendValue3;
    }

    public String getPayRspExtendValue4() {
        return payRspExtendValue4;
    }

    public void setPayRspExtendValue4(String payRspExtendValue4) {
        this.payRspExtendValue4 = payRspExtendValue4;
    }

    public String getPayRspExtendValue5() {
        return payRspExtendValue5;
    }

    public void setPayRspExtendValue5(String payRspExtendValue5) {
        this.payRspExtendValue5 = payRspExtendValue5;
    }

    /**
     * The message is independent of payResultCode, so a reader should decide success from the code
     * rather than from this text.
     */
    public String getPayResultMsg() {
        return payResultMsg;
    }

    public void setPayResultMsg(String payResultMsg) {
        this.payResultMsg = payResultMsg;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * The amount is returned as text exactly as set; formatting and precision depend on the code
     * that sets it.
     */
    public String getPayFee() {
        return payFee;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getHtmlBody() {
        return htmlBody;
    }

    public void setHtmlBody(String htmlBody) {
        this.htmlBody = htmlBody;
    }

    public String getPayResultCode() {
        return payResultCode;
    }

    public void setPayResultCode(String payResultCode) {
        this.payResultCode = payResultCode;
    }

    /**
     * Lists all sixteen fields of this class, then appends super.toString(), so the base response
     * fields appear after the closing brace. A field left unset prints as null.
     */
    @Override
    public String toString() {
        return "PayProUniPayAbilityRspBo{" +
                "outOrderId='" + outOrderId + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", payFee='" + payFee + '\'' +
                ", orderId='" + orderId + '\'' +
                ", qrCodeUrl='" + qrCodeUrl + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", htmlBody='" + htmlBody + '\'' +
                ", payResultCode='" + payResultCode + '\'' +
                ", payResultMsg='" + payResultMsg + '\'' +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", payRspExtendValue1='" + payRspExtendValue1 + '\'' +
                ", payRspExtendValue2='" + payRspExtendValue2 + '\'' +
                ", payRspExtendValue3='" + payRspExtendValue3 + '\'' +
                ", payRspExtendValue4='" + payRspExtendValue4 + '\'' +
                ", payRspExtendValue5='" + payRspExtendValue5 + '\'' +
                "} " + super.toString();
    }
}
