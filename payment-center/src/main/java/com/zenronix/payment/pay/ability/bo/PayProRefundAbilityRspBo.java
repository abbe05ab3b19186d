/*
 * Holds the outcome of a refund. It pairs a result code and message with echoes of the request's
 * business code, amount, order numbers, reason and order type. It also carries the trade time,
 * identifiers assigned to the refund, and five extension slots. Unlike the Lombok-based request
 * classes, it writes every getter and setter by hand, so a new field needs its own accessor pair
 * and an entry in toString.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * No equals or hashCode is declared here, so comparison uses whatever PayProBaseRspBo or Object
 * provides rather than these fields.
 */
public class PayProRefundAbilityRspBo extends PayProBaseRspBo {


    /**
     * Version stamp read by Java serialization when the inherited type is Serializable; altering
     * it breaks reading of instances written with the previous value.
     */
    private static final long serialVersionUID = 6749687690371887301L;
    /**
     * Result code and message are plain text with no default, so both stay null until the producer
     * assigns them.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * These five fields share names with fields of PayProRefundAbilityReqBo, which lets a caller
     * match a response to its request. Nothing in this class copies them over, so whoever builds
     * the response must set each one.
     */
    private String busiCode;
    private String refundFee;
    private String refundOutOrderId;
    private String oriOutOrderId;
    private String refundReason;
    private String orderType;
    /**
     * Kept as a string, so no date format is enforced; its layout is whatever the producer writes.
     */
    private String tradeTime;
    /**
     * Three separate refund identifiers; this class neither links them nor checks that they are
     * unique or present.
     */
    private String refundTransId;
    private String payCenterRefundOrderId;
    private String payCenterRefundTransOrderId;

    /**
     * Five extension slots with no fixed meaning in this class; their contents depend entirely on
     * the producer.
     */
    private String refundRspExtendValue1;
    private String refundRspExtendValue2;
    private String refundRspExtendValue3;
    private String refundRspExtendValue4;
    private String refundRspExtendValue5;


    /**
     * Accessors read and write the field directly, with no validation, trimming or defaulting, so
     * null is stored and returned as is.
     */
    public String getRefundRspExtendValue1() {
        return refundRspExtendValue1;
    }

    public void setRefundRspExtendValue1(String refundRspExtendValue1) {
        this.refundRspExtendValue1 = refundRspExtendValue1;
    }

    public String getRefundRspExtendValue2() {
        return refundRspExtendValue2;
    }

    public void setRefundRspExtendValue2(String refundRspExtendValue2) {
        this.refundRspExtendValue2 = refundRspExtendValue2;
    }

    public String getRefundRspExtendValue3() {
        return refundRspExtendValue3;
    }

    public void setRefundRspExtendValue3(String refundRspExtendValue3) {
        this.refundRspExtendValue3 = refundRspExtendValue3;
    }

    public String getRefundRspExtendValue4() {
        return refundRspExtendValue4;
    }

    public void setRefundRspExtendValue4(String refundRspExtendValue4) {
        this.refundRspExtendValue4 = refundRspExtendValue4;
    }

    public String getRefundRspExtendValue5() {
        return refundRspExtendValue5;
    }

    public void setRefundRspExtendValue5(String refundRspExtendValue5) {
        this.refundRspExtendValue5 = refundRspExtendValue5;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public String getRefundOutOrderId() {
        return refundOutOrderId;
    }

    public void setRefundOutOrderId(String refundOutOrderId) {
        this.refundOutOrderId = refundOutOrderId;
    }

    public String getOriOutOrderId() {
        return oriOutOrderId;
    }

    public void setOriOutOrderId(String oriOutOrderId) {
        this.oriOutOrderId = oriOutOrderId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getRefundTransId() {
        return refundTransId;
    }

    public void setRefundTransId(String refundTransId) {
        this.refundTransId = refundTransId;
    }

    public String getPayCenterRefundOrderId() {
        return payCenterRefundOrderId;
    }

    public void setPayCenterRefundOrderId(String payCenterRefundOrderId) {
        this.payCenterRefundOrderId = payCenterRefundOrderId;
    }

    public String getPayCenterRefundTransOrderId() {
        return payCenterRefundTransOrderId;
    }

    public void setPayCenterRefundTransOrderId(String payCenterRefundTransOrderId) {
        this.payCenterRefundTransOrderId = payCenterRefundTransOrderId;
    }

    @Override
    public String toString() {
        // Prints the fields in the order of the original field group first, then the extension
        // slots. It then appends super.toString(), so inherited state appears after the closing
        // brace. A field added to the class is missing from this output until it is added here by
        // hand.
        return "PayProRefundAbilityRspBo{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", busiCode='" + busiCode + '\'' +
                ", refundFee='" + refundFee + '\'' +
                ", refundOutOrderId='" + refundOutOrderId + '\'' +
                ", oriOutOrderId='" + oriOutOrderId + '\'' +
                ", refundReason='" + refundReason + '\'' +
                ", orderType='" + orderType + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", refundTransId='" + refundTransId + '\'' +
                ", payCenterRefundOrderId='" + payCenterRefundOrderId + '\'' +
                ", payCenterRefundTransOrderId='" + payCenterRefundTransOrderId + '\'' +
                ", refundRspExtendValue1='" + refundRspExtendValue1 + '\'' +
                ", refundRspExtendValue2='" + refundRspExtendValue2 + '\'' +
                ", refundRspExtendValue3='" + refundRspExtendValue3 + '\'' +
                ", refundRspExtendValue4='" + refundRspExtendValue4 + '\'' +
                ", refundRspExtendValue5='" + refundRspExtendValue5 + '\'' +
                "} " + super.toString();
    }
}
