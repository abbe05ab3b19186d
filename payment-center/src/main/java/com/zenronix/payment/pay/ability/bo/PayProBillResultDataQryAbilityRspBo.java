/*
 * Holds the totals of one reconciliation for a day or a month. It keeps a payment count and amount
 * as recorded by the payment center and as reported by the third party, plus one text verdict for
 * counts and one for amounts. Nothing here computes the verdicts or compares the totals; a caller
 * fills in the four totals and overwrites the verdicts as needed. equals, hashCode and toString
 * cover all seven fields in declaration order, including the verdict defaults.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description: 对账结果数据查询返回参数
 */
public class PayProBillResultDataQryAbilityRspBo implements Serializable {

    /**
     * Fixed stream version for Java serialization. Changing it makes earlier serialized results
     * fail to load.
     */
    private static final long serialVersionUID = 5461377153486094334L;

    /**
     * Counts are boxed Long, so an unset count is null rather than 0, and equals treats null and
     * 0L as different.
     */
    @DocField(desc = "支付中心支付笔数")
    private Long payCenterPayCount;

    /**
     * Amounts are in fen and held as BigDecimal. BigDecimal.equals also compares scale, so 500 and
     * 500.00 make two results unequal.
     */
    @DocField(desc = "支付中心支付金额，单位：分")
    private BigDecimal payCenterPayFee;

    @DocField(desc = "第三方支付笔数")
    private Long paymentInsPayCount;

    /**
     * No code here compares this amount with payCenterPayFee. The two may differ in scale as well
     * as in value.
     */
    @DocField(desc = "第三方支付金额，单位：分")
    private BigDecimal paymentInsPayFee;

    /**
     * Both result fields start as "不一致", so a new instance reports a mismatch until a setter records
     * a match. equals and hashCode see these defaults, so two freshly built results with no
     * other fields set compare equal.
     */
    @DocField(desc = "笔数对账结果，一致或不一致")
    private String countBillResult = "不一致";

    @DocField(desc = "金额对账结果，一致或不一致")
    private String feeBillResult = "不一致";

    /**
     * Holds either a day or a month as free text with no format check. The two kinds share this
     * one field, and equals compares the raw strings.
     */
    @DocField(desc = "对账日期/对账月份")
    private String billDate;

    public Long getPayCenterPayCount() {
        return payCenterPayCount;
    }

    public BigDecimal getPayCenterPayFee() {
        return payCenterPayFee;
    }

    public Long getPaymentInsPayCount() {
        return paymentInsPayCount;
    }

    public BigDecimal getPaymentInsPayFee() {
        return paymentInsPayFee;
    }

    public String getCountBillResult() {
        return countBillResult;
    }

