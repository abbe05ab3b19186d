/*
 * Flat, serializable record of one order transaction as returned by a query. It holds the
 * transaction, order, merchant and payment institution ids, payment method, merchant name, the
 * institution's serial, receiver account and name, fee, trade time, creation time and a remark.
 * Setters store values as given with no checks. Equals, hashCode and toString each visit all
 * thirteen fields in declaration order, so two records are equal only when every field matches.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class PayProQueryOrderTransBusiDataBo implements Serializable {

    /**
     * Fixed serialization identifier; changing it makes instances serialized under the old value
     * unreadable.
     */
    private static final long serialVersionUID = -7381328986505099388L;
    /**
     * 交易流水ID
     */
    private Long transId;
    /**
     * 订单ID
     */
    private Long orderId;
    /**
     * 商户ID
     */
    private Long merchantId;
    /**
     * 支付机构ID
     */
    private Long paymentInsId;
    /**
     * 支付方式
     */
    private Long payMethod;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 支付机构流水
     */
    private String payNotifyTransId;
    /**
     * 收款方账号
     */
    private String receiverAccount;
    /**
     * 收款方姓名
     */
    private String receiverName;
    /**
     * 支付金额
     */
    private Long payFee;
    /**
     * 交易时间
     */
    private String tradeTime;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 备注
     */
    private String remark;

    public Long getTransId() {
        return transId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Text serial from the payment institution, distinct from the numeric transId. Both take part
     * in equality.
     */
    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public String getReceiverAccount() {
        return receiverAccount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    /**
     * Returned exactly as set, with no scaling or rounding applied in this class. Equality
     * compares it by Long value, so 100 and 100 match even as different objects.
     */
    public Long getPayFee() {
        return payFee;
    }

    /**
     * Free text, independent of createTime. Nothing here keeps the two times consistent or checks
     * the format of this one.
     */
    public String getTradeTime() {
        return tradeTime;
    }

    /**
     * Returns the stored Date itself, so changing it through this reference changes this record's
     * equality and hash.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setTransId(Long transId) {
        this.transId = transId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public void setReceiverAccount(String receiverAccount) {
        this.receiverAccount = receiverAccount;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setPayFee(Long payFee) {
        this.payFee = payFee;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes made by the caller show
     * up in this record.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch. Null matches
     * only null and Long ids compare by value. Strings compare exactly, and createTime compares
     * with Date.equals, meaning the same millisecond value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProQueryOrderTransBusiDataBo)) return false;
        PayProQueryOrderTransBusiDataBo other = (PayProQueryOrderTransBusiDataBo) o;
        if (!other.canEqual(this)) return false;
        Object this$transId = this.getTransId();
        Object other$transId = other.getTransId();
        if (this$transId == null ? other$transId != null : !this$transId.equals(other$transId)) return false;
        Object this$orderId = this.getOrderId();
        Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        Object this$merchantId = this.getMerchantId();
        Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        Object this$paymentInsId = this.getPaymentInsId();
        Object other$paymentInsId = other.getPaymentInsId();
        if (this$paymentInsId == null ? other$paymentInsId != null : !this$paymentInsId.equals(other$paymentInsId))
            return false;
        Object this$payMethod = this.getPayMethod();
        Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
        Object this$merchantName = this.getMerchantName();
        Object other$merchantName = other.getMerchantName();
        if (this$merchantName == null ? other$merchantName != null : !this$merchantName.equals(other$merchantName))
            return false;
        Object this$payNotifyTransId = this.getPayNotifyTransId();
        Object other$payNotifyTransId = other.getPayNotifyTransId();
        if (this$payNotifyTransId == null ? other$payNotifyTransId != null : !this$payNotifyTransId.equals(other$payNotifyTransId))
            return false;
        Object this$receiverAccount = this.getReceiverAccount();
        Object other$receiverAccount = other.getReceiverAccount();
        if (this$receiverAccount == null ? other$receiverAccount != null : !this$receiverAccount.equals(other$receiverAccount))
            return false;
        Object this$receiverName = this.getReceiverName();
        Object other$receiverName = other.getReceiverName();
        if (this$receiverName == null ? other$receiverName != null : !this$receiverName.equals(other$receiverName))
            return false;
        Object this$payFee = this.getPayFee();
        Object other$payFee = other.getPayFee();
        if (this$payFee == null ? other$payFee != null : !this$payFee.equals(other$payFee)) return false;
        Object this$tradeTime = this.getTradeTime();
        Object other$tradeTime = other.getTradeTime();
        if (this$tradeTime == null ? other$tradeTime != null : !this$tradeTime.equals(other$tradeTime)) return false;
        // Two Date objects holding the same instant are equal here even when they are different
        // objects.
        Object this$createTime = this.getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        return true;
    }

    /**
     * Lets a subclass refuse equality with a base instance so that equals stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PayProQueryOrderTransBusiDataBo;
    }

    @Override
    public int hashCode() {
        // For each field, in declaration order, multiplies by 59 and adds the field's hash, or 43
        // when null. With every field null the running value goes 102, 6061, 357642, 21100921,
        // 1244954382. The sixth step then exceeds int range and wraps silently, which is harmless
        // because only equal records need equal hashes.
        int PRIME = 59;
        int result = 1;
        Object $transId = this.getTransId();
        result = result * PRIME + ($transId == null ? 43 : $transId.hashCode());
        Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        Object $paymentInsId = this.getPaymentInsId();
        result = result * PRIME + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
        Object $payMethod = this.getPayMethod();
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        Object $merchantName = this.getMerchantName();
        result = result * PRIME + ($merchantName == null ? 43 : $merchantName.hashCode());
        Object $payNotifyTransId = this.getPayNotifyTransId();
        result = result * PRIME + ($payNotifyTransId == null ? 43 : $payNotifyTransId.hashCode());
        Object $receiverAccount = this.getReceiverAccount();
        result = result * PRIME + ($receiverAccount == null ? 43 : $receiverAccount.hashCode());
        Object $receiverName = this.getReceiverName();
        result = result * PRIME + ($receiverName == null ? 43 : $receiverName.hashCode());
        Object $payFee = this.getPayFee();
        // Long.hashCode folds the high and low 32 bits together, so a fee of 100 contributes 100
        // at this step.
        result = result * PRIME + ($payFee == null ? 43 : $payFee.hashCode());
        Object $tradeTime = this.getTradeTime();
        result = result * PRIME + ($tradeTime == null ? 43 : $tradeTime.hashCode());
        Object $createTime = this.getCreateTime();
        // Date hashes from its millisecond value. A record must not have its createTime mutated
        // while it sits in a hash-based collection, or it can no longer be found there.
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    /**
     * Lists all thirteen fields in declaration order. The Date appears in Date.toString form,
     * which uses the JVM's default time zone.
     */
    @Override
    public String toString() {
        return "PayProQueryOrderTransBusiDataBo(transId=" + this.getTransId() + ", orderId=" + this.getOrderId() + ", merchantId=" + this.getMerchantId() + ", paymentInsId=" + this.getPaymentInsId() + ", payMethod=" + this.getPayMethod() + ", merchantName=" + this.getMerchantName() + ", payNotifyTransId=" + this.getPayNotifyTransId() + ", receiverAccount=" + this.getReceiverAccount() + ", receiverName=" + this.getReceiverName() + ", payFee=" + this.getPayFee() + ", tradeTime=" + this.getTradeTime() + ", createTime=" + this.getCreateTime() + ", remark=" + this.getRemark() + ")";
    }
}
