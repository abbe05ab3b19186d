/*
 * Holds one split-payment transfer record as a flat, serializable bean: transaction, order,
 * merchant and payment-institution ids, pay method, receiver account and name, amount, times and a
 * remark. Every property is a mutable field with a plain getter and setter, and every numeric
 * field is a nullable Long.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 分账流水 (P_ORDER_TRANSFOR_TRANS)
 */
public class PorderTransforTransPo implements Serializable {

    private static final long serialVersionUID = -1064348688754478606L;

    /**
     * The class never assigns transId, so it stays null until a caller sets it.
     */
    private Long transId;
    private Long orderId;
    private Long merchantId;
    private Long paymentInsId;
    private Long payMethod;
    private String payNotifyTransId;
    /**
     * receiverAccount and receiverName are free Strings with no format or length check, and
     * nothing ties the name to the account.
     */
    private String receiverAccount;
    private String receiverName;
    /**
     * payFee is a nullable Long, so code that sums transfers must skip or default unset amounts
     * before unboxing.
     */
    private Long payFee;
    /**
     * tradeTime is text while createTime is a Date, so ordering records by trade time needs
     * tradeTime parsed first.
     */
    private String tradeTime;
    private Date createTime;
    private String remark;

    public Long getTransId() {
        return transId;
    }

    public void setTransId(Long transId) {
        this.transId = transId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getReceiverAccount() {
        return receiverAccount;
    }

    public void setReceiverAccount(String receiverAccount) {
        this.receiverAccount = receiverAccount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public Long getPayFee() {
        return payFee;
    }

    public void setPayFee(Long payFee) {
        this.payFee = payFee;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Receiver account and name are printed in full along with the other fields, so anything
        // that logs this object writes them out. Unset Strings show as 'null' in quotes.
        return "PorderTransforTransPo{" +
                "transId=" + transId +
                ", orderId=" + orderId +
                ", merchantId=" + merchantId +
                ", paymentInsId=" + paymentInsId +
                ", payMethod=" + payMethod +
                ", payNotifyTransId='" + payNotifyTransId + "'" +
                ", receiverAccount='" + receiverAccount + "'" +
                ", receiverName='" + receiverName + "'" +
                ", payFee=" + payFee +
                ", tradeTime='" + tradeTime + "'" +
                ", createTime=" + createTime +
                ", remark='" + remark + "'" +
                '}';
    }
}
