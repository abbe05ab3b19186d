/*
 * Packages a success-data query result for one merchant and date range. It holds the merchant id,
 * the start and end dates, and two nested results: totals seen by the payment center and data from
 * the payment platform. A caller can therefore set the two sources side by side. Equality and
 * hashing cover these five fields and delegate to the nested objects' own equals and hashCode.
 * Inherited state from PayProBaseRspBo is not compared, and toString embeds the nested objects'
 * own toString output.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * 支付查询成功数据组合服务RspBo
 */
public class PayProQuerySuccessDataCombServiceRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = -8687383707608265221L;
    /**
     * 商户Id
     */
    private String merchantId;
    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 支付中心查询到的数据
     */
    private PayProQuerySuccessDataCombServicePayCenterRspBo payCenterData;
    /**
     * 支付平台查询的数据
     */
    private PayProQuerySuccessDataCombServiceThirdRspBo thirdData;

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public PayProQuerySuccessDataCombServicePayCenterRspBo getPayCenterData() {
        return this.payCenterData;
    }

    public PayProQuerySuccessDataCombServiceThirdRspBo getThirdData() {
        return this.thirdData;
    }

    public void setMerchantId(final String merchantId) {
        this.merchantId = merchantId;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public void setPayCenterData(final PayProQuerySuccessDataCombServicePayCenterRspBo payCenterData) {
        this.payCenterData = payCenterData;
    }

    public void setThirdData(final PayProQuerySuccessDataCombServiceThirdRspBo thirdData) {
        this.thirdData = thirdData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProQuerySuccessDataCombServiceRspBo)) return false;
        final PayProQuerySuccessDataCombServiceRspBo other = (PayProQuerySuccessDataCombServiceRspBo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$merchantId = this.getMerchantId();
        final Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate))
            return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$payCenterData = this.getPayCenterData();
        final Object other$payCenterData = other.getPayCenterData();
        // Delegates to the nested payment-center object's equals, which compares its four strings.
        // Two responses holding separately built but identical totals are therefore equal.
        if (this$payCenterData == null ? other$payCenterData != null : !this$payCenterData.equals(other$payCenterData))
            return false;
        final Object this$thirdData = this.getThirdData();
        final Object other$thirdData = other.getThirdData();
        // Uses whatever equals the nested platform-data type defines, so how far this comparison
        // goes depends on that type.
        if (this$thirdData == null ? other$thirdData != null : !this$thirdData.equals(other$thirdData)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProQuerySuccessDataCombServiceRspBo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // A null field adds 43; a non-null nested object adds its own hashCode. Changing a nested
        // field after storing this response in a hash-based collection therefore changes its hash.
        // With all five fields null the result is 1244954382.
        int result = 1;
        final Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $payCenterData = this.getPayCenterData();
        result = result * PRIME + ($payCenterData == null ? 43 : $payCenterData.hashCode());
        final Object $thirdData = this.getThirdData();
        result = result * PRIME + ($thirdData == null ? 43 : $thirdData.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Calls toString on both nested objects, and a null one prints as null. The payment-center
        // totals appear in that class's own bracketed form.
        return "PayProQuerySuccessDataCombServiceRspBo(merchantId=" + this.getMerchantId() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", payCenterData=" + this.getPayCenterData() + ", thirdData=" + this.getThirdData() + ")";
    }
}
