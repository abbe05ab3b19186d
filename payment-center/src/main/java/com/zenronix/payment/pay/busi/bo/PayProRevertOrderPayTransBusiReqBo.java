/*
 * A serializable request bean of two String identifiers, orderId and payOrderId, with plain
 * accessors and no validation. Equality, hashing and the text form all use exactly these two
 * fields.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

/**
 *
 * <p>Title: 冲正中台钱包请求Bo</p>
 *
 * <p>Description: 冲正中台钱包请求Bo</p>
 */
public class PayProRevertOrderPayTransBusiReqBo implements Serializable {

	private static final long serialVersionUID = -2313743182495214886L;
	/**
	 * Both identifiers are Strings here, unlike the Long orderId of PayProRealPayOrderBusiRspBo,
	 * so carrying that id over needs a conversion such as String.valueOf. Compared as text, "007"
	 * and "7" are different values.
	 */
	private String orderId;// 订单ID
    private String payOrderId;// 支付订单ID

    public String getOrderId() {
        return orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * Each field is compared null-safely: two nulls match, one null does not, otherwise
     * String.equals decides. Asking canEqual of the other side keeps the relation symmetric for
     * subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProRevertOrderPayTransBusiReqBo)) return false;
        PayProRevertOrderPayTransBusiReqBo other = (PayProRevertOrderPayTransBusiReqBo) o;
        if (!other.canEqual(this)) return false;
        Object this$orderId = this.getOrderId();
        Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        Object this$payOrderId = this.getPayOrderId();
        Object other$payOrderId = other.getPayOrderId();
        if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PayProRevertOrderPayTransBusiReqBo;
    }

    /**
     * With both fields null: 1*59+43=102, then 102*59+43=6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        Object $payOrderId = this.getPayOrderId();
        result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PayProRevertOrderPayTransBusiReqBo(orderId=" + this.getOrderId() + ", payOrderId=" + this.getPayOrderId() + ")";
    }
}
