/*
 * Holds one record of limit amounts, corporate identity strings, a validity window and a nested
 * CorpIssueTermDetail as a mutable bean. Only the default constructor exists, so every field
 * starts null until a setter runs. Getters and setters read and write the fields directly with no
 * checks. equals, hashCode and toString each walk all twelve fields in declaration order, reading
 * them through the same getters. Because equals and hashCode read the same fields, equal instances
 * always hash alike and can act as one key in a HashMap or HashSet.
 */
package com.zenronix.payment.pay.busi.bo;

public class QuotaSourceCorpInfo {
    /**
     * The three Long amounts are boxed, so null means unset and is distinct from zero; equals
     * treats a null limit and 0L as different values.
     */
    private Long availableLimit;
    private String corpNameSource;
    private String corpIdTypeSource;
    private String corpIdCodeSource;
    private String corpNameCore;
    private Long perMaxLimit;
    /**
     * Dates are kept as plain text, so equals compares them character by character: the same day
     * written in two formats makes two otherwise identical instances unequal.
     */
    private String effectDate;
    private String expiryDate;
    private String limitType;
    /**
     * Kept by reference, so equals, hashCode and toString below depend on CorpIssueTermDetail's
     * own versions of those methods.
     */
    private CorpIssueTermDetail corpIssueTerm;
    private String productType;
    private Long partnerLimit;

    public Long getAvailableLimit() {
        return this.availableLimit;
    }

    public String getCorpNameSource() {
        return this.corpNameSource;
    }

    public String getCorpIdTypeSource() {
        return this.corpIdTypeSource;
    }

    public String getCorpIdCodeSource() {
        return this.corpIdCodeSource;
    }

    public String getCorpNameCore() {
        return this.corpNameCore;
    }

    public Long getPerMaxLimit() {
        return this.perMaxLimit;
    }

