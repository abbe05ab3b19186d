/*
 * Holds one entry of a status-query reply, read from a RenContent element through getters whose
 * @XmlElement names must match the incoming element names exactly, since a mismatch just leaves
 * that field null. All eighteen values stay strings, so amounts, dates and status codes reach the
 * caller as raw text with no parsing or validation. The toString method prints every field for
 * diagnostics.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

/**
 * 状态查询应答内容对象
 */
public class CnncRenContentBo implements Serializable{
    /**
     * Changing this value makes previously serialized entries fail to deserialize.
     */
    private static final long serialVersionUID = -3638117944779224349L;

    private String applyCode;                //申请码
    /**
     * statusNo and statusDec are kept apart from transStatus, and this class does not relate one
     * to the other, so callers must choose which field they read.
     */
    private String statusNo;                 //状态码
    private String statusDec;                //状态描述
    private String transNo;                  //交易序列号
    private String dealTime;                 //单笔状态更新时间
    private String accountCode;              //账户码
    private String currencyType;             //币种
    private String transActionType;          //交易类型
    /**
     * Kept as text, so its digits arrive exactly as sent; any numeric conversion happens in the
     * caller.
     */
    private String amount;                   //金额
    private String transStatus;              //交易状态
    /**
     * Execution and value dates come as unparsed strings in whatever layout the sender used.
     */
    private String excuteDate;               //执行日期
    private String accountNo;                //账号
    private String accountName;              //账户名
    private String oppAccountNo;             //对方账号
    private String oppAccountName;           //对方账户名
    private String interestDate;             //起息日
    /**
     * The debit or credit flag is kept as the raw string sent, with no mapping to a Java type.
     */
    private String transDirection;           //借贷标识
    private String note;                     //备注
    /**
     * JAXB matches these names case-sensitively, so an element written as applyCode instead of
     * ApplyCode would leave the field null.
     */
    @XmlElement(name = "ApplyCode")
    public String getApplyCode() {
        return applyCode;
    }
    @XmlElement(name = "StatusNo")
    public String getStatusNo() {
        return statusNo;
    }
    @XmlElement(name = "StatusDec")
    public String getStatusDec() {
        return statusDec;
    }
    @XmlElement(name = "TransNo")
    public String getTransNo() {
        return transNo;
    }
    @XmlElement(name = "DealTime")
    public String getDealTime() {
        return dealTime;
    }
    @XmlElement(name = "AccountCode")
    public String getAccountCode() {
        return accountCode;
    }
    @XmlElement(name = "CurrencyType")
    public String getCurrencyType() {
        return currencyType;
    }
    @XmlElement(name = "TransActionType")
    public String getTransActionType() {
        return transActionType;
    }
    @XmlElement(name = "Amount")
    public String getAmount() {
        return amount;
    }
    @XmlElement(name = "TransStatus")
    public String getTransStatus() {
        return transStatus;
    }
    @XmlElement(name = "ExcuteDate")
    public String getExcuteDate() {
        return excuteDate;
    }
    @XmlElement(name = "AccountNo")
    public String getAccountNo() {
        return accountNo;
    }
    @XmlElement(name = "AccountName")
    public String getAccountName() {
        return accountName;
    }
    @XmlElement(name = "OppAccountNo")
    public String getOppAccountNo() {
        return oppAccountNo;
    }
    @XmlElement(name = "OppAccountName")
    public String getOppAccountName() {
        return oppAccountName;
    }
    @XmlElement(name = "InterestDate")
    public String getInterestDate() {
        return interestDate;
    }
    @XmlElement(name = "TransDirection")
    public String getTransDirection() {
        return transDirection;
    }
    @XmlElement(name = "Note")
    public String getNote() {
        return note;
    }
    /**
     * Setters store values without trimming or checks, so whitespace or empty strings in the XML
     * reach the getters unchanged.
     */
    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }
    public void setStatusNo(String statusNo) {
        this.statusNo = statusNo;
    }
    public void setStatusDec(String statusDec) {
        this.statusDec = statusDec;
    }
    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }
    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }
    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }
    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }
    public void setTransActionType(String transActionType) {
        this.transActionType = transActionType;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }
    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }
    public void setExcuteDate(String excuteDate) {
        this.excuteDate = excuteDate;
    }
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
    public void setOppAccountNo(String oppAccountNo) {
        this.oppAccountNo = oppAccountNo;
    }
    public void setOppAccountName(String oppAccountName) {
        this.oppAccountName = oppAccountName;
    }
    public void setInterestDate(String interestDate) {
        this.interestDate = interestDate;
    }
    public void setTransDirection(String transDirection) {
        this.transDirection = transDirection;
    }
    public void setNote(String note) {
        this.note = note;
    }
    /**
     * Builds a single line listing all eighteen fields in declaration order, each quoted; a null
     * field shows as the text null inside quotes, for example applyCode='null', so a missing value
     * and the literal string null look the same.
     */
    @Override
    public String toString() {
        // The output includes the account numbers and names of both sides, so any log it is
        // written to carries them.
        return "CnncRenContentBo{" +
                "applyCode='" + applyCode + '\'' +
                ", statusNo='" + statusNo + '\'' +
                ", statusDec='" + statusDec + '\'' +
                ", transNo='" + transNo + '\'' +
                ", dealTime='" + dealTime + '\'' +
                ", accountCode='" + accountCode + '\'' +
                ", currencyType='" + currencyType + '\'' +
                ", transActionType='" + transActionType + '\'' +
                ", amount='" + amount + '\'' +
                ", transStatus='" + transStatus + '\'' +
                ", excuteDate='" + excuteDate + '\'' +
                ", accountNo='" + accountNo + '\'' +
                ", accountName='" + accountName + '\'' +
                ", oppAccountNo='" + oppAccountNo + '\'' +
                ", oppAccountName='" + oppAccountName + '\'' +
                ", interestDate='" + interestDate + '\'' +
                ", transDirection='" + transDirection + '\'' +
                ", note='" + note + '\'' +
                '}';
    }
}
