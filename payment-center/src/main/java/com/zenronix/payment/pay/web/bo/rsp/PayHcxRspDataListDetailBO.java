/*
 * Serializable holder for one entry of a response body list, made of sixteen String fields that
 * callers fill through setters and read through getters. No field is validated, converted or
 * defaulted, so each stays null until it is set. equals, hashCode and toString all walk the same
 * sixteen fields in declaration order. Two entries are equal only when every field matches exactly
 * or is null on both sides.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * 合从信响应参数body
 *
 */
public class PayHcxRspDataListDetailBO implements Serializable {

    /**
     * Every field is a plain String with no initial value, so a field that was never set is null
     * and is carried that way through equals, hashCode and toString.
     */
    private String corpCoreName;

    private String corpNameSource;

    private String corpIdCodeSource;

    private String corpIdTypeSource;

    private String productType;

    /**
     * limitTotal, limitAvailable and limitMaxPer are kept as text, so nothing here compares them
     * as numbers; equals treats "100" and "100.00" as different values.
     */
    private String limitTotal;

    private String limitAvailable;

    private String limitMaxPer;

    /**
     * The two date fields are also unparsed strings: this class checks neither their format, nor
     * their validity, nor that one comes before the other.
     */
    private String effectDate;

    private String expiryDate;

    /**
     * limitType and limitTypeString are independent fields; setting one leaves the other as it
     * was, and nothing here keeps them consistent.
     */
    private String limitType;

    private String limitTypeString;

    /**
     * issueMaxterm and issueMinterm are likewise separate strings, with no check that the maximum
     * is not below the minimum.
     */
    private String issueMaxterm;

    private String issueMinterm;

    private String productNameCcbscf;

    private String fkProductCcbscf;

    /**
     * The getters return the stored reference as it is; because every field is an immutable
     * String, a caller cannot change this object through a returned value.
     */
    public String getCorpCoreName() {
        return corpCoreName;
    }

    public String getCorpNameSource() {
        return corpNameSource;
    }

    public String getCorpIdCodeSource() {
        return corpIdCodeSource;
    }

    public String getCorpIdTypeSource() {
        return corpIdTypeSource;
    }

    public String getProductType() {
        return productType;
    }

    public String getLimitTotal() {
        return limitTotal;
    }

    public String getLimitAvailable() {
        return limitAvailable;
    }

