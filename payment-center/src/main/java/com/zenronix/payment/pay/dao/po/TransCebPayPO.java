/*
 * Holds one reconciliation row mapped to the TRANS_CEB_PAY table, as plain getters, setters and
 * toString. Unlike the other reconciliation rows shown, its amount (price), status and pay date
 * are all Strings, so any numeric or date meaning must be parsed by the reader. Only id, billDate
 * and orderId are Long. No field has a default and none is checked, so any may be null.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

/**
 * 光大对账流水 (TRANS_CEB_PAY)
 */
public class TransCebPayPO implements Serializable {

    /**
     * Fixed so that instances already serialized still load after compatible field changes;
     * changing the number breaks that.
     */
    private static final long serialVersionUID = -4098850863071024131L;

    private Long id;
    private String merId;
    private Long billDate;
    private String billCheckFlag;
    private String bankNumber;
    /**
     * price is text, so comparing two prices with equals treats "1.0" and "1.00" as different;
     * convert it to a number before comparing or summing.
     */
    private String price;
    /**
     * status, like respCode, is kept as the given text; this class holds no list of valid values.
     */
    private String status;
    private String orderNumber;
    /**
     * orderId is a Long while orderNumber is a String; they are set separately, and nothing here
     * keeps them consistent.
     */
    private Long orderId;
    private String respCode;
    private String respDesc;
    private String payDate;
    /**
     * remark1 to remark3 are free text with no fixed meaning in this class.
     */
    private String remark1;
    private String remark2;
    private String remark3;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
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

    public void setBillCheckFlag(String billCheckFlag) {
        this.billCheckFlag = billCheckFlag;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    @Override
    public String toString() {
        // Strings are printed in single quotes and Longs bare, so a null merId shows as 'null' and
        // a null billDate shows as null.
        return "TransCebPayPO{" +
                "id=" + id +
                ", merId='" + merId + "'" +
                ", billDate=" + billDate +
                ", billCheckFlag='" + billCheckFlag + "'" +
                ", bankNumber='" + bankNumber + "'" +
                ", price='" + price + "'" +
                ", status='" + status + "'" +
                ", orderNumber='" + orderNumber + "'" +
                ", orderId=" + orderId +
                ", respCode='" + respCode + "'" +
                ", respDesc='" + respDesc + "'" +
                ", payDate='" + payDate + "'" +
                ", remark1='" + remark1 + "'" +
                ", remark2='" + remark2 + "'" +
                ", remark3='" + remark3 + "'" +
                '}';
    }
}
