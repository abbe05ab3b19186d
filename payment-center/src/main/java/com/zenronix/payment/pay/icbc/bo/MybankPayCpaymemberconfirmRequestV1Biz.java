/*
 * Jackson-serialized body for the member-confirm request, carrying agreeCode, memberNo and
 * returnUrl under keys of the same names. All three fields are plain Strings that are neither
 * validated nor defaulted here. Equality and hashing cover all three fields in declaration order.
 */
package com.zenronix.payment.pay.icbc.bo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenronix.payment.pay.icbc.intf.BizContent;

public class MybankPayCpaymemberconfirmRequestV1Biz implements BizContent {

    /**
     *用户协议号
     */
    @JsonProperty("agreeCode")
    private String agreeCode;

    /**
     * 用户在商城的账户id
     */
    @JsonProperty("memberNo")
    private String memberNo;

    /**
     * 商城的跳转地址
     */
    @JsonProperty("returnUrl")
    private String returnUrl;

    public String getAgreeCode() {
        return this.agreeCode;
    }

    public String getMemberNo() {
        return this.memberNo;
    }

    public String getReturnUrl() {
        return this.returnUrl;
    }

    public void setAgreeCode(String agreeCode) {
        this.agreeCode = agreeCode;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /**
     * Returns false at the first field that differs, checking agreeCode, then memberNo, then
     * returnUrl. Two nulls count as equal, while null against any non-null value does not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MybankPayCpaymemberconfirmRequestV1Biz)) return false;
        final MybankPayCpaymemberconfirmRequestV1Biz other = (MybankPayCpaymemberconfirmRequestV1Biz) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$agreeCode = this.getAgreeCode();
        final Object other$agreeCode = other.getAgreeCode();
        if (this$agreeCode == null ? other$agreeCode != null : !this$agreeCode.equals(other$agreeCode))
            return false;
        final Object this$memberNo = this.getMemberNo();
        final Object other$memberNo = other.getMemberNo();
        if (this$memberNo == null ? other$memberNo != null : !this$memberNo.equals(other$memberNo))
            return false;
        final Object this$returnUrl = this.getReturnUrl();
        final Object other$returnUrl = other.getReturnUrl();
        if (this$returnUrl == null ? other$returnUrl != null : !this$returnUrl.equals(other$returnUrl))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MybankPayCpaymemberconfirmRequestV1Biz;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds its hash, or 43 for null. With
     * all three fields null this gives 102, then 6061, then 357642. Changing any one field,
     * including returnUrl, changes the result.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $agreeCode = this.getAgreeCode();
        result = result * PRIME + ($agreeCode == null ? 43 : $agreeCode.hashCode());
        final Object $memberNo = this.getMemberNo();
        result = result * PRIME + ($memberNo == null ? 43 : $memberNo.hashCode());
        final Object $returnUrl = this.getReturnUrl();
        result = result * PRIME + ($returnUrl == null ? 43 : $returnUrl.hashCode());
        return result;
    }

    /**
     * Prints all three fields, including the full returnUrl.
     */
    @Override
    public String toString() {
        return "MybankPayCpaymemberconfirmRequestV1Biz(agreeCode=" + this.getAgreeCode()
               + ", memberNo=" + this.getMemberNo() + ", returnUrl=" + this.getReturnUrl() + ")";
    }
}