    public String getFeeBillResult() {
        return feeBillResult;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setPayCenterPayCount(final Long payCenterPayCount) {
        this.payCenterPayCount = payCenterPayCount;
    }

    public void setPayCenterPayFee(final BigDecimal payCenterPayFee) {
        this.payCenterPayFee = payCenterPayFee;
    }

    public void setPaymentInsPayCount(final Long paymentInsPayCount) {
        this.paymentInsPayCount = paymentInsPayCount;
    }

    public void setPaymentInsPayFee(final BigDecimal paymentInsPayFee) {
        this.paymentInsPayFee = paymentInsPayFee;
    }

    /**
     * Accepts any string, including null, in place of the default verdict. A null verdict then
     * hashes as 43 and equals only another null.
     */
    public void setCountBillResult(final String countBillResult) {
        this.countBillResult = countBillResult;
    }

    public void setFeeBillResult(final String feeBillResult) {
        this.feeBillResult = feeBillResult;
    }

    public void setBillDate(final String billDate) {
        this.billDate = billDate;
    }

    /**
     * Null-safe comparison of all seven fields that stops at the first difference. The verdict
     * texts are compared exactly like the totals, so equal totals with different verdicts are
     * unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PayProBillResultDataQryAbilityRspBo)) {
            return false;
        }
        final PayProBillResultDataQryAbilityRspBo other = (PayProBillResultDataQryAbilityRspBo) o;
        // Asking the other object's canEqual keeps the check symmetric with any subclass that
        // overrides it.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$payCenterPayCount = getPayCenterPayCount();
        Object other$payCenterPayCount = other.getPayCenterPayCount();
        if (this$payCenterPayCount == null ? other$payCenterPayCount != null : !this$payCenterPayCount.equals(other$payCenterPayCount)) {
            return false;
        }
        Object this$payCenterPayFee = getPayCenterPayFee();
        Object other$payCenterPayFee = other.getPayCenterPayFee();
        if (this$payCenterPayFee == null ? other$payCenterPayFee != null : !this$payCenterPayFee.equals(other$payCenterPayFee)) {
            return false;
        }
        Object this$paymentInsPayCount = getPaymentInsPayCount();
        Object other$paymentInsPayCount = other.getPaymentInsPayCount();
        if (this$paymentInsPayCount == null ? other$paymentInsPayCount != null : !this$paymentInsPayCount.equals(other$paymentInsPayCount)) {
            return false;
        }
        Object this$paymentInsPayFee = getPaymentInsPayFee();
        Object other$paymentInsPayFee = other.getPaymentInsPayFee();
        if (this$paymentInsPayFee == null ? other$paymentInsPayFee != null : !this$paymentInsPayFee.equals(other$paymentInsPayFee)) {
            return false;
        }
        Object this$countBillResult = getCountBillResult();
        Object other$countBillResult = other.getCountBillResult();
        if (this$countBillResult == null ? other$countBillResult != null : !this$countBillResult.equals(other$countBillResult)) {
            return false;
        }
        Object this$feeBillResult = getFeeBillResult();
        Object other$feeBillResult = other.getFeeBillResult();
        if (this$feeBillResult == null ? other$feeBillResult != null : !this$feeBillResult.equals(other$feeBillResult)) {
            return false;
        }
        Object this$billDate = getBillDate();
        Object other$billDate = other.getBillDate();
        if (this$billDate == null ? other$billDate != null : !this$billDate.equals(other$billDate)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProBillResultDataQryAbilityRspBo;
    }

    /**
     * Uses the same fields as equals. The first field's hash is multiplied by 59 six times and the
     * last field's only once, so, for example, a null billDate adds 43 to 59 times the value built
     * from the other six.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $payCenterPayCount = getPayCenterPayCount();
        result = result * PRIME + ($payCenterPayCount == null ? 43 : $payCenterPayCount.hashCode());
        Object $payCenterPayFee = getPayCenterPayFee();
        result = result * PRIME + ($payCenterPayFee == null ? 43 : $payCenterPayFee.hashCode());
        Object $paymentInsPayCount = getPaymentInsPayCount();
        result = result * PRIME + ($paymentInsPayCount == null ? 43 : $paymentInsPayCount.hashCode());
        Object $paymentInsPayFee = getPaymentInsPayFee();
        result = result * PRIME + ($paymentInsPayFee == null ? 43 : $paymentInsPayFee.hashCode());
        Object $countBillResult = getCountBillResult();
        result = result * PRIME + ($countBillResult == null ? 43 : $countBillResult.hashCode());
        Object $feeBillResult = getFeeBillResult();
        result = result * PRIME + ($feeBillResult == null ? 43 : $feeBillResult.hashCode());
        Object $billDate = getBillDate();
        result = result * PRIME + ($billDate == null ? 43 : $billDate.hashCode());
        return result;
    }

    /**
     * Prints the verdicts and amounts as stored. A freshly created result shows both verdicts with
     * their default text and null for every other field.
     */
    @Override
    public String toString() {
        return "PayProBillResultDataQryAbilityRspBo(payCenterPayCount=" + getPayCenterPayCount() + ", payCenterPayFee=" + getPayCenterPayFee() + ", paymentInsPayCount=" + getPaymentInsPayCount() + ", paymentInsPayFee=" + getPaymentInsPayFee() + ", countBillResult=" + getCountBillResult() + ", feeBillResult=" + getFeeBillResult() + ", billDate=" + getBillDate() + ")";
    }
}
