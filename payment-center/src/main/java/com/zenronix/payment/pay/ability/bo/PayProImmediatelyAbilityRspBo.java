/*
 * Response of the on-site payment through the combined service: it extends the base response with
 * order ids, the paid amount, the payment result code and message, the channel transaction number,
 * the trade time and five optional extension strings. Every field is a String, so the amount and
 * time keep whatever format the producer wrote and are never parsed here. Accessors are
 * hand-written get/set pairs with no checks, and the class adds no equals or hashCode of its own.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * 4、组合服务现场支付接口（微信、支付宝、银联）bo
 */
public class PayProImmediatelyAbilityRspBo extends PayProBaseRspBo {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8157901464474806999L;

    /**
     * 外部流水号
     */
    private String outOrderId;
    /**
     * 支付订单号
     */
    private String payOrderId;
    /**
     * 支付金额
     */
    private String payFee;
    /**
     * 业务流水号
     */
    private String orderId;
    /**
     * 支付状态码
     */
    private String payResultCode;
    /**
     * 支付结果信息
     */
    private String payResultMsg;
    /**
     * 支付渠道流水号(微信、支付宝、银联返回数据中的流水号，对账使用)
     */
    private String payNotifyTransId;
    /**
     * 支付接口返回的交易时间
     */
    private String tradeTime;
    /**
     * 预留字段1 非必填
     */
    private String payRspExtendValue1;
    /**
     * 预留字段2 非必填
     */
    private String payRspExtendValue2;
    /**
     * 预留字段3 非必填
     */
    private String payRspExtendValue3;
    /**
     * 预留字段4 非必填
     */
    private String payRspExtendValue4;
    /**
     * 预留字段5 非必填
     */
    private String payRspExtendValue5;

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getPayFee() {
        return payFee;
    }

    /**
     * The amount is kept as text, so no rounding, unit conversion or numeric check happens when it
     * is set.
     */
    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayResultCode() {
        return payResultCode;
    }

    /**
     * The result code and message are set independently, so a caller can leave one null while the
     * other is filled.
     */
    public void setPayResultCode(String payResultCode) {
        this.payResultCode = payResultCode;
    }

    public String getPayResultMsg() {
        return payResultMsg;
    }

    public void setPayResultMsg(String payResultMsg) {
        this.payResultMsg = payResultMsg;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    /**
     * Stores the channel transaction number unchanged, with no trimming or format check.
     */
    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    /**
     * The trade time is whatever string the payment interface returned; no time zone or date
     * pattern is applied here.
     */
    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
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
     * Prints the thirteen fields declared here in declaration order, single-quoted, then appends
     * the parent's toString after "} "; for example an empty instance starts with
     * outOrderId='null' and ends with the base class's own text.
     */
    @Override
    public String toString() {
        return "PayProImmediatelyAbilityRspBo{" +
                "outOrderId='" + outOrderId + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", payFee='" + payFee + '\'' +
                ", orderId='" + orderId + '\'' +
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
