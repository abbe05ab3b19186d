/*
 * Payment response that extends PayRspBaseBo with nine string fields: order and pay ids,
 * merchantId, payFee, tradeTime, tranSeq, and the result code and message. equals, hashCode and
 * toString cover exactly these nine fields. They never call the superclass versions, so fields
 * inherited from PayRspBaseBo take no part in equality or output.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;

public class ChinaBankRealPayBusiRspBo extends PayRspBaseBo {

    private static final long serialVersionUID = 5515389503121171396L;

    private String outOrderId;
    private String orderId;
    private String payOrderId;
    private String merchantId;
    /**
     * The amount is kept as text, so "10.0" and "10.00" make two responses unequal even though the
     * sums match.
     */
    private String payFee;
    /**
     * Stored as a string with no parsing or format check in this class.
     */
    private String tradeTime;
    private String tranSeq;

    //返回码
    private String payResultCode;

    //返回码描述
    private String payResultMsg;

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
     * Compares the nine fields in declaration order through their getters and returns false at the
     * first mismatch. Two nulls count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ChinaBankRealPayBusiRspBo)) return false;
        ChinaBankRealPayBusiRspBo other = (ChinaBankRealPayBusiRspBo) o;
        // Checks canEqual on the other object, so a subclass that overrides it to reject this type
        // makes equality fail in both directions.
        if (!other.canEqual((Object) this)) return false;
        // Only fields declared in this class are compared. Two responses that differ only in
        // PayRspBaseBo state are reported equal.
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
     * Subclasses with extra state should override this to keep equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ChinaBankRealPayBusiRspBo;
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields as equals, so equal objects get equal hashes. A null field
        // contributes 43. For example, all fields null starts 1*59+43 = 102, then 102*59+43 =
        // 6061, and so on for nine rounds, wrapping on int overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $outOrderId = this.getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $payOrderId = this.getPayOrderId();
        result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
        final Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        final Object $payFee = this.getPayFee();
        result = result * PRIME + ($payFee == null ? 43 : $payFee.hashCode());
        final Object $tradeTime = this.getTradeTime();
        result = result * PRIME + ($tradeTime == null ? 43 : $tradeTime.hashCode());
        final Object $tranSeq = this.getTranSeq();
        result = result * PRIME + ($tranSeq == null ? 43 : $tranSeq.hashCode());
        final Object $payResultCode = this.getPayResultCode();
        result = result * PRIME + ($payResultCode == null ? 43 : $payResultCode.hashCode());
        final Object $payResultMsg = this.getPayResultMsg();
        result = result * PRIME + ($payResultMsg == null ? 43 : $payResultMsg.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only this class's nine fields. Nothing from PayRspBaseBo appears, because
        // super.toString() is not called.
        return "ChinaBankRealPayBusiRspBo(outOrderId=" + this.getOutOrderId() + ", orderId=" + this.getOrderId() + ", payOrderId=" + this.getPayOrderId() + ", merchantId=" + this.getMerchantId() + ", payFee=" + this.getPayFee() + ", tradeTime=" + this.getTradeTime() + ", tranSeq=" + this.getTranSeq() + ", payResultCode=" + this.getPayResultCode() + ", payResultMsg=" + this.getPayResultMsg() + ")";
    }
}
