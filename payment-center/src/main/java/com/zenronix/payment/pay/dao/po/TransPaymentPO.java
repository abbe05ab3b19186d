/*
 * A serializable record of one payment transaction, holding order, business, billing,
 * payment-instance and amount fields with a plain getter and setter for each and no other logic;
 * nothing in it checks or converts the values it stores.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

public class TransPaymentPO implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after recompiling, as
     * long as the fields stay compatible; changing it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = 1606772865868682684L;
    /**
     * Every field is a boxed type or a String, so any field never set stays null, and callers that
     * unbox the Long fields must check for null first.
     */
    private Long id; //主键id
    private Long orderId; //订单主键
    private String orderType;//订单类型
    private String typeOrderId; //第三方订单号
    private Long busiId; //业务id
    private Long billDate; //对账日
    private Long paymentInsId; //支付中心支付实例
    private String paymentMchId; //支付中心支付商户账户
    private String typeTransId; //三方流水号
    private Long realFee; //实际支付金额
    private String billFlag;
    /**
     * Holds JSON as raw text; this class neither parses nor validates it.
     */
    private String paymentInsValueJson;
    /**
     * Kept as a String with no parsing or format check, unlike billDate, which is numeric.
     */
    private String tradeTime;

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getPaymentInsValueJson() {
        return paymentInsValueJson;
    }

    public void setPaymentInsValueJson(String paymentInsValueJson) {
        this.paymentInsValueJson = paymentInsValueJson;
    }

    @Override
    public String toString() {
        // Leaves out paymentInsValueJson and tradeTime, and wraps the numeric orderId in quotes
        // like the String fields; a null field prints as null, for example orderId='null'.
        return "TransPaymentPO{" +
                "id=" + id +
                ", orderId='" + orderId + '\'' +
                ", orderType='" + orderType + '\'' +
                ", typeOrderId='" + typeOrderId + '\'' +
                ", busiId=" + busiId +
                ", billDate=" + billDate +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
                ", typeTransId='" + typeTransId + '\'' +
                ", realFee=" + realFee +
                ", billFlag='" + billFlag + '\'' +
                '}';
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTypeOrderId() {
        return typeOrderId;
    }

    public void setTypeOrderId(String typeOrderId) {
        this.typeOrderId = typeOrderId;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getTypeTransId() {
        return typeTransId;
    }

    public void setTypeTransId(String typeTransId) {
        this.typeTransId = typeTransId;
    }

    public Long getRealFee() {
        return realFee;
    }

    public void setRealFee(Long realFee) {
        this.realFee = realFee;
    }

    public String getBillFlag() {
        return billFlag;
    }

    public void setBillFlag(String billFlag) {
        this.billFlag = billFlag;
    }
}
