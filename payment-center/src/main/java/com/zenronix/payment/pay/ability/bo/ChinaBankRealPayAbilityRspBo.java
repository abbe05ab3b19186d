/*
 * Response for a real-time transaction, extending PayProBaseRspBo with ten string fields. They
 * cover the business code, external and bank-side order numbers, two serial numbers, merchant
 * number, fee, trade time, and a payment result code with its message. equals and hashCode cover
 * exactly these ten fields and never consult the parent, so responses differing only in inherited
 * fields compare equal and hash alike. Any change to the field list must be mirrored in equals,
 * hashCode and toString together, or hash-based collections will misbehave.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 *@description 实时交易 响应参数 bo
 */
public class ChinaBankRealPayAbilityRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 7416069046757142123L;

    private String busiCode; // 业务编码
    private String outOrderId; // 外部订单号
    private String orderId; // 中行订单号
    /**
     * Both payOrderId and tranSeq are noted as transaction serial numbers, yet they are separate
     * fields that are stored, compared and hashed independently.
     */
    private String payOrderId; //交易流水
    private String merchantId; // 商户号
    /**
     * The fee and trade time are kept as raw strings. No parsing or format check happens here, so
     * any agreed format is up to whoever fills them.
     */
    private String payFee; // 交易金额
    private String tradeTime; // 交易时间
    private String tranSeq; // 交易流水
    private String payResultCode; // 支付结果代码
    private String payResultMsg; // 支付结果

    public String getBusiCode() {
        return busiCode;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTranSeq() {
        return tranSeq;
    }

    public String getPayResultCode() {
        return payResultCode;
    }

    public String getPayResultMsg() {
        return payResultMsg;
    }

    public void setBusiCode(final String busiCode) {
        this.busiCode = busiCode;
    }

    public void setOutOrderId(final String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setPayOrderId(final String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setMerchantId(final String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPayFee(final String payFee) {
        this.payFee = payFee;
    }

    public void setTradeTime(final String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTranSeq(final String tranSeq) {
        this.tranSeq = tranSeq;
    }

    public void setPayResultCode(final String payResultCode) {
        this.payResultCode = payResultCode;
    }

    public void setPayResultMsg(final String payResultMsg) {
        this.payResultMsg = payResultMsg;
    }

    /**
     * Walks the ten fields in declaration order and stops at the first difference; null matches
     * only null. Values are compared as text, so a payFee of "10" and one of "10.00" count as
     * different responses. Fields inherited from PayProBaseRspBo play no part.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ChinaBankRealPayAbilityRspBo)) return false;
        ChinaBankRealPayAbilityRspBo other = (ChinaBankRealPayAbilityRspBo) o;
        // Letting the other object veto the comparison keeps equals symmetric when a subclass
        // narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        Object this$busiCode = this.getBusiCode();
        Object other$busiCode = other.getBusiCode();
        if (this$busiCode == null ? other$busiCode != null : !this$busiCode.equals(other$busiCode)) return false;
        Object this$outOrderId = this.getOutOrderId();
        Object other$outOrderId = other.getOutOrderId();
        if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
            return false;
        Object this$orderId = this.getOrderId();
        Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        Object this$payOrderId = this.getPayOrderId();
        Object other$payOrderId = other.getPayOrderId();
        if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId))
            return false;
        Object this$merchantId = this.getMerchantId();
        Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        Object this$payFee = this.getPayFee();
        Object other$payFee = other.getPayFee();
        if (this$payFee == null ? other$payFee != null : !this$payFee.equals(other$payFee)) return false;
        Object this$tradeTime = this.getTradeTime();
        Object other$tradeTime = other.getTradeTime();
        if (this$tradeTime == null ? other$tradeTime != null : !this$tradeTime.equals(other$tradeTime)) return false;
        Object this$tranSeq = this.getTranSeq();
        Object other$tranSeq = other.getTranSeq();
        if (this$tranSeq == null ? other$tranSeq != null : !this$tranSeq.equals(other$tranSeq)) return false;
        Object this$payResultCode = this.getPayResultCode();
        Object other$payResultCode = other.getPayResultCode();
        if (this$payResultCode == null ? other$payResultCode != null : !this$payResultCode.equals(other$payResultCode))
            return false;
        Object this$payResultMsg = this.getPayResultMsg();
        Object other$payResultMsg = other.getPayResultMsg();
        if (this$payResultMsg == null ? other$payResultMsg != null : !this$payResultMsg.equals(other$payResultMsg))
            return false;
        return true;
    }

    /**
     * A subclass that adds state should override this to accept only its own type, so base and
     * subclass instances never compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ChinaBankRealPayAbilityRspBo;
    }

    /**
     * Computes result = result*59 + hash for each field, in the order equals uses, substituting 43
     * for null. With every field null the value runs 1, 102, 6061, 357642, 21100921, 1244954382.
     * The sixth multiplication then exceeds the int range and wraps, which is expected and
     * harmless.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $busiCode = this.getBusiCode();
        result = result * PRIME + ($busiCode == null ? 43 : $busiCode.hashCode());
        Object $outOrderId = this.getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        Object $payOrderId = this.getPayOrderId();
        result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
        Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        Object $payFee = this.getPayFee();
        result = result * PRIME + ($payFee == null ? 43 : $payFee.hashCode());
        Object $tradeTime = this.getTradeTime();
        result = result * PRIME + ($tradeTime == null ? 43 : $tradeTime.hashCode());
        Object $tranSeq = this.getTranSeq();
        result = result * PRIME + ($tranSeq == null ? 43 : $tranSeq.hashCode());
        Object $payResultCode = this.getPayResultCode();
        result = result * PRIME + ($payResultCode == null ? 43 : $payResultCode.hashCode());
        Object $payResultMsg = this.getPayResultMsg();
        result = result * PRIME + ($payResultMsg == null ? 43 : $payResultMsg.hashCode());
        return result;
    }

    /**
     * Reads through the getters and leaves out the parent's fields, so log lines show only this
     * class's own state.
     */
    @Override
    public String toString() {
        return "ChinaBankRealPayAbilityRspBo(busiCode=" + this.getBusiCode() + ", outOrderId=" + this.getOutOrderId() + ", orderId=" + this.getOrderId() + ", payOrderId=" + this.getPayOrderId() + ", merchantId=" + this.getMerchantId() + ", payFee=" + this.getPayFee() + ", tradeTime=" + this.getTradeTime() + ", tranSeq=" + this.getTranSeq() + ", payResultCode=" + this.getPayResultCode() + ", payResultMsg=" + this.getPayResultMsg() + ")";
    }
}
