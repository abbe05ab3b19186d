/*
 * Response object for a query of refund transaction results. Besides refund identifiers, status,
 * time and amount, it carries the order, merchant and request data returned with the refund. The
 * response code and description live in the parent class PayProBaseRspBo. Values go in through
 * setters and come out through getters without checks. equals and hashCode first defer to the
 * parent and then fold in all fifteen fields declared here, so equality covers both levels.
 * toString prints only this class's fields.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * 退款交易结果查询响应信息
 */
public class PayAbleQryRefundStatusCombRspBo extends PayProBaseRspBo {
    /**
     * The fixed serialization version. If it is changed, previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -432944598769977034L;
    /**
     * 退款返回此单ID
     * 响应的退款单ID
     */
    private String refundOrderId;
    /**
     * 交易时间
     * 16位时间
     */
    private String tradeTime;
    /**
     * 退款状态
     */
    private String refundStatus;
    /**
     * 退款状态描述
     * 40位描述
     */
    private String refundStatusDesc;
    /**
     * 退款支付流水
     * 退款支付流水号
     */
    private String refundTransId;
    /**
     * 退货支付方式
     */
    private Long payMethod;
    /**
     * 创建操作员
     */
    private String createOperId;
    /**
     * 商户ID
     */
    private Long merchantId;
    /**
     * 订单号
     */
    private Long orderId;
    /**
     * 外部订单号（请求传进来的）
     */
    private String outOrderId;
    /**
     * 外部备注（请求传进来的）
     */
    private String outRemark;
    /**
     * 请求方式
     */
    private String reqWay;
    /**
     * 金额
     */
    private String totalFee;
    /**
     * 详细描述
     */
    private String detailName;

    /**
     * Stored and returned as is. Unlike several other fields, it takes part in toString, equals
     * and hashCode like the rest.
     */
    private String redirectUrl;

    public String getRefundOrderId() {
        return this.refundOrderId;
    }

    public String getTradeTime() {
        return this.tradeTime;
    }

    public String getRefundStatus() {
        return this.refundStatus;
    }

    public String getRefundStatusDesc() {
        return this.refundStatusDesc;
    }

    public String getRefundTransId() {
        return this.refundTransId;
    }

    public Long getPayMethod() {
        return this.payMethod;
    }

