/*
 * Holds one row of a paged reconciliation-detail query result. The row has payment and refund
 * order numbers, a transaction number, several dates kept as plain strings, two BigDecimal
 * amounts, and the merchant, payment institution and payment method, each given as both an ID and
 * a name. The class is a plain mutable holder: setters store values unchanged and getters return
 * them, with no validation, defaults or derived fields, so every field is null until set. equals,
 * hashCode and toString all read the same seventeen fields through the getters, in declaration
 * order, which keeps equality and hashing in step.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description: 对账明细信息分页查询返回参数
 */
public class PayProBillDetailListQryAbilityRspBo implements Serializable {

    /**
     * Fixed stream version for Java serialization. Changing it makes previously serialized
     * instances fail to load with InvalidClassException. Adding or removing fields while keeping
     * this value is tolerated by default serialization.
     */
    private static final long serialVersionUID = -2439507378064123295L;

    /**
     * This string and the other date strings (orderDate, payTransDate, payedDate, tradeTime) have
     * no format check, so equals compares them as raw text. The same day written in two formats
     * makes two rows unequal.
     */
    @DocField(desc = "对账日期")
    private String billDate;

    @DocField(desc = "支付单号")
    private String payOutOrderId;

    @DocField(desc = "退款单号")
    private String refundOutOrderId;

    @DocField(desc = "日期")
    private String orderDate;

    /**
     * Both amounts are BigDecimal, and equals uses BigDecimal.equals, which also compares scale.
     * So 100.0 and 100.00 are unequal here and usually hash differently, and rows built from
     * sources with different scales will not match.
     */
    @DocField(desc = "支付单金额")
    private BigDecimal payOrderFee;

    @DocField(desc = "流水号")
    private String transactionId;

    @DocField(desc = "支付流水日期")
    private String payTransDate;

    @DocField(desc = "支付完成日期")
    private String payedDate;

    @DocField(desc = "交易成功时间")
    private String tradeTime;

    /**
     * Nothing ties this amount to payOrderFee. Either may be null or differ from the other, and
     * each is compared on its own.
     */
    @DocField(desc = "支付金额")
    private BigDecimal payCenterFee;

    /**
     * The ID fields are boxed Long, so an unset ID is null rather than 0, and equals treats null
     * and 0L as different values.
     */
    @DocField(desc = "商户ID")
    private Long merchantId;

    @DocField(desc = "支付机构ID")
    private Long paymentInsId;

    /**
     * Kept as a Long code beside the free-text payMethodName. Nothing keeps the two in agreement,
     * and both take part in equals.
     */
    @DocField(desc = "支付方式")
    private Long payMethod;

    /**
     * Name fields are copied in as given, not looked up from the IDs, so a name can disagree with
     * its ID without any error.
     */
    @DocField(desc = "支付机构名称")
    private String paymentInsName;

    @DocField(desc = "支付方式名称")
    private String payMethodName;

    @DocField(desc = "商户名称")
    private String merchantName;

    /**
     * Free text with no fixed set of values checked here. Any difference in spelling or case makes
     * two rows unequal.
     */
    @DocField(desc = "支付类型")
    private String orderType;

    /**
     * Getters return the stored references as they are. String, Long and BigDecimal are immutable,
     * so sharing them cannot change this object's state.
     */
    public String getBillDate() {
        return billDate;
    }

    public String getPayOutOrderId() {
        return payOutOrderId;
    }

