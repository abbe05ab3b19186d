/*
 * Jackson-serialized body for the member-query request, carrying agreeCode and memberNo under keys
 * of the same names. MybankPayCpayMemberqueryRequestV1.getBizContentClass names this class as its
 * body type. Equality and hashing cover both fields.
 */
package com.zenronix.payment.pay.icbc.bo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenronix.payment.pay.icbc.intf.BizContent;

public class MybankPayCpayMemberqueryRequestV1Biz implements BizContent {

    /**
     * 用户协议号
     */
    @JsonProperty("agreeCode")
    private String agreeCode;

    /**
     * 支付账户编号
     */
    @JsonProperty("memberNo")
    private String memberNo;

    public String getAgreeCode() {
        return this.agreeCode;
    }

    public String getMemberNo() {
        return this.memberNo;
    }

    public void setAgreeCode(String agreeCode) {
        this.agreeCode = agreeCode;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    /**
     * Compares agreeCode and then memberNo, treating two nulls as equal. Because canEqual is
     * checked in both directions, a subclass that overrides canEqual never equals a plain
     * instance.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MybankPayCpayMemberqueryRequestV1Biz)) return false;
        final MybankPayCpayMemberqueryRequestV1Biz other = (MybankPayCpayMemberqueryRequestV1Biz) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$agreeCode = this.getAgreeCode();
        final Object other$agreeCode = other.getAgreeCode();
        if (this$agreeCode == null ? other$agreeCode != null : !this$agreeCode.equals(other$agreeCode))
            return false;
        final Object this$memberNo = this.getMemberNo();
        final Object other$memberNo = other.getMemberNo();
        if (this$memberNo == null ? other$memberNo != null : !this$memberNo.equals(other$memberNo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MybankPayCpayMemberqueryRequestV1Biz;
    }

    /**
     * Folds both fields with multiplier 59 and uses 43 for null. With both fields null the result
     * is 1*59+43=102, then 102*59+43=6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $agreeCode = this.getAgreeCode();
        result = result * PRIME + ($agreeCode == null ? 43 : $agreeCode.hashCode());
        final Object $memberNo = this.getMemberNo();
        result = result * PRIME + ($memberNo == null ? 43 : $memberNo.hashCode());
        return result;
    }

    /**
     * Prints both identifiers as-is.
     */
    @Override
    public String toString() {
        return "MybankPayCpayMemberqueryRequestV1Biz(agreeCode=" + this.getAgreeCode()
               + ", memberNo=" + this.getMemberNo() + ")";
    }
}