    public String getCreateOperId() {
        return this.createOperId;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public String getOutOrderId() {
        return this.outOrderId;
    }

    public String getOutRemark() {
        return this.outRemark;
    }

    public String getReqWay() {
        return this.reqWay;
    }

    public String getTotalFee() {
        return this.totalFee;
    }

    public String getDetailName() {
        return this.detailName;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public void setRefundOrderId(final String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public void setTradeTime(final String tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * The status is held as a string, so callers compare it as text. No value set is checked here.
     */
    public void setRefundStatus(final String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundStatusDesc(final String refundStatusDesc) {
        this.refundStatusDesc = refundStatusDesc;
    }

    public void setRefundTransId(final String refundTransId) {
        this.refundTransId = refundTransId;
    }

    public void setPayMethod(final Long payMethod) {
        this.payMethod = payMethod;
    }

    public void setCreateOperId(final String createOperId) {
        this.createOperId = createOperId;
    }

    public void setMerchantId(final Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(final Long orderId) {
        this.orderId = orderId;
    }

    public void setOutOrderId(final String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setOutRemark(final String outRemark) {
        this.outRemark = outRemark;
    }

    public void setReqWay(final String reqWay) {
        this.reqWay = reqWay;
    }

    public void setTotalFee(final String totalFee) {
        this.totalFee = totalFee;
    }

    public void setDetailName(final String detailName) {
        this.detailName = detailName;
    }

    public void setRedirectUrl(final String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Prints the fifteen fields declared in this class in declaration order. Unlike equals and
     * hashCode, it does not include the parent's state, so two objects with identical text can
     * still be unequal.
     */
    public String toString() {
        return "PayAbleQryRefundStatusCombRspBo(refundOrderId=" + this.getRefundOrderId() + ", tradeTime=" + this.getTradeTime() + ", refundStatus=" + this.getRefundStatus() + ", refundStatusDesc=" + this.getRefundStatusDesc() + ", refundTransId=" + this.getRefundTransId() + ", payMethod=" + this.getPayMethod() + ", createOperId=" + this.getCreateOperId() + ", merchantId=" + this.getMerchantId() + ", orderId=" + this.getOrderId() + ", outOrderId=" + this.getOutOrderId() + ", outRemark=" + this.getOutRemark() + ", reqWay=" + this.getReqWay() + ", totalFee=" + this.getTotalFee() + ", detailName=" + this.getDetailName() + ", redirectUrl=" + this.getRedirectUrl() + ")";
    }

    /**
     * Equality needs the same runtime family, which is checked through canEqual. It then needs
     * PayProBaseRspBo.equals to return true, and finally each of the fifteen fields here to match
     * with null-safe comparison, where both null counts as equal. The first failing check returns
     * false.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayAbleQryRefundStatusCombRspBo)) return false;
        final PayAbleQryRefundStatusCombRspBo other = (PayAbleQryRefundStatusCombRspBo) o;
        // Calling canEqual on the other object lets a subclass that overrides canEqual reject this
        // one, so a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual((Object) this)) return false;
        // Delegates the parent's fields to the parent's own equals. Whatever that method compares
        // (or whether it falls back to identity) decides whether two otherwise identical responses
        // are equal.
        if (!super.equals(o)) return false;
        final Object this$refundOrderId = this.getRefundOrderId();
        final Object other$refundOrderId = other.getRefundOrderId();
        if (this$refundOrderId == null ? other$refundOrderId != null : !this$refundOrderId.equals(other$refundOrderId))
            return false;
        final Object this$tradeTime = this.getTradeTime();
        final Object other$tradeTime = other.getTradeTime();
        if (this$tradeTime == null ? other$tradeTime != null : !this$tradeTime.equals(other$tradeTime)) return false;
        final Object this$refundStatus = this.getRefundStatus();
        final Object other$refundStatus = other.getRefundStatus();
        if (this$refundStatus == null ? other$refundStatus != null : !this$refundStatus.equals(other$refundStatus))
            return false;
        final Object this$refundStatusDesc = this.getRefundStatusDesc();
        final Object other$refundStatusDesc = other.getRefundStatusDesc();
        if (this$refundStatusDesc == null ? other$refundStatusDesc != null : !this$refundStatusDesc.equals(other$refundStatusDesc))
            return false;
        final Object this$refundTransId = this.getRefundTransId();
        final Object other$refundTransId = other.getRefundTransId();
        if (this$refundTransId == null ? other$refundTransId != null : !this$refundTransId.equals(other$refundTransId))
            return false;
        // payMethod, merchantId and orderId are Long objects, so equals compares their numeric
        // values rather than references. For example, two separately boxed 1000L values are equal
        // here even though == would be false.
        final Object this$payMethod = this.getPayMethod();
        final Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
        final Object this$createOperId = this.getCreateOperId();
        final Object other$createOperId = other.getCreateOperId();
        if (this$createOperId == null ? other$createOperId != null : !this$createOperId.equals(other$createOperId))
            return false;
        final Object this$merchantId = this.getMerchantId();
        final Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$outOrderId = this.getOutOrderId();
        final Object other$outOrderId = other.getOutOrderId();
        if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
            return false;
        final Object this$outRemark = this.getOutRemark();
        final Object other$outRemark = other.getOutRemark();
        if (this$outRemark == null ? other$outRemark != null : !this$outRemark.equals(other$outRemark)) return false;
        final Object this$reqWay = this.getReqWay();
        final Object other$reqWay = other.getReqWay();
        if (this$reqWay == null ? other$reqWay != null : !this$reqWay.equals(other$reqWay)) return false;
        final Object this$totalFee = this.getTotalFee();
        final Object other$totalFee = other.getTotalFee();
        if (this$totalFee == null ? other$totalFee != null : !this$totalFee.equals(other$totalFee)) return false;
        final Object this$detailName = this.getDetailName();
        final Object other$detailName = other.getDetailName();
        if (this$detailName == null ? other$detailName != null : !this$detailName.equals(other$detailName))
            return false;
        final Object this$redirectUrl = this.getRedirectUrl();
        final Object other$redirectUrl = other.getRedirectUrl();
        if (this$redirectUrl == null ? other$redirectUrl != null : !this$redirectUrl.equals(other$redirectUrl))
            return false;
        return true;
    }

    /**
     * Any instance of this class or a subclass is accepted. A subclass that adds its own fields to
     * equality must override this to restrict matches to its type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PayAbleQryRefundStatusCombRspBo;
    }

    /**
     * Seeded with the parent's hashCode so that state compared by super.equals also affects the
     * hash, keeping equal objects at equal hashes. Each field then adds result*59 plus its hash,
     * or 43 when the field is null.
     */
    public int hashCode() {
        final int PRIME = 59;
        // If the parent's hashCode does not follow its equals, this class inherits that mismatch.
        // Both parent methods must agree for hash-based collections to work.
        int result = super.hashCode();
        final Object $refundOrderId = this.getRefundOrderId();
        result = result * PRIME + ($refundOrderId == null ? 43 : $refundOrderId.hashCode());
        final Object $tradeTime = this.getTradeTime();
        result = result * PRIME + ($tradeTime == null ? 43 : $tradeTime.hashCode());
        final Object $refundStatus = this.getRefundStatus();
        result = result * PRIME + ($refundStatus == null ? 43 : $refundStatus.hashCode());
        final Object $refundStatusDesc = this.getRefundStatusDesc();
        result = result * PRIME + ($refundStatusDesc == null ? 43 : $refundStatusDesc.hashCode());
        final Object $refundTransId = this.getRefundTransId();
        result = result * PRIME + ($refundTransId == null ? 43 : $refundTransId.hashCode());
        final Object $payMethod = this.getPayMethod();
        // A Long's hash is its value XOR its upper 32 bits. A small value such as payMethod 2
        // contributes exactly 2, so this step turns r into r*59+2.
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        final Object $createOperId = this.getCreateOperId();
        result = result * PRIME + ($createOperId == null ? 43 : $createOperId.hashCode());
        final Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $outOrderId = this.getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        final Object $outRemark = this.getOutRemark();
        result = result * PRIME + ($outRemark == null ? 43 : $outRemark.hashCode());
        final Object $reqWay = this.getReqWay();
        result = result * PRIME + ($reqWay == null ? 43 : $reqWay.hashCode());
        final Object $totalFee = this.getTotalFee();
        result = result * PRIME + ($totalFee == null ? 43 : $totalFee.hashCode());
        final Object $detailName = this.getDetailName();
        result = result * PRIME + ($detailName == null ? 43 : $detailName.hashCode());
        final Object $redirectUrl = this.getRedirectUrl();
        result = result * PRIME + ($redirectUrl == null ? 43 : $redirectUrl.hashCode());
        // Intermediate products overflow int and wrap around. The result is still deterministic
        // for the same field values, which is all that hashing needs.
        return result;
    }
}
