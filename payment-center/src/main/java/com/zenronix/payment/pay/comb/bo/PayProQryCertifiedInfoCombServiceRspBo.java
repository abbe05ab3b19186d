/*
 * Returns the result of a certification lookup: the original order id, the certifying merchant id,
 * the amount paid, a business request string and an item name. These sit on top of whatever
 * PayProBaseRspBo carries. Getters and setters are plain field access. Equality, hashing and
 * toString use only the five fields declared here and never call into the superclass. As a result,
 * two responses that differ only in inherited state compare equal and print alike.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * @Description 认证查询组合服务RSP_BO
 */
public class PayProQryCertifiedInfoCombServiceRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = 2323160555292616480L;
    /**
     * 原归集订单号
     */
    private Long oriOrderId;
    /**
     * 认证商户Id
     */
    private Long certifiedMerchantId;
    /**
     * 支付金额
     */
    private Long payFee;
    /**
     * Kept as an opaque string; this class neither parses nor validates it.
     */
    private String busiReqData;
    /**
     * 商品名称
     */
    private String detailName;

    public Long getOriOrderId() {
        return this.oriOrderId;
    }

    public Long getCertifiedMerchantId() {
        return this.certifiedMerchantId;
    }

    /**
     * Returned as a boxed Long, so it may be null. Unboxing it straight into a long would throw
     * NullPointerException.
     */
    public Long getPayFee() {
        return this.payFee;
    }

    public String getBusiReqData() {
        return this.busiReqData;
    }

    public String getDetailName() {
        return this.detailName;
    }

    public void setOriOrderId(final Long oriOrderId) {
        this.oriOrderId = oriOrderId;
    }

    public void setCertifiedMerchantId(final Long certifiedMerchantId) {
        this.certifiedMerchantId = certifiedMerchantId;
    }

    public void setPayFee(final Long payFee) {
        this.payFee = payFee;
    }

    public void setBusiReqData(final String busiReqData) {
        this.busiReqData = busiReqData;
    }

    public void setDetailName(final String detailName) {
        this.detailName = detailName;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProQryCertifiedInfoCombServiceRspBo)) return false;
        final PayProQryCertifiedInfoCombServiceRspBo other = (PayProQryCertifiedInfoCombServiceRspBo) o;
        // The other side's canEqual must also accept this instance. This keeps a.equals(b) and
        // b.equals(a) in agreement across subclasses.
        if (!other.canEqual((Object) this)) return false;
        final Object this$oriOrderId = this.getOriOrderId();
        final Object other$oriOrderId = other.getOriOrderId();
        if (this$oriOrderId == null ? other$oriOrderId != null : !this$oriOrderId.equals(other$oriOrderId))
            return false;
        final Object this$certifiedMerchantId = this.getCertifiedMerchantId();
        final Object other$certifiedMerchantId = other.getCertifiedMerchantId();
        if (this$certifiedMerchantId == null ? other$certifiedMerchantId != null : !this$certifiedMerchantId.equals(other$certifiedMerchantId))
            return false;
        final Object this$payFee = this.getPayFee();
        final Object other$payFee = other.getPayFee();
        // The fee is compared with Long.equals, so two fees are equal only when both are null or
        // their numeric values match.
        if (this$payFee == null ? other$payFee != null : !this$payFee.equals(other$payFee)) return false;
        final Object this$busiReqData = this.getBusiReqData();
        final Object other$busiReqData = other.getBusiReqData();
        if (this$busiReqData == null ? other$busiReqData != null : !this$busiReqData.equals(other$busiReqData))
            return false;
        final Object this$detailName = this.getDetailName();
        final Object other$detailName = other.getDetailName();
        if (this$detailName == null ? other$detailName != null : !this$detailName.equals(other$detailName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayProQryCertifiedInfoCombServiceRspBo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Each field is folded in as result*59+hash, with 43 for null. With all five fields null
        // the steps are 102, 6061, 357642, 21100921 and finally 1244954382.
        int result = 1;
        final Object $oriOrderId = this.getOriOrderId();
        result = result * PRIME + ($oriOrderId == null ? 43 : $oriOrderId.hashCode());
        final Object $certifiedMerchantId = this.getCertifiedMerchantId();
        result = result * PRIME + ($certifiedMerchantId == null ? 43 : $certifiedMerchantId.hashCode());
        final Object $payFee = this.getPayFee();
        result = result * PRIME + ($payFee == null ? 43 : $payFee.hashCode());
        final Object $busiReqData = this.getBusiReqData();
        result = result * PRIME + ($busiReqData == null ? 43 : $busiReqData.hashCode());
        final Object $detailName = this.getDetailName();
        result = result * PRIME + ($detailName == null ? 43 : $detailName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes payFee and busiReqData verbatim and leaves out superclass state, since
        // super.toString is not called.
        return "PayProQryCertifiedInfoCombServiceRspBo(oriOrderId=" + this.getOriOrderId() + ", certifiedMerchantId=" + this.getCertifiedMerchantId() + ", payFee=" + this.getPayFee() + ", busiReqData=" + this.getBusiReqData() + ", detailName=" + this.getDetailName() + ")";
    }
}
