/*
 * Holds a cashierTemplate, operType and operId together with pay methods in two forms, a typed
 * list and a single string, as a mutable Serializable bean with direct accessors and a toString.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;
import java.util.List;

public class CashierPaymentManagerWebReqBo implements Serializable {


    private static final long serialVersionUID = -2500908785688493602L;
    private String cashierTemplate;
    /**
     * Free text here, with no set of allowed values defined in this class.
     */
    private String operType;
    /**
     * CashierPayMethodReqBO is not imported, so it resolves from this package. The setter keeps
     * the caller's list without copying it.
     */
    private List<CashierPayMethodReqBO> payMethodList;
    /**
     * Independent of payMethodList. Setting one never updates the other, so the two can disagree,
     * and the caller decides which one is filled.
     */
    private String payMethodListStr;
    private String operId;


    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public List<CashierPayMethodReqBO> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<CashierPayMethodReqBO> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public String getPayMethodListStr() {
        return payMethodListStr;
    }

    public void setPayMethodListStr(String payMethodListStr) {
        this.payMethodListStr = payMethodListStr;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    @Override
    public String toString() {
        return "CashierPaymentManagerWebReqBo{" +
                "cashierTemplate='" + cashierTemplate + '\'' +
                ", operType='" + operType + '\'' +
                ", payMethodList=" + payMethodList +
                ", payMethodListStr='" + payMethodListStr + '\'' +
                ", operId='" + operId + '\'' +
                '}';
    }
}
