/*
 * Holds one reconciliation row mapped to the TRANS_WX_PAY table, with only getters, setters and
 * toString. Fees and refund amounts are BigDecimal; ids, codes and times are Strings kept as
 * given; id and billDate are Long. No value is defaulted or validated, so every field may be null,
 * and callers must check before unboxing or doing arithmetic.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 微信对账流水 (TRANS_WX_PAY)
 */
public class TransWxPayPO implements Serializable {

    /**
     * With a fixed UID, instances serialized before a compatible field change still load; changing
     * the number makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4061808723571948762L;

    private Long id;
    /**
     * transTime is raw text, so ordering rows by it is a string ordering unless the reader parses
     * it first.
     */
    private String transTime;
    private String appId;
    private String mchId;
    private String subMchId;
    private String deviceInfo;
    /**
     * transactionId and outTradeNo are separate strings; nothing in the class links them or checks
     * one against the other.
     */
    private String transactionId;
    private String outTradeNo;
    private String openId;
    private String tradeType;
    private String resultCode;
    private String bank;
    private String feeType;
    /**
     * totalFee is a BigDecimal here, while the statistics record uses a Long of the same name.
     * Moving between them needs an explicit conversion such as longValueExact, which throws if
     * there is a fractional part.
     */
    private BigDecimal totalFee;
    private BigDecimal redFee;
    /**
     * The refund fields from refundId to refundCode are independent of the payment fields above; a
     * row can carry both, either or neither, since nothing enforces which are set.
     */
    private String refundId;
    private String outRefundNo;
    private BigDecimal settlementRefundFee;
    private BigDecimal redRefundFee;
    private String refundType;
    private String refundCode;
    private String body;
    private String detail;
    /**
     * merFee is a BigDecimal, but rateFee beside it is a String, so rateFee must be parsed before
     * any calculation together with merFee.
     */
    private BigDecimal merFee;
    private String rateFee;
    /**
     * billDate is a Long with no fixed format in this class, unlike the string transTime.
     */
    private Long billDate;
    private String billCheckFlag;
    /**
     * node is free text with no rule attached to it here.
     */
    private String node;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getSubMchId() {
        return subMchId;
    }

    public void setSubMchId(String subMchId) {
        this.subMchId = subMchId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    /**
     * The BigDecimal is stored without rounding or rescaling, so its scale is whatever the caller
     * supplied; use compareTo, not equals, to treat 1.0 and 1.00 as the same.
     */
    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public BigDecimal getRedFee() {
        return redFee;
    }

    public void setRedFee(BigDecimal redFee) {
        this.redFee = redFee;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public BigDecimal getSettlementRefundFee() {
        return settlementRefundFee;
    }

    public void setSettlementRefundFee(BigDecimal settlementRefundFee) {
        this.settlementRefundFee = settlementRefundFee;
    }

    public BigDecimal getRedRefundFee() {
        return redRefundFee;
    }

    public void setRedRefundFee(BigDecimal redRefundFee) {
        this.redRefundFee = redRefundFee;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public BigDecimal getMerFee() {
        return merFee;
    }

    public void setMerFee(BigDecimal merFee) {
        this.merFee = merFee;
    }

    public String getRateFee() {
        return rateFee;
    }

    public void setRateFee(String rateFee) {
        this.rateFee = rateFee;
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public String getBillCheckFlag() {
        return billCheckFlag;
    }

    /**
     * Any String, including null, is accepted; no set of flag values is enforced.
     */
    public void setBillCheckFlag(String billCheckFlag) {
        this.billCheckFlag = billCheckFlag;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    @Override
    public String toString() {
        // Every field is printed, Strings in single quotes and numbers bare. BigDecimal prints
        // through its own toString, which can use exponent notation; for example, new
        // BigDecimal("1E+2") prints as 1E+2.
        return "TransWxPayPO{" +
                "id=" + id +
                ", transTime='" + transTime + "'" +
                ", appId='" + appId + "'" +
                ", mchId='" + mchId + "'" +
                ", subMchId='" + subMchId + "'" +
                ", deviceInfo='" + deviceInfo + "'" +
                ", transactionId='" + transactionId + "'" +
                ", outTradeNo='" + outTradeNo + "'" +
                ", openId='" + openId + "'" +
                ", tradeType='" + tradeType + "'" +
                ", resultCode='" + resultCode + "'" +
                ", bank='" + bank + "'" +
                ", feeType='" + feeType + "'" +
                ", totalFee=" + totalFee +
                ", redFee=" + redFee +
                ", refundId='" + refundId + "'" +
                ", outRefundNo='" + outRefundNo + "'" +
                ", settlementRefundFee=" + settlementRefundFee +
                ", redRefundFee=" + redRefundFee +
                ", refundType='" + refundType + "'" +
                ", refundCode='" + refundCode + "'" +
                ", body='" + body + "'" +
                ", detail='" + detail + "'" +
                ", merFee=" + merFee +
                ", rateFee='" + rateFee + "'" +
                ", billDate=" + billDate +
                ", billCheckFlag='" + billCheckFlag + "'" +
                ", node='" + node + "'" +
                '}';
    }
}
