/*
 * Carries the parameters of a sign-and-auto-deduct request as thirteen text fields. They include
 * the business code, request way, merchant and external order IDs, amount, pay method, channel,
 * callback address, validity term, a remark and two free-form data strings. Every field is a
 * String, including the amount and the channel ID, so nothing is parsed or range-checked here and
 * any field may be null. Callers populate it with setters and read it with getters. Equality, hash
 * and text form each walk all thirteen fields in declaration order.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class PayProSignAutoDeductAbilityReqBo implements Serializable {

    /**
     * Keep this value fixed so that serialized requests stay readable.
     */
    private static final long serialVersionUID = -8375046576726586554L;
    // 业务类型编码
    private String busiCode;
    // 请求渠道
    private String reqWay;
    // 商户号
    private String merchantId;
    // 外部交易订单号
    private String outOrderId;
    // 总金额
    private String totalFee;
    // 交易详情信息
    private String detailName;
    // 支付方式
    private String payMethod;
    // 支付通道
    private String paymentInsId;
    // 支付结果回调地址
    private String notifyUrl;
    // 请求有效期
    private String extTime;
    // 备注
    private String remark;
    // 订单用户扩展数据
    private String orderReqData;
    // 需要校验参数补充数据
    private String busiReqData;

    public String getBusiCode() {
        return busiCode;
    }

    public String getReqWay() {
        return reqWay;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    /**
     * Returns the amount exactly as it was set; since it is text, callers parse it and decide its
     * unit and format themselves.
     */
    public String getTotalFee() {
        return totalFee;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * The channel ID is text here, while PayProRelPaymentDataBo holds it as a Long. Matching the
     * two needs a conversion such as Long.valueOf, which throws NumberFormatException on
     * non-numeric text.
     */
    public String getPaymentInsId() {
        return paymentInsId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * Returned as raw text; no time format is applied or checked here.
     */
    public String getExtTime() {
        return extTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrderReqData() {
        return orderReqData;
    }

    public String getBusiReqData() {
        return busiReqData;
    }

    /**
     * Setters store values without trimming or checking, so an empty string and null are kept
     * distinct and compare unequal.
     */
    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setExtTime(String extTime) {
        this.extTime = extTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOrderReqData(String orderReqData) {
        this.orderReqData = orderReqData;
    }

    public void setBusiReqData(String busiReqData) {
        this.busiReqData = busiReqData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProSignAutoDeductAbilityReqBo)) return false;
        final PayProSignAutoDeductAbilityReqBo other = (PayProSignAutoDeductAbilityReqBo) o;
        // Both sides must accept each other through canEqual before any field is compared.
        if (!other.canEqual((Object) this)) return false;
        final Object this$busiCode = this.getBusiCode();
        final Object other$busiCode = other.getBusiCode();
        if (this$busiCode == null ? other$busiCode != null : !this$busiCode.equals(other$busiCode)) return false;
        final Object this$reqWay = this.getReqWay();
        final Object other$reqWay = other.getReqWay();
        if (this$reqWay == null ? other$reqWay != null : !this$reqWay.equals(other$reqWay)) return false;
        final Object this$merchantId = this.getMerchantId();
        final Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        final Object this$outOrderId = this.getOutOrderId();
        final Object other$outOrderId = other.getOutOrderId();
        if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
            return false;
        final Object this$totalFee = this.getTotalFee();
        final Object other$totalFee = other.getTotalFee();
        // String.equals compares text, not amounts, so a totalFee of "1.0" and one of "1.00" make
        // two requests unequal even though they name the same number.
        if (this$totalFee == null ? other$totalFee != null : !this$totalFee.equals(other$totalFee)) return false;
        final Object this$detailName = this.getDetailName();
        final Object other$detailName = other.getDetailName();
        if (this$detailName == null ? other$detailName != null : !this$detailName.equals(other$detailName))
            return false;
        final Object this$payMethod = this.getPayMethod();
        final Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
        final Object this$paymentInsId = this.getPaymentInsId();
        final Object other$paymentInsId = other.getPaymentInsId();
        // Compared as text, so "05" and "5" count as different channel IDs here.
        if (this$paymentInsId == null ? other$paymentInsId != null : !this$paymentInsId.equals(other$paymentInsId))
            return false;
        final Object this$notifyUrl = this.getNotifyUrl();
        final Object other$notifyUrl = other.getNotifyUrl();
        if (this$notifyUrl == null ? other$notifyUrl != null : !this$notifyUrl.equals(other$notifyUrl)) return false;
        final Object this$extTime = this.getExtTime();
        final Object other$extTime = other.getExtTime();
        if (this$extTime == null ? other$extTime != null : !this$extTime.equals(other$extTime)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$orderReqData = this.getOrderReqData();
        final Object other$orderReqData = other.getOrderReqData();
        if (this$orderReqData == null ? other$orderReqData != null : !this$orderReqData.equals(other$orderReqData))
            return false;
        final Object this$busiReqData = this.getBusiReqData();
        final Object other$busiReqData = other.getBusiReqData();
        if (this$busiReqData == null ? other$busiReqData != null : !this$busiReqData.equals(other$busiReqData))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields has to override this to accept only its own type, or equals
     * stops being symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PayProSignAutoDeductAbilityReqBo;
    }

    /**
     * Folds all thirteen fields in as result*59 plus the field's hash, using 43 for null, and int
     * arithmetic wraps silently past 2147483647. With every field null the first steps give 102,
     * 6061, 357642, 21100921 and 1244954382. The sixth step already exceeds the int range and
     * wraps to a negative value, which is harmless for hashing. Mutating any field after the
     * object is stored in a hash-based collection changes this value.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $busiCode = this.getBusiCode();
        result = result * PRIME + ($busiCode == null ? 43 : $busiCode.hashCode());
        final Object $reqWay = this.getReqWay();
        result = result * PRIME + ($reqWay == null ? 43 : $reqWay.hashCode());
        final Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        final Object $outOrderId = this.getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        final Object $totalFee = this.getTotalFee();
        result = result * PRIME + ($totalFee == null ? 43 : $totalFee.hashCode());
        final Object $detailName = this.getDetailName();
        result = result * PRIME + ($detailName == null ? 43 : $detailName.hashCode());
        final Object $payMethod = this.getPayMethod();
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        final Object $paymentInsId = this.getPaymentInsId();
        result = result * PRIME + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
        final Object $notifyUrl = this.getNotifyUrl();
        result = result * PRIME + ($notifyUrl == null ? 43 : $notifyUrl.hashCode());
        final Object $extTime = this.getExtTime();
        result = result * PRIME + ($extTime == null ? 43 : $extTime.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $orderReqData = this.getOrderReqData();
        result = result * PRIME + ($orderReqData == null ? 43 : $orderReqData.hashCode());
        final Object $busiReqData = this.getBusiReqData();
        result = result * PRIME + ($busiReqData == null ? 43 : $busiReqData.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields in declaration order, including the callback address and both
        // free-form data strings, with null shown as the text null.
        return "PayProSignAutoDeductAbilityReqBo(busiCode=" + this.getBusiCode() + ", reqWay=" + this.getReqWay() + ", merchantId=" + this.getMerchantId() + ", outOrderId=" + this.getOutOrderId() + ", totalFee=" + this.getTotalFee() + ", detailName=" + this.getDetailName() + ", payMethod=" + this.getPayMethod() + ", paymentInsId=" + this.getPaymentInsId() + ", notifyUrl=" + this.getNotifyUrl() + ", extTime=" + this.getExtTime() + ", remark=" + this.getRemark() + ", orderReqData=" + this.getOrderReqData() + ", busiReqData=" + this.getBusiReqData() + ")";
    }
}
