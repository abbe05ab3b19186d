/*
 * Holds the content of one instruction as a flat set of strings for a message family whose XML
 * tags are capitalized (ApplyCode, Amount, PayeeAcctNo) while the Java properties are lower camel
 * case. The XmlElement strings on the getters, not the field names, therefore decide the wire
 * tags, and the unannotated setters are paired with them by property name. No root element is
 * declared, so instances are bound only where an enclosing type refers to this class, and JAXB
 * creates them through the implicit no-arg constructor.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

/**
 * @Package com.zenronix.payment.pay.payable.impl.transbo
 * @Description: 指令内容
 */

public class CnncInstrContentBo implements Serializable{

    /**
     * An explicit version id that keeps serialized instruction content compatible across rebuilds.
     */
    private static final long serialVersionUID = 8826306836205059271L;
    /**
     * 申请编号
     */
    private String applyCode;
    /**
     * 交易类型
     */
    private String transType;
    /**
     * 交易金额
     */
    private String amount;
    /**
     * 执行日期
     */
    private String excuteDate;
    /**
     * 客户名称
     */
    private String clientName;
    /**
     * 客户编号
     */
    private String clientCode;
    /**
     * 付款人账号
     */
    private String payerAcctNo;
    /**
     * 收款方账号
     */
    private String payeeAcctNo;
    /**
     * 收款方户名
     */
    private String payeeAcctName;
    /**
     * 收款方开户银行
     */
    private String remitBankName;
    /**
     * 收款方开户银行CNAPS
     */
    private String remitBankCNAPS;
    /**
     * 收款方开户机构省
     */
    private String remitProvince;
    /**
     * 收款方开户机构市
     */
    private String remitCity;
    /**
     * 复核人
     */
    private String confirmUser;
    /**
     * 复核时间
     */
    private String confirmTime;
    /**
     * 备注
     */
    private String note;
    /**
     * 收款行行号
     */
    private String remitBankCode;
    /**
     * 预算科目
     */
    private String budgetItem;
    /**
     * 用途
     */
    private String transUse;
    /**
     * 付款行名称
     */
    private String payerBankName;
    /**
     * 目的
     */
    private String purpose;
    /**
     * The capital first letter is significant because XML tag matching is case sensitive: an
     * element spelled applyCode would leave this property null when unmarshalled.
     */
    @XmlElement(name = "ApplyCode")
    public String getApplyCode() {
        return applyCode;
    }
    @XmlElement(name = "TransType")
    public String getTransType() {
        return transType;
    }
    /**
     * The amount stays as the element's text with no numeric type, so any format the other side
     * needs must already be present in the string passed to setAmount.
     */
    @XmlElement(name = "Amount")
    public String getAmount() {
        return amount;
    }
    /**
     * The tag, getter and setter all use the spelling Excute; JAXB pairs getter and setter by that
     * exact name, so they must be renamed together, and no date format is checked here.
     */
    @XmlElement(name = "ExcuteDate")
    public String getExcuteDate() {
        return excuteDate;
    }
    @XmlElement(name = "ClientName")
    public String getClientName() {
        return clientName;
    }
    @XmlElement(name = "ClientCode")
    public String getClientCode() {
        return clientCode;
    }
    @XmlElement(name = "PayerAcctNo")
    public String getPayerAcctNo() {
        return payerAcctNo;
    }
    @XmlElement(name = "PayeeAcctNo")
    public String getPayeeAcctNo() {
        return payeeAcctNo;
    }
    @XmlElement(name = "PayeeAcctName")
    public String getPayeeAcctName() {
        return payeeAcctName;
    }
    @XmlElement(name = "RemitBankName")
    public String getRemitBankName() {
        return remitBankName;
    }
    /**
     * The tag keeps the all-capital CNAPS suffix, so the received element must match that casing
     * exactly.
     */
    @XmlElement(name = "RemitBankCNAPS")
    public String getRemitBankCNAPS() {
        return remitBankCNAPS;
    }
    @XmlElement(name = "RemitProvince")
    public String getRemitProvince() {
        return remitProvince;
    }
    @XmlElement(name = "RemitCity")
    public String getRemitCity() {
        return remitCity;
    }
    @XmlElement(name = "ConfirmUser")
    public String getConfirmUser() {
        return confirmUser;
    }
    /**
     * ConfirmTime, like ExcuteDate, is free text, so this class does not parse it or check its
     * format.
     */
    @XmlElement(name = "ConfirmTime")
    public String getConfirmTime() {
        return confirmTime;
    }
    @XmlElement(name = "Note")
    public String getNote() {
        return note;
    }
    /**
     * RemitBankCode and RemitBankCNAPS are separate tags and separate properties, and nothing here
     * copies one into the other.
     */
    @XmlElement(name = "RemitBankCode")
    public String getRemitBankCode() {
        return remitBankCode;
    }
    @XmlElement(name = "BudgetItem")
    public String getBudgetItem() {
        return budgetItem;
    }
    @XmlElement(name = "TransUse")
    public String getTransUse() {
        return transUse;
    }
    @XmlElement(name = "PayerBankName")
    public String getPayerBankName() {
        return payerBankName;
    }
    @XmlElement(name = "Purpose")
    public String getPurpose() {
        return purpose;
    }

    /**
     * Setters store values without checks, so an unset property stays null and no element for it
     * is written during marshalling.
     */
    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExcuteDate(String excuteDate) {
        this.excuteDate = excuteDate;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setPayerAcctNo(String payerAcctNo) {
        this.payerAcctNo = payerAcctNo;
    }

    public void setPayeeAcctNo(String payeeAcctNo) {
        this.payeeAcctNo = payeeAcctNo;
    }

    public void setPayeeAcctName(String payeeAcctName) {
        this.payeeAcctName = payeeAcctName;
    }

    public void setRemitBankName(String remitBankName) {
        this.remitBankName = remitBankName;
    }

    public void setRemitBankCNAPS(String remitBankCNAPS) {
        this.remitBankCNAPS = remitBankCNAPS;
    }

    public void setRemitProvince(String remitProvince) {
        this.remitProvince = remitProvince;
    }

    public void setRemitCity(String remitCity) {
        this.remitCity = remitCity;
    }

    public void setConfirmUser(String confirmUser) {
        this.confirmUser = confirmUser;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRemitBankCode(String remitBankCode) {
        this.remitBankCode = remitBankCode;
    }

    public void setBudgetItem(String budgetItem) {
        this.budgetItem = budgetItem;
    }

    public void setTransUse(String transUse) {
        this.transUse = transUse;
    }

    public void setPayerBankName(String payerBankName) {
        this.payerBankName = payerBankName;
    }

    /**
     * The last setter, for the Purpose tag.
     */
    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
