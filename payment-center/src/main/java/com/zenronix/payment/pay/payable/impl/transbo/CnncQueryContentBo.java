/*
 * Holds one status-query item, written as a repeated QueryContent element inside CnncQueryReqBo.
 * Each getter's @XmlElement sets the element name, and the paired setter is what JAXB uses to fill
 * the value when reading.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

/**
 * 查询状态内容
 */
public class CnncQueryContentBo implements Serializable{
    /**
     * CnncQueryReqBo holds these in a list, so keeping this class Serializable lets a whole query
     * request serialize.
     */
    private static final long serialVersionUID = -7550602963566693184L;

    private String applyCode;          //申请码
    private String accountCode;        //账户码
    private String currencyType;       //币种
    /**
     * All values, dates included, are plain strings with no format or range check, so any date
     * layout passes through unchanged.
     */
    private String transActionType;   // 交易类型
    /**
     * Nothing here checks that dateStart falls before dateEnd.
     */
    private String dateStart;         // 起始时间
    private String dateEnd;           //结束时间
    @XmlElement(name = "ApplyCode")
    public String getApplyCode() {
        return applyCode;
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
    @XmlElement(name = "DateStart")
    public String getDateStart() {
        return dateStart;
    }
    @XmlElement(name = "DateEnd")
    public String getDateEnd() {
        return dateEnd;
    }
    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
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
    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }
    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }
}