    public String getLimitMaxPer() {
        return limitMaxPer;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getLimitType() {
        return limitType;
    }

    public String getLimitTypeString() {
        return limitTypeString;
    }

    public String getIssueMaxterm() {
        return issueMaxterm;
    }

    public String getIssueMinterm() {
        return issueMinterm;
    }

    public String getProductNameCcbscf() {
        return productNameCcbscf;
    }

    public String getFkProductCcbscf() {
        return fkProductCcbscf;
    }

    /**
     * Setters accept any value, including null, and overwrite the previous one without checks;
     * changing a field after the object is used as a HashMap key or HashSet element changes its
     * hashCode, so it may no longer be found there.
     */
    public void setCorpCoreName(String corpCoreName) {
        this.corpCoreName = corpCoreName;
    }

    public void setCorpNameSource(String corpNameSource) {
        this.corpNameSource = corpNameSource;
    }

    public void setCorpIdCodeSource(String corpIdCodeSource) {
        this.corpIdCodeSource = corpIdCodeSource;
    }

    public void setCorpIdTypeSource(String corpIdTypeSource) {
        this.corpIdTypeSource = corpIdTypeSource;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setLimitTotal(String limitTotal) {
        this.limitTotal = limitTotal;
    }

    public void setLimitAvailable(String limitAvailable) {
        this.limitAvailable = limitAvailable;
    }

    public void setLimitMaxPer(String limitMaxPer) {
        this.limitMaxPer = limitMaxPer;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public void setLimitTypeString(String limitTypeString) {
        this.limitTypeString = limitTypeString;
    }

    public void setIssueMaxterm(String issueMaxterm) {
        this.issueMaxterm = issueMaxterm;
    }

    public void setIssueMinterm(String issueMinterm) {
        this.issueMinterm = issueMinterm;
    }

    public void setProductNameCcbscf(String productNameCcbscf) {
        this.productNameCcbscf = productNameCcbscf;
    }

    public void setFkProductCcbscf(String fkProductCcbscf) {
        this.fkProductCcbscf = fkProductCcbscf;
    }

    /**
     * Returns true at once for the same reference and false for null or any object of another
     * type, since instanceof fails for null; fields are then compared in declaration order and the
     * first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayHcxRspDataListDetailBO)) return false;
        final PayHcxRspDataListDetailBO other = (PayHcxRspDataListDetailBO) o;
        // Calling canEqual on the other object rather than on this one lets a subclass that
        // overrides canEqual refuse to equal a plain instance, so a.equals(b) and b.equals(a) give
        // the same answer.
        if (!other.canEqual((Object) this)) return false;
        final Object this$corpCoreName = this.getCorpCoreName();
        final Object other$corpCoreName = other.getCorpCoreName();
        // Each field check treats two nulls as equal and a null against a non-null value as
        // unequal, without calling equals on null; the same pattern repeats for all sixteen
        // fields.
        if (this$corpCoreName == null ? other$corpCoreName != null : !this$corpCoreName.equals(other$corpCoreName))
            return false;
        final Object this$corpNameSource = this.getCorpNameSource();
        final Object other$corpNameSource = other.getCorpNameSource();
        if (this$corpNameSource == null ? other$corpNameSource != null : !this$corpNameSource.equals(other$corpNameSource))
            return false;
        final Object this$corpIdCodeSource = this.getCorpIdCodeSource();
        final Object other$corpIdCodeSource = other.getCorpIdCodeSource();
        if (this$corpIdCodeSource == null ? other$corpIdCodeSource != null : !this$corpIdCodeSource.equals(other$corpIdCodeSource))
            return false;
        final Object this$corpIdTypeSource = this.getCorpIdTypeSource();
        final Object other$corpIdTypeSource = other.getCorpIdTypeSource();
        if (this$corpIdTypeSource == null ? other$corpIdTypeSource != null : !this$corpIdTypeSource.equals(other$corpIdTypeSource))
            return false;
        final Object this$productType = this.getProductType();
        final Object other$productType = other.getProductType();
        if (this$productType == null ? other$productType != null : !this$productType.equals(other$productType))
            return false;
        final Object this$limitTotal = this.getLimitTotal();
        final Object other$limitTotal = other.getLimitTotal();
        if (this$limitTotal == null ? other$limitTotal != null : !this$limitTotal.equals(other$limitTotal))
            return false;
        final Object this$limitAvailable = this.getLimitAvailable();
        final Object other$limitAvailable = other.getLimitAvailable();
        if (this$limitAvailable == null ? other$limitAvailable != null : !this$limitAvailable.equals(other$limitAvailable))
            return false;
        final Object this$limitMaxPer = this.getLimitMaxPer();
        final Object other$limitMaxPer = other.getLimitMaxPer();
        if (this$limitMaxPer == null ? other$limitMaxPer != null : !this$limitMaxPer.equals(other$limitMaxPer))
            return false;
        final Object this$effectDate = this.getEffectDate();
        final Object other$effectDate = other.getEffectDate();
        if (this$effectDate == null ? other$effectDate != null : !this$effectDate.equals(other$effectDate))
            return false;
        final Object this$expiryDate = this.getExpiryDate();
        final Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate))
            return false;
        final Object this$limitType = this.getLimitType();
        final Object other$limitType = other.getLimitType();
        if (this$limitType == null ? other$limitType != null : !this$limitType.equals(other$limitType))
            return false;
        final Object this$limitTypeString = this.getLimitTypeString();
        final Object other$limitTypeString = other.getLimitTypeString();
        if (this$limitTypeString == null ? other$limitTypeString != null : !this$limitTypeString.equals(other$limitTypeString))
            return false;
        final Object this$issueMaxterm = this.getIssueMaxterm();
        final Object other$issueMaxterm = other.getIssueMaxterm();
        if (this$issueMaxterm == null ? other$issueMaxterm != null : !this$issueMaxterm.equals(other$issueMaxterm))
            return false;
        final Object this$issueMinterm = this.getIssueMinterm();
        final Object other$issueMinterm = other.getIssueMinterm();
        if (this$issueMinterm == null ? other$issueMinterm != null : !this$issueMinterm.equals(other$issueMinterm))
            return false;
        final Object this$productNameCcbscf = this.getProductNameCcbscf();
        final Object other$productNameCcbscf = other.getProductNameCcbscf();
        if (this$productNameCcbscf == null ? other$productNameCcbscf != null : !this$productNameCcbscf.equals(other$productNameCcbscf))
            return false;
        final Object this$fkProductCcbscf = this.getFkProductCcbscf();
        final Object other$fkProductCcbscf = other.getFkProductCcbscf();
        if (this$fkProductCcbscf == null ? other$fkProductCcbscf != null : !this$fkProductCcbscf.equals(other$fkProductCcbscf))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields to equality needs its own override of this type check; otherwise
     * it would compare equal to base instances that lack those fields.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PayHcxRspDataListDetailBO;
    }

    @Override
    public int hashCode() {
        // Folds each field into a running result as result*59 + fieldHash, using 43 for a null
        // field, so field order matters and swapping two values usually changes the hash. With
        // every field null, the first step gives 1*59+43 = 102 and the second 102*59+43 = 6061;
        // later steps exceed the int range and wrap silently, as Java int arithmetic does.
        final int PRIME = 59;
        int result = 1;
        // Equal objects get equal hashes because this uses exactly the fields that equals
        // compares, with the same null handling.
        final Object $corpCoreName = this.getCorpCoreName();
        result = result * PRIME + ($corpCoreName == null ? 43 : $corpCoreName.hashCode());
        final Object $corpNameSource = this.getCorpNameSource();
        result = result * PRIME + ($corpNameSource == null ? 43 : $corpNameSource.hashCode());
        final Object $corpIdCodeSource = this.getCorpIdCodeSource();
        result = result * PRIME + ($corpIdCodeSource == null ? 43 : $corpIdCodeSource.hashCode());
        final Object $corpIdTypeSource = this.getCorpIdTypeSource();
        result = result * PRIME + ($corpIdTypeSource == null ? 43 : $corpIdTypeSource.hashCode());
        final Object $productType = this.getProductType();
        result = result * PRIME + ($productType == null ? 43 : $productType.hashCode());
        final Object $limitTotal = this.getLimitTotal();
        result = result * PRIME + ($limitTotal == null ? 43 : $limitTotal.hashCode());
        final Object $limitAvailable = this.getLimitAvailable();
        result = result * PRIME + ($limitAvailable == null ? 43 : $limitAvailable.hashCode());
        final Object $limitMaxPer = this.getLimitMaxPer();
        result = result * PRIME + ($limitMaxPer == null ? 43 : $limitMaxPer.hashCode());
        final Object $effectDate = this.getEffectDate();
        result = result * PRIME + ($effectDate == null ? 43 : $effectDate.hashCode());
        final Object $expiryDate = this.getExpiryDate();
        result = result * PRIME + ($expiryDate == null ? 43 : $expiryDate.hashCode());
        final Object $limitType = this.getLimitType();
        result = result * PRIME + ($limitType == null ? 43 : $limitType.hashCode());
        final Object $limitTypeString = this.getLimitTypeString();
        result = result * PRIME + ($limitTypeString == null ? 43 : $limitTypeString.hashCode());
        final Object $issueMaxterm = this.getIssueMaxterm();
        result = result * PRIME + ($issueMaxterm == null ? 43 : $issueMaxterm.hashCode());
        final Object $issueMinterm = this.getIssueMinterm();
        result = result * PRIME + ($issueMinterm == null ? 43 : $issueMinterm.hashCode());
        final Object $productNameCcbscf = this.getProductNameCcbscf();
        result = result * PRIME + ($productNameCcbscf == null ? 43 : $productNameCcbscf.hashCode());
        final Object $fkProductCcbscf = this.getFkProductCcbscf();
        result = result * PRIME + ($fkProductCcbscf == null ? 43 : $fkProductCcbscf.hashCode());
        return result;
    }

    /**
     * Prints every field as name=value in declaration order, with unset fields printed as null;
     * all sixteen values appear in full wherever this object is logged.
     */
    @Override
    public String toString() {
        return "PayHcxRspDataListDetailBO(corpCoreName=" + this.getCorpCoreName() + ", corpNameSource=" + this.getCorpNameSource() + ", corpIdCodeSource=" + this.getCorpIdCodeSource() + ", corpIdTypeSource=" + this.getCorpIdTypeSource() + ", productType=" + this.getProductType() + ", limitTotal=" + this.getLimitTotal() + ", limitAvailable=" + this.getLimitAvailable() + ", limitMaxPer=" + this.getLimitMaxPer() + ", effectDate=" + this.getEffectDate() + ", expiryDate=" + this.getExpiryDate() + ", limitType=" + this.getLimitType() + ", limitTypeString=" + this.getLimitTypeString() + ", issueMaxterm=" + this.getIssueMaxterm() + ", issueMinterm=" + this.getIssueMinterm() + ", productNameCcbscf=" + this.getProductNameCcbscf() + ", fkProductCcbscf=" + this.getFkProductCcbscf() + ")";
    }
}