    public String getRefundOutOrderId() {
        return refundOutOrderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public BigDecimal getPayOrderFee() {
        return payOrderFee;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getPayTransDate() {
        return payTransDate;
    }

    public String getPayedDate() {
        return payedDate;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public BigDecimal getPayCenterFee() {
        return payCenterFee;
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

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Setters accept any value, including null, with no trimming or checks. equals and hashCode
     * see the new value at once, so changing a field while the object is a key in a HashMap or a
     * member of a HashSet leaves it in the wrong bucket.
     */
    public void setBillDate(final String billDate) {
        this.billDate = billDate;
    }

    public void setPayOutOrderId(final String payOutOrderId) {
        this.payOutOrderId = payOutOrderId;
    }

    public void setRefundOutOrderId(final String refundOutOrderId) {
        this.refundOutOrderId = refundOutOrderId;
    }

    public void setOrderDate(final String orderDate) {
        this.orderDate = orderDate;
    }

    public void setPayOrderFee(final BigDecimal payOrderFee) {
        this.payOrderFee = payOrderFee;
    }

    public void setTransactionId(final String transactionId) {
        this.transactionId = transactionId;
    }

    public void setPayTransDate(final String payTransDate) {
        this.payTransDate = payTransDate;
    }

    public void setPayedDate(final String payedDate) {
        this.payedDate = payedDate;
    }

    public void setTradeTime(final String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setPayCenterFee(final BigDecimal payCenterFee) {
        this.payCenterFee = payCenterFee;
    }

    public void setMerchantId(final Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPaymentInsId(final Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public void setPayMethod(final Long payMethod) {
        this.payMethod = payMethod;
    }

    public void setPaymentInsName(final String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    public void setPayMethodName(final String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public void setMerchantName(final String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOrderType(final String orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns false at the first mismatching field, in declaration order. Two nulls count as
     * equal, null against a value counts as unequal, and otherwise the field type's own equals
     * decides.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // instanceof rejects null and unrelated types, so the cast below cannot throw.
        if (!(o instanceof PayProBillDetailListQryAbilityRspBo)) {
            return false;
        }
        final PayProBillDetailListQryAbilityRspBo other = (PayProBillDetailListQryAbilityRspBo) o;
        // Asking the other object's canEqual keeps equality symmetric with subclasses. A subclass
        // that overrides canEqual to accept only its own type refuses this base instance, so
        // neither direction reports them equal.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$billDate = getBillDate();
        Object other$billDate = other.getBillDate();
        if (this$billDate == null ? other$billDate != null : !this$billDate.equals(other$billDate)) {
            return false;
        }
        Object this$payOutOrderId = getPayOutOrderId();
        Object other$payOutOrderId = other.getPayOutOrderId();
        if (this$payOutOrderId == null ? other$payOutOrderId != null : !this$payOutOrderId.equals(other$payOutOrderId)) {
            return false;
        }
        Object this$refundOutOrderId = getRefundOutOrderId();
        Object other$refundOutOrderId = other.getRefundOutOrderId();
        if (this$refundOutOrderId == null ? other$refundOutOrderId != null : !this$refundOutOrderId.equals(other$refundOutOrderId)) {
            return false;
        }
        Object this$orderDate = getOrderDate();
        Object other$orderDate = other.getOrderDate();
        if (this$orderDate == null ? other$orderDate != null : !this$orderDate.equals(other$orderDate)) {
            return false;
        }
        Object this$payOrderFee = getPayOrderFee();
        Object other$payOrderFee = other.getPayOrderFee();
        if (this$payOrderFee == null ? other$payOrderFee != null : !this$payOrderFee.equals(other$payOrderFee)) {
            return false;
        }
        Object this$transactionId = getTransactionId();
        Object other$transactionId = other.getTransactionId();
        if (this$transactionId == null ? other$transactionId != null : !this$transactionId.equals(other$transactionId)) {
            return false;
        }
        Object this$payTransDate = getPayTransDate();
        Object other$payTransDate = other.getPayTransDate();
        if (this$payTransDate == null ? other$payTransDate != null : !this$payTransDate.equals(other$payTransDate)) {
            return false;
        }
        Object this$payedDate = getPayedDate();
        Object other$payedDate = other.getPayedDate();
        if (this$payedDate == null ? other$payedDate != null : !this$payedDate.equals(other$payedDate)) {
            return false;
        }
        Object this$tradeTime = getTradeTime();
        Object other$tradeTime = other.getTradeTime();
        if (this$tradeTime == null ? other$tradeTime != null : !this$tradeTime.equals(other$tradeTime)) {
            return false;
        }
        Object this$payCenterFee = getPayCenterFee();
        Object other$payCenterFee = other.getPayCenterFee();
        if (this$payCenterFee == null ? other$payCenterFee != null : !this$payCenterFee.equals(other$payCenterFee)) {
            return false;
        }
        Object this$merchantId = getMerchantId();
        Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId)) {
            return false;
        }
        Object this$paymentInsId = getPaymentInsId();
        Object other$paymentInsId = other.getPaymentInsId();
        if (this$paymentInsId == null ? other$paymentInsId != null : !this$paymentInsId.equals(other$paymentInsId)) {
            return false;
        }
        Object this$payMethod = getPayMethod();
        Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) {
            return false;
        }
        Object this$paymentInsName = getPaymentInsName();
        Object other$paymentInsName = other.getPaymentInsName();
        if (this$paymentInsName == null ? other$paymentInsName != null : !this$paymentInsName.equals(other$paymentInsName)) {
            return false;
        }
        Object this$payMethodName = getPayMethodName();
        Object other$payMethodName = other.getPayMethodName();
        if (this$payMethodName == null ? other$payMethodName != null : !this$payMethodName.equals(other$payMethodName)) {
            return false;
        }
        Object this$merchantName = getMerchantName();
        Object other$merchantName = other.getMerchantName();
        if (this$merchantName == null ? other$merchantName != null : !this$merchantName.equals(other$merchantName)) {
            return false;
        }
        Object this$orderType = getOrderType();
        Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) {
            return false;
        }
        return true;
    }

    /**
     * Hook for the symmetry check in equals. A subclass that adds fields to equality overrides it
     * to require its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PayProBillDetailListQryAbilityRspBo;
    }

    /**
     * Folds the same seventeen fields into an int: multiply the running value by 59, then add the
     * field's hash, or 43 for a null field. For example, after two fields with hashes 10 and null
     * the value is (1*59+10)*59+43 = 4114. Overflow wraps silently, which does not matter for
     * hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $billDate = getBillDate();
        result = result * PRIME + ($billDate == null ? 43 : $billDate.hashCode());
        Object $payOutOrderId = getPayOutOrderId();
        result = result * PRIME + ($payOutOrderId == null ? 43 : $payOutOrderId.hashCode());
        Object $refundOutOrderId = getRefundOutOrderId();
        result = result * PRIME + ($refundOutOrderId == null ? 43 : $refundOutOrderId.hashCode());
        Object $orderDate = getOrderDate();
        result = result * PRIME + ($orderDate == null ? 43 : $orderDate.hashCode());
        Object $payOrderFee = getPayOrderFee();
        result = result * PRIME + ($payOrderFee == null ? 43 : $payOrderFee.hashCode());
        Object $transactionId = getTransactionId();
        result = result * PRIME + ($transactionId == null ? 43 : $transactionId.hashCode());
        Object $payTransDate = getPayTransDate();
        result = result * PRIME + ($payTransDate == null ? 43 : $payTransDate.hashCode());
        Object $payedDate = getPayedDate();
        result = result * PRIME + ($payedDate == null ? 43 : $payedDate.hashCode());
        Object $tradeTime = getTradeTime();
        result = result * PRIME + ($tradeTime == null ? 43 : $tradeTime.hashCode());
        Object $payCenterFee = getPayCenterFee();
        result = result * PRIME + ($payCenterFee == null ? 43 : $payCenterFee.hashCode());
        Object $merchantId = getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        Object $paymentInsId = getPaymentInsId();
        result = result * PRIME + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
        Object $payMethod = getPayMethod();
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        Object $paymentInsName = getPaymentInsName();
        result = result * PRIME + ($paymentInsName == null ? 43 : $paymentInsName.hashCode());
        Object $payMethodName = getPayMethodName();
        result = result * PRIME + ($payMethodName == null ? 43 : $payMethodName.hashCode());
        Object $merchantName = getMerchantName();
        result = result * PRIME + ($merchantName == null ? 43 : $merchantName.hashCode());
        Object $orderType = getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        return result;
    }

    /**
     * Prints every field through its getter and shows null for unset ones. Amounts go through
     * BigDecimal.toString, which can print exponent notation such as 1E+3 when the scale is
     * negative.
     */
    @Override
    public String toString() {
        return "PayProBillDetailListQryAbilityRspBo(billDate=" + getBillDate() + ", payOutOrderId=" + getPayOutOrderId() + ", refundOutOrderId=" + getRefundOutOrderId() + ", orderDate=" + getOrderDate() + ", payOrderFee=" + getPayOrderFee() + ", transactionId=" + getTransactionId() + ", payTransDate=" + getPayTransDate() + ", payedDate=" + getPayedDate() + ", tradeTime=" + getTradeTime() + ", payCenterFee=" + getPayCenterFee() + ", merchantId=" + getMerchantId() + ", paymentInsId=" + getPaymentInsId() + ", payMethod=" + getPayMethod() + ", paymentInsName=" + getPaymentInsName() + ", payMethodName=" + getPayMethodName() + ", merchantName=" + getMerchantName() + ", orderType=" + getOrderType() + ")";
    }
}