    public String getEffectDate() {
        return this.effectDate;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public String getLimitType() {
        return this.limitType;
    }

    public CorpIssueTermDetail getCorpIssueTerm() {
        return this.corpIssueTerm;
    }

    public String getProductType() {
        return this.productType;
    }

    public Long getPartnerLimit() {
        return this.partnerLimit;
    }

    public void setAvailableLimit(Long availableLimit) {
        this.availableLimit = availableLimit;
    }

    public void setCorpNameSource(String corpNameSource) {
        this.corpNameSource = corpNameSource;
    }

    public void setCorpIdTypeSource(String corpIdTypeSource) {
        this.corpIdTypeSource = corpIdTypeSource;
    }

    public void setCorpIdCodeSource(String corpIdCodeSource) {
        this.corpIdCodeSource = corpIdCodeSource;
    }

    public void setCorpNameCore(String corpNameCore) {
        this.corpNameCore = corpNameCore;
    }

    public void setPerMaxLimit(Long perMaxLimit) {
        this.perMaxLimit = perMaxLimit;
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

    public void setCorpIssueTerm(CorpIssueTermDetail corpIssueTermDetail) {
        this.corpIssueTerm = corpIssueTermDetail;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPartnerLimit(Long partnerLimit) {
        this.partnerLimit = partnerLimit;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true before any getter is called.
        if (o == this) {
            return true;
        }
        if (!(o instanceof QuotaSourceCorpInfo)) {
            return false;
        }
        QuotaSourceCorpInfo quotaSourceCorpInfo = (QuotaSourceCorpInfo) o;
        // The other object's canEqual is consulted so equality stays symmetric when a subclass
        // overrides canEqual to reject plain instances.
        if (!quotaSourceCorpInfo.canEqual(this)) {
            return false;
        }
        // Fields are checked in declaration order and the first mismatch returns false, so later
        // getters are not called for that comparison.
        Object availableLimit = getAvailableLimit();
        Object availableLimit2 = quotaSourceCorpInfo.getAvailableLimit();
        if (availableLimit == null) {
            if (availableLimit2 != null) {
                return false;
            }
        } else if (!availableLimit.equals(availableLimit2)) {
            return false;
        }
        Object corpNameSource = getCorpNameSource();
        Object corpNameSource2 = quotaSourceCorpInfo.getCorpNameSource();
        if (corpNameSource == null) {
            if (corpNameSource2 != null) {
                return false;
            }
        } else if (!corpNameSource.equals(corpNameSource2)) {
            return false;
        }
        Object corpIdTypeSource = getCorpIdTypeSource();
        Object corpIdTypeSource2 = quotaSourceCorpInfo.getCorpIdTypeSource();
        if (corpIdTypeSource == null) {
            if (corpIdTypeSource2 != null) {
                return false;
            }
        } else if (!corpIdTypeSource.equals(corpIdTypeSource2)) {
            return false;
        }
        Object corpIdCodeSource = getCorpIdCodeSource();
        Object corpIdCodeSource2 = quotaSourceCorpInfo.getCorpIdCodeSource();
        if (corpIdCodeSource == null) {
            if (corpIdCodeSource2 != null) {
                return false;
            }
        } else if (!corpIdCodeSource.equals(corpIdCodeSource2)) {
            return false;
        }
        Object corpNameCore = getCorpNameCore();
        Object corpNameCore2 = quotaSourceCorpInfo.getCorpNameCore();
        if (corpNameCore == null) {
            if (corpNameCore2 != null) {
                return false;
            }
        } else if (!corpNameCore.equals(corpNameCore2)) {
            return false;
        }
        Object perMaxLimit = getPerMaxLimit();
        Object perMaxLimit2 = quotaSourceCorpInfo.getPerMaxLimit();
        if (perMaxLimit == null) {
            if (perMaxLimit2 != null) {
                return false;
            }
        } else if (!perMaxLimit.equals(perMaxLimit2)) {
            return false;
        }
        Object effectDate = getEffectDate();
        Object effectDate2 = quotaSourceCorpInfo.getEffectDate();
        if (effectDate == null) {
            if (effectDate2 != null) {
                return false;
            }
        } else if (!effectDate.equals(effectDate2)) {
            return false;
        }
        Object expiryDate = getExpiryDate();
        Object expiryDate2 = quotaSourceCorpInfo.getExpiryDate();
        if (expiryDate == null) {
            if (expiryDate2 != null) {
                return false;
            }
        } else if (!expiryDate.equals(expiryDate2)) {
            return false;
        }
        Object limitType = getLimitType();
        Object limitType2 = quotaSourceCorpInfo.getLimitType();
        if (limitType == null) {
            if (limitType2 != null) {
                return false;
            }
        } else if (!limitType.equals(limitType2)) {
            return false;
        }
        // The nested term object is compared with its own equals, so this check is only as strict
        // as CorpIssueTermDetail makes it.
        Object corpIssueTerm = getCorpIssueTerm();
        Object corpIssueTerm2 = quotaSourceCorpInfo.getCorpIssueTerm();
        if (corpIssueTerm == null) {
            if (corpIssueTerm2 != null) {
                return false;
            }
        } else if (!corpIssueTerm.equals(corpIssueTerm2)) {
            return false;
        }
        Object productType = getProductType();
        Object productType2 = quotaSourceCorpInfo.getProductType();
        if (productType == null) {
            if (productType2 != null) {
                return false;
            }
        } else if (!productType.equals(productType2)) {
            return false;
        }
        Object partnerLimit = getPartnerLimit();
        Object partnerLimit2 = quotaSourceCorpInfo.getPartnerLimit();
        // The last field returns its null-safe comparison directly instead of falling through to a
        // final true.
        return partnerLimit == null ? partnerLimit2 == null : partnerLimit.equals(partnerLimit2);
    }

    /**
     * A subclass that adds fields can override this to return false for objects not of its own
     * type, which then makes equals fail in both directions.
     */
    protected boolean canEqual(Object obj) {
        return obj instanceof QuotaSourceCorpInfo;
    }

    @Override
    public int hashCode() {
        Object availableLimit = getAvailableLimit();
        int hashCode = (1 * 59) + (availableLimit == null ? 43 : availableLimit.hashCode());
        Object corpNameSource = getCorpNameSource();
        int hashCode2 = (hashCode * 59) + (corpNameSource == null ? 43 : corpNameSource.hashCode());
        Object corpIdTypeSource = getCorpIdTypeSource();
        int hashCode3 = (hashCode2 * 59) + (corpIdTypeSource == null ? 43 : corpIdTypeSource.hashCode());
        Object corpIdCodeSource = getCorpIdCodeSource();
        int hashCode4 = (hashCode3 * 59) + (corpIdCodeSource == null ? 43 : corpIdCodeSource.hashCode());
        Object corpNameCore = getCorpNameCore();
        int hashCode5 = (hashCode4 * 59) + (corpNameCore == null ? 43 : corpNameCore.hashCode());
        Object perMaxLimit = getPerMaxLimit();
        int hashCode6 = (hashCode5 * 59) + (perMaxLimit == null ? 43 : perMaxLimit.hashCode());
        Object effectDate = getEffectDate();
        int hashCode7 = (hashCode6 * 59) + (effectDate == null ? 43 : effectDate.hashCode());
        Object expiryDate = getExpiryDate();
        int hashCode8 = (hashCode7 * 59) + (expiryDate == null ? 43 : expiryDate.hashCode());
        Object limitType = getLimitType();
        int hashCode9 = (hashCode8 * 59) + (limitType == null ? 43 : limitType.hashCode());
        Object corpIssueTerm = getCorpIssueTerm();
        int hashCode10 = (hashCode9 * 59) + (corpIssueTerm == null ? 43 : corpIssueTerm.hashCode());
        Object productType = getProductType();
        int hashCode11 = (hashCode10 * 59) + (productType == null ? 43 : productType.hashCode());
        Object partnerLimit = getPartnerLimit();
        return (hashCode11 * 59) + (partnerLimit == null ? 43 : partnerLimit.hashCode());
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the word null and calls toString on corpIssueTerm,
        // so its text depends on CorpIssueTermDetail. The corporate name and id strings appear in
        // full in the output.
        return "QuotaSourceCorpInfo(availableLimit=" + getAvailableLimit() + ", corpNameSource=" + getCorpNameSource() + ", corpIdTypeSource=" + getCorpIdTypeSource() + ", corpIdCodeSource=" + getCorpIdCodeSource() + ", corpNameCore=" + getCorpNameCore() + ", perMaxLimit=" + getPerMaxLimit() + ", effectDate=" + getEffectDate() + ", expiryDate=" + getExpiryDate() + ", limitType=" + getLimitType() + ", corpIssueTerm=" + getCorpIssueTerm() + ", productType=" + getProductType() + ", partnerLimit=" + getPartnerLimit() + ")";
    }
}
