/*
 * Holds one reconciliation row mapped to the TRANS_ALI_PAY table, with no logic beyond getters,
 * setters and toString. Money values are BigDecimal, times and codes are Strings left unparsed,
 * and id, billDate and orderId are Long. Nothing sets defaults or checks input, so every field may
 * be null. Callers that unbox a Long or do arithmetic on an amount must test for null first.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 支付宝对账流水 (TRANS_ALI_PAY)
 */
public class TransAliPayPO implements Serializable {

    /**
     * A fixed serialVersionUID lets instances serialized before a field is added or removed still
     * deserialize; changing this number makes those stored instances fail to load.
     */
    private static final long serialVersionUID = 4490945850303403533L;

    /**
     * id stays null rather than 0 until set, because it is a wrapper type.
     */
    private Long id;
    private String appid;
    private String tradeNo;
    private String outTradeNo;
    private String busiType;
    private String subject;
    /**
     * transTime and finishTime stay as raw strings, so sorting or comparing them works only as
     * text; any date format must be applied by whoever reads them.
     */
    private String transTime;
    private String finishTime;
    private String storeId;
    private String storeName;
    private String operatorId;
    private String terminalId;
    private String buyerLogonId;
    /**
     * The amounts from here to fenAmount, except voucherName and refundTradeNo, are BigDecimal,
     * which keeps scale. For example, 1.0 and 1.00 compare equal with compareTo but not with
     * equals, and they print differently in toString.
     */
    private BigDecimal totalAmount;
    private BigDecimal receiptAmount;
    private BigDecimal alipayAmount;
    private BigDecimal pointAmount;
    private BigDecimal alipayDiscountAmount;
    private BigDecimal mchDiscountAmount;
    private BigDecimal voucherAmount;
    private String voucherName;
    private BigDecimal mchRedAmount;
    private BigDecimal cardAmount;
    private String refundTradeNo;
    private BigDecimal merFee;
    private BigDecimal fenAmount;
    private String remark;
    /**
     * billDate is a Long, unlike the string times above; no format for it is fixed here.
     */
    private Long billDate;
    /**
     * billCheckFlag is a free String; this class accepts any value and does not restrict it to a
     * set of flags.
     */
    private String billCheckFlag;
    /**
     * orderId is numeric while tradeNo and outTradeNo are strings; it stays null until setOrderId
     * is called.
     */
    private Long orderId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * tradeNo and outTradeNo are plain strings with no format check; matching rows by them must
     * use equals, not ==.
     */
    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getBuyerLogonId() {
        return buyerLogonId;
    }

    public void setBuyerLogonId(String buyerLogonId) {
        this.buyerLogonId = buyerLogonId;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * The setter keeps the caller's BigDecimal reference; BigDecimal is immutable, so sharing it
     * cannot change this record.
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(BigDecimal receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public BigDecimal getAlipayAmount() {
        return alipayAmount;
    }

    public void setAlipayAmount(BigDecimal alipayAmount) {
        this.alipayAmount = alipayAmount;
    }

    public BigDecimal getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(BigDecimal pointAmount) {
        this.pointAmount = pointAmount;
    }

    public BigDecimal getAlipayDiscountAmount() {
        return alipayDiscountAmount;
    }

    public void setAlipayDiscountAmount(BigDecimal alipayDiscountAmount) {
        this.alipayDiscountAmount = alipayDiscountAmount;
    }

    public BigDecimal getMchDiscountAmount() {
        return mchDiscountAmount;
    }

    public void setMchDiscountAmount(BigDecimal mchDiscountAmount) {
        this.mchDiscountAmount = mchDiscountAmount;
    }

    public BigDecimal getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(BigDecimal voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public BigDecimal getMchRedAmount() {
        return mchRedAmount;
    }

    public void setMchRedAmount(BigDecimal mchRedAmount) {
        this.mchRedAmount = mchRedAmount;
    }

    public BigDecimal getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(BigDecimal cardAmount) {
        this.cardAmount = cardAmount;
    }

    public String getRefundTradeNo() {
        return refundTradeNo;
    }

    public void setRefundTradeNo(String refundTradeNo) {
        this.refundTradeNo = refundTradeNo;
    }

    public BigDecimal getMerFee() {
        return merFee;
    }

    public void setMerFee(BigDecimal merFee) {
        this.merFee = merFee;
    }

    public BigDecimal getFenAmount() {
        return fenAmount;
    }

    /**
     * The amount is stored as given; no rounding or rescaling is applied to any amount in this
     * class.
     */
    public void setFenAmount(BigDecimal fenAmount) {
        this.fenAmount = fenAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getBillDate() {
        return billDate;
    }

    /**
     * Passing null clears the value; no setter in this class rejects null.
     */
    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public String getBillCheckFlag() {
        return billCheckFlag;
    }

    public void setBillCheckFlag(String billCheckFlag) {
        this.billCheckFlag = billCheckFlag;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes, and numbers and amounts are printed
        // bare, so a null string shows as 'null' while a null amount shows as null. Every field is
        // included, so logging this writes out the whole row.
        return "TransAliPayPO{" +
                "id=" + id +
                ", appid='" + appid + "'" +
                ", tradeNo='" + tradeNo + "'" +
                ", outTradeNo='" + outTradeNo + "'" +
                ", busiType='" + busiType + "'" +
                ", subject='" + subject + "'" +
                ", transTime='" + transTime + "'" +
                ", finishTime='" + finishTime + "'" +
                ", storeId='" + storeId + "'" +
                ", storeName='" + storeName + "'" +
                ", operatorId='" + operatorId + "'" +
                ", terminalId='" + terminalId + "'" +
                ", buyerLogonId='" + buyerLogonId + "'" +
                ", totalAmount=" + totalAmount +
                ", receiptAmount=" + receiptAmount +
                ", alipayAmount=" + alipayAmount +
                ", pointAmount=" + pointAmount +
                ", alipayDiscountAmount=" + alipayDiscountAmount +
                ", mchDiscountAmount=" + mchDiscountAmount +
                ", voucherAmount=" + voucherAmount +
                ", voucherName='" + voucherName + "'" +
                ", mchRedAmount=" + mchRedAmount +
                ", cardAmount=" + cardAmount +
                ", refundTradeNo='" + refundTradeNo + "'" +
                ", merFee=" + merFee +
                ", fenAmount=" + fenAmount +
                ", remark='" + remark + "'" +
                ", billDate=" + billDate +
                ", billCheckFlag='" + billCheckFlag + "'" +
                ", orderId=" + orderId +
                '}';
    }
}
