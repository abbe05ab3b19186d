/*
 * Holds the result of an order-status query as plain string fields. It extends PayProBaseRspBo and
 * adds payment, order, merchant and amount details plus five extension values. Callers fill it
 * through setters and read it through getters, and toString, equals and hashCode also read every
 * field through those getters rather than directly. Equality and hashing combine the parent's own
 * equals and hashCode with every field declared here, and canEqual keeps equals symmetric when
 * subclasses are involved. No field is validated or converted, so amounts, times and status codes
 * stay in whatever string form the setter received.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

public class PayProAbleQueryOrderStatusAbilityRspBo extends PayProBaseRspBo {
    /**
     * Fixed version id for Java serialization; keeping it unchanged lets streams written before a
     * field was added still load, with the new field left null, while changing it makes those
     * older streams fail to deserialize.
     */
    private static final long serialVersionUID = 3073136726989226821L;
    /**
     * 交易流水
     */
    private String payOrderId;
    /**
     * 交易时间
     */
    private String tradeTime;
    /**
     * 系统状态码
     */
    private String payStatus;
    /**
     * 系统返回状态说明
     */
    private String payStatusMsg;
    /**
     * 支持方返回流水
     */
    private String payNotifyTransId;
    /**
     * 支付方式
     */
    private String payMethod;
    /**
     * 创建操作ID
     */
    private String createOperId;
    /**
     * 商户ID
     */
    private String merchantId;
    /**
     * 系统订单编号
     */
    private String orderId;
    /**
     * 第三方订单号
     */
    private String outOrderId;
    /**
     * 备注
     */
    private String outRemark;
    /**
     * 请求方式
     */
    private String reqWay;
    /**
     * 交易金额
     */
    private String totalFee;
    /**
     * 退款总金额
     */
    private String refundedFee;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 支付机构ID
     */
    private String paymentInsId;
    /**
     * 支付机构名称
     */
    private String paymentInsName;
    /**
     * 支付方式名称
     */
    private String payMethodName;
    /**
     * Five extension values with no fixed meaning in this class; they are stored, printed,
     * compared and hashed exactly like the named fields, so filling any one of them changes
     * equality.
     */
    private String queryRspExtendValue1;
    private String queryRspExtendValue2;
    private String queryRspExtendValue3;
    private String queryRspExtendValue4;
    private String queryRspExtendValue5;

    /**
     * Getters return the stored reference unchanged, null included; toString, equals and hashCode
     * call them instead of reading fields, so a subclass that overrides a getter also changes what
     * those three methods see.
     */
    public String getPayOrderId() {
        return payOrderId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayStatusMsg() {
        return payStatusMsg;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public String getOutRemark() {
        return outRemark;
    }

    public String getReqWay() {
        return reqWay;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getRefundedFee() {
        return refundedFee;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public String getQueryRspExtendValue1() {
        return queryRspExtendValue1;
    }

    public String getQueryRspExtendValue2() {
        return queryRspExtendValue2;
    }

    public String getQueryRspExtendValue3() {
        return queryRspExtendValue3;
    }

    public String getQueryRspExtendValue4() {
        return queryRspExtendValue4;
    }

    public String getQueryRspExtendValue5() {
        return queryRspExtendValue5;
    }

    /**
     * Setters store the argument as given with no checks: null is accepted, and an empty string
     * stays distinct from null, which matters in equals and hashCode.
     */
    public void setPayOrderId(final String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setTradeTime(final String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setPayStatus(final String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayStatusMsg(final String payStatusMsg) {
        this.payStatusMsg = payStatusMsg;
    }

    public void setPayNotifyTransId(final String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public void setPayMethod(final String payMethod) {
        this.payMethod = payMethod;
    }

    public void setCreateOperId(final String createOperId) {
        this.createOperId = createOperId;
    }

    public void setMerchantId(final String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(final String orderId) {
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

    /**
     * totalFee and refundedFee are plain strings, so no arithmetic or format check happens; "10.0"
     * and "10.00" count as different values in equals and give different hashes.
     */
    public void setTotalFee(final String totalFee) {
        this.totalFee = totalFee;
    }

    public void setRefundedFee(final String refundedFee) {
        this.refundedFee = refundedFee;
    }

    /**
     * Ids and their names (merchant, payment institution, pay method) are separate fields with no
     * link between them; setting an id leaves the matching name untouched, and both take part in
     * equality on their own.
     */
    public void setMerchantName(final String merchantName) {
        this.merchantName = merchantName;
    }

    public void setPaymentInsId(final String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public void setPaymentInsName(final String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    public void setPayMethodName(final String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public void setQueryRspExtendValue1(final String queryRspExtendValue1) {
        this.queryRspExtendValue1 = queryRspExtendValue1;
    }

    public void setQueryRspExtendValue2(final String queryRspExtendValue2) {
        this.queryRspExtendValue2 = queryRspExtendValue2;
    }

    public void setQueryRspExtendValue3(final String queryRspExtendValue3) {
        this.queryRspExtendValue3 = queryRspExtendValue3;
    }

    public void setQueryRspExtendValue4(final String queryRspExtendValue4) {
        this.queryRspExtendValue4 = queryRspExtendValue4;
    }

    public void setQueryRspExtendValue5(final String queryRspExtendValue5) {
        this.queryRspExtendValue5 = queryRspExtendValue5;
    }

    @Override
    public String toString() {
        // Lists this class's fields in declaration order, printing a null value as the word null;
        // the parent's state is not included because super.toString() is not called, even though
        // equals and hashCode do consult the parent.
        return "PayProAbleQueryOrderStatusAbilityRspBo(payOrderId=" + this.getPayOrderId() + ", tradeTime=" + this.getTradeTime() + ", payStatus=" + this.getPayStatus() + ", payStatusMsg=" + this.getPayStatusMsg() + ", payNotifyTransId=" + this.getPayNotifyTransId() + ", payMethod=" + this.getPayMethod() + ", createOperId=" + this.getCreateOperId() + ", merchantId=" + this.getMerchantId() + ", orderId=" + this.getOrderId() + ", outOrderId=" + this.getOutOrderId() + ", outRemark=" + this.getOutRemark() + ", reqWay=" + this.getReqWay() + ", totalFee=" + this.getTotalFee() + ", refundedFee=" + this.getRefundedFee() + ", merchantName=" + this.getMerchantName() + ", paymentInsId=" + this.getPaymentInsId() + ", paymentInsName=" + this.getPaymentInsName() + ", payMethodName=" + this.getPayMethodName() + ", queryRspExtendValue1=" + this.getQueryRspExtendValue1() + ", queryRspExtendValue2=" + this.getQueryRspExtendValue2() + ", queryRspExtendValue3=" + this.getQueryRspExtendValue3() + ", queryRspExtendValue4=" + this.getQueryRspExtendValue4() + ", queryRspExtendValue5=" + this.getQueryRspExtendValue5() + ")";
    }

    /**
     * Two instances are equal only if the parent's equals accepts them and every field declared
     * here matches, checked in declaration order and stopping at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference short-circuits to true without reading any field or calling the
        // parent.
        if (o == this) {
            return true;
        } else if (!(o instanceof PayProAbleQueryOrderStatusAbilityRspBo)) {
            return false;
        } else {
            // This cast cannot throw ClassCastException because the instanceof test above has
            // already passed.
            PayProAbleQueryOrderStatusAbilityRspBo other = (PayProAbleQueryOrderStatusAbilityRspBo)o;
            // Asks the other object whether it accepts this one; a subclass that overrides
            // canEqual to require its own type makes a.equals(b) and b.equals(a) both false,
            // keeping the relation symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                // Null-safe comparison: two nulls match, null against a value fails, and otherwise
                // String.equals decides case-sensitively, so "A1" and "a1" differ.
                Object this$payOrderId = this.getPayOrderId();
                Object other$payOrderId = other.getPayOrderId();
                if (this$payOrderId == null) {
                    if (other$payOrderId != null) {
                        return false;
                    }
                } else if (!this$payOrderId.equals(other$payOrderId)) {
                    return false;
                }

                Object this$tradeTime = this.getTradeTime();
                Object other$tradeTime = other.getTradeTime();
                if (this$tradeTime == null) {
                    if (other$tradeTime != null) {
                        return false;
                    }
                } else if (!this$tradeTime.equals(other$tradeTime)) {
                    return false;
                }

                // The same null-safe test in inverted form: leaving the labelled block by break
                // means the values matched, and falling through to the return means they did not;
                // the result is identical to the plain if/else blocks around it.
                label231: {
                    Object this$payStatus = this.getPayStatus();
                    Object other$payStatus = other.getPayStatus();
                    if (this$payStatus == null) {
                        if (other$payStatus == null) {
                            break label231;
                        }
                    } else if (this$payStatus.equals(other$payStatus)) {
                        break label231;
                    }

                    return false;
                }

                Object this$payStatusMsg = this.getPayStatusMsg();
                Object other$payStatusMsg = other.getPayStatusMsg();
                if (this$payStatusMsg == null) {
                    if (other$payStatusMsg != null) {
                        return false;
                    }
                } else if (!this$payStatusMsg.equals(other$payStatusMsg)) {
                    return false;
                }

                Object this$payNotifyTransId = this.getPayNotifyTransId();
                Object other$payNotifyTransId = other.getPayNotifyTransId();
                if (this$payNotifyTransId == null) {
                    if (other$payNotifyTransId != null) {
                        return false;
                    }
                } else if (!this$payNotifyTransId.equals(other$payNotifyTransId)) {
                    return false;
                }

                // payMethod and payMethodName are compared independently, so two responses with
                // the same payMethod still differ when only the name differs or one name is null.
                label210: {
                    Object this$payMethod = this.getPayMethod();
                    Object other$payMethod = other.getPayMethod();
                    if (this$payMethod == null) {
                        if (other$payMethod == null) {
                            break label210;
                        }
                    } else if (this$payMethod.equals(other$payMethod)) {
                        break label210;
                    }

                    return false;
                }

                label203: {
                    Object this$createOperId = this.getCreateOperId();
                    Object other$createOperId = other.getCreateOperId();
                    if (this$createOperId == null) {
                        if (other$createOperId == null) {
                            break label203;
                        }
                    } else if (this$createOperId.equals(other$createOperId)) {
                        break label203;
                    }

                    return false;
                }

                Object this$merchantId = this.getMerchantId();
                Object other$merchantId = other.getMerchantId();
                if (this$merchantId == null) {
                    if (other$merchantId != null) {
                        return false;
                    }
                } else if (!this$merchantId.equals(other$merchantId)) {
                    return false;
                }

                // orderId and outOrderId are checked separately, so a matching orderId does not
                // make two responses equal if outOrderId differs, including null against a value.
                label189: {
                    Object this$orderId = this.getOrderId();
                    Object other$orderId = other.getOrderId();
                    if (this$orderId == null) {
                        if (other$orderId == null) {
                            break label189;
                        }
                    } else if (this$orderId.equals(other$orderId)) {
                        break label189;
                    }

                    return false;
                }

                label182: {
                    Object this$outOrderId = this.getOutOrderId();
                    Object other$outOrderId = other.getOutOrderId();
                    if (this$outOrderId == null) {
                        if (other$outOrderId == null) {
                            break label182;
                        }
                    } else if (this$outOrderId.equals(other$outOrderId)) {
                        break label182;
                    }

                    return false;
                }

                Object this$outRemark = this.getOutRemark();
                Object other$outRemark = other.getOutRemark();
                if (this$outRemark == null) {
                    if (other$outRemark != null) {
                        return false;
                    }
                } else if (!this$outRemark.equals(other$outRemark)) {
                    return false;
                }

                label168: {
                    Object this$reqWay = this.getReqWay();
                    Object other$reqWay = other.getReqWay();
                    if (this$reqWay == null) {
                        if (other$reqWay == null) {
                            break label168;
                        }
                    } else if (this$reqWay.equals(other$reqWay)) {
                        break label168;
                    }

                    return false;
                }

                label161: {
                    Object this$totalFee = this.getTotalFee();
                    Object other$totalFee = other.getTotalFee();
                    if (this$totalFee == null) {
                        if (other$totalFee == null) {
                            break label161;
                        }
                    } else if (this$totalFee.equals(other$totalFee)) {
                        break label161;
                    }

                    return false;
                }

                // refundedFee is compared as text, so null, an empty string and "0" are three
                // different values here.
                Object this$refundedFee = this.getRefundedFee();
                Object other$refundedFee = other.getRefundedFee();
                if (this$refundedFee == null) {
                    if (other$refundedFee != null) {
                        return false;
                    }
                } else if (!this$refundedFee.equals(other$refundedFee)) {
                    return false;
                }

                label147: {
                    Object this$merchantName = this.getMerchantName();
                    Object other$merchantName = other.getMerchantName();
                    if (this$merchantName == null) {
                        if (other$merchantName == null) {
                            break label147;
                        }
                    } else if (this$merchantName.equals(other$merchantName)) {
                        break label147;
                    }

                    return false;
                }

                label140: {
                    Object this$paymentInsId = this.getPaymentInsId();
                    Object other$paymentInsId = other.getPaymentInsId();
                    if (this$paymentInsId == null) {
                        if (other$paymentInsId == null) {
                            break label140;
                        }
                    } else if (this$paymentInsId.equals(other$paymentInsId)) {
                        break label140;
                    }

                    return false;
                }

                Object this$paymentInsName = this.getPaymentInsName();
                Object other$paymentInsName = other.getPaymentInsName();
                if (this$paymentInsName == null) {
                    if (other$paymentInsName != null) {
                        return false;
                    }
                } else if (!this$paymentInsName.equals(other$paymentInsName)) {
                    return false;
                }

                Object this$payMethodName = this.getPayMethodName();
                Object other$payMethodName = other.getPayMethodName();
                if (this$payMethodName == null) {
                    if (other$payMethodName != null) {
                        return false;
                    }
                } else if (!this$payMethodName.equals(other$payMethodName)) {
                    return false;
                }

                // Extension values count in equality just like named fields, so two responses that
                // agree on every named field still differ if any one extension value differs.
                label119: {
                    Object this$queryRspExtendValue1 = this.getQueryRspExtendValue1();
                    Object other$queryRspExtendValue1 = other.getQueryRspExtendValue1();
                    if (this$queryRspExtendValue1 == null) {
                        if (other$queryRspExtendValue1 == null) {
                            break label119;
                        }
                    } else if (this$queryRspExtendValue1.equals(other$queryRspExtendValue1)) {
                        break label119;
                    }

                    return false;
                }

                Object this$queryRspExtendValue2 = this.getQueryRspExtendValue2();
                Object other$queryRspExtendValue2 = other.getQueryRspExtendValue2();
                if (this$queryRspExtendValue2 == null) {
                    if (other$queryRspExtendValue2 != null) {
                        return false;
                    }
                } else if (!this$queryRspExtendValue2.equals(other$queryRspExtendValue2)) {
                    return false;
                }

                Object this$queryRspExtendValue3 = this.getQueryRspExtendValue3();
                Object other$queryRspExtendValue3 = other.getQueryRspExtendValue3();
                if (this$queryRspExtendValue3 == null) {
                    if (other$queryRspExtendValue3 != null) {
                        return false;
                    }
                } else if (!this$queryRspExtendValue3.equals(other$queryRspExtendValue3)) {
                    return false;
                }

                label98: {
                    Object this$queryRspExtendValue4 = this.getQueryRspExtendValue4();
                    Object other$queryRspExtendValue4 = other.getQueryRspExtendValue4();
                    if (this$queryRspExtendValue4 == null) {
                        if (other$queryRspExtendValue4 == null) {
                            break label98;
                        }
                    } else if (this$queryRspExtendValue4.equals(other$queryRspExtendValue4)) {
                        break label98;
                    }

                    return false;
                }

                Object this$queryRspExtendValue5 = this.getQueryRspExtendValue5();
                Object other$queryRspExtendValue5 = other.getQueryRspExtendValue5();
                if (this$queryRspExtendValue5 == null) {
                    if (other$queryRspExtendValue5 != null) {
                        return false;
                    }
                } else if (!this$queryRspExtendValue5.equals(other$queryRspExtendValue5)) {
                    return false;
                }

                // Reached only when the parent's check and all twenty-three field comparisons
                // above have passed.
                return true;
            }
        }
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds its own fields to equals
     * should override this to accept only its own type, otherwise a parent instance could compare
     * equal to it in one direction only.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PayProAbleQueryOrderStatusAbilityRspBo;
    }

    /**
     * Built from the same parent call and the same fields as equals, so instances that equals
     * accepts get the same hash as long as the parent's equals and hashCode agree with each other;
     * unequal instances can still collide.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        // Starts from the parent's hash so inherited state feeds in before any local field,
        // matching the order used in equals.
        int result = super.hashCode();
        Object $payOrderId = this.getPayOrderId();
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null;
        // for example a running value of 1 gives 1*59+43 = 102 when payOrderId is null, and
        // 1*59+97 = 156 when payOrderId is "a".
        result = result * 59 + ($payOrderId == null ? 43 : $payOrderId.hashCode());
        Object $tradeTime = this.getTradeTime();
        result = result * 59 + ($tradeTime == null ? 43 : $tradeTime.hashCode());
        Object $payStatus = this.getPayStatus();
        result = result * 59 + ($payStatus == null ? 43 : $payStatus.hashCode());
        Object $payStatusMsg = this.getPayStatusMsg();
        result = result * 59 + ($payStatusMsg == null ? 43 : $payStatusMsg.hashCode());
        Object $payNotifyTransId = this.getPayNotifyTransId();
        result = result * 59 + ($payNotifyTransId == null ? 43 : $payNotifyTransId.hashCode());
        Object $payMethod = this.getPayMethod();
        result = result * 59 + ($payMethod == null ? 43 : $payMethod.hashCode());
        Object $createOperId = this.getCreateOperId();
        result = result * 59 + ($createOperId == null ? 43 : $createOperId.hashCode());
        Object $merchantId = this.getMerchantId();
        result = result * 59 + ($merchantId == null ? 43 : $merchantId.hashCode());
        Object $orderId = this.getOrderId();
        result = result * 59 + ($orderId == null ? 43 : $orderId.hashCode());
        Object $outOrderId = this.getOutOrderId();
        result = result * 59 + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        Object $outRemark = this.getOutRemark();
        result = result * 59 + ($outRemark == null ? 43 : $outRemark.hashCode());
        Object $reqWay = this.getReqWay();
        result = result * 59 + ($reqWay == null ? 43 : $reqWay.hashCode());
        Object $totalFee = this.getTotalFee();
        // Because every earlier contribution is multiplied by 59 once more for each later field,
        // swapping the values of two fields usually changes the hash even though the same strings
        // are present.
        result = result * 59 + ($totalFee == null ? 43 : $totalFee.hashCode());
        Object $refundedFee = this.getRefundedFee();
        result = result * 59 + ($refundedFee == null ? 43 : $refundedFee.hashCode());
        Object $merchantName = this.getMerchantName();
        result = result * 59 + ($merchantName == null ? 43 : $merchantName.hashCode());
        Object $paymentInsId = this.getPaymentInsId();
        result = result * 59 + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
        Object $paymentInsName = this.getPaymentInsName();
        result = result * 59 + ($paymentInsName == null ? 43 : $paymentInsName.hashCode());
        Object $payMethodName = this.getPayMethodName();
        result = result * 59 + ($payMethodName == null ? 43 : $payMethodName.hashCode());
        Object $queryRspExtendValue1 = this.getQueryRspExtendValue1();
        result = result * 59 + ($queryRspExtendValue1 == null ? 43 : $queryRspExtendValue1.hashCode());
        Object $queryRspExtendValue2 = this.getQueryRspExtendValue2();
        result = result * 59 + ($queryRspExtendValue2 == null ? 43 : $queryRspExtendValue2.hashCode());
        Object $queryRspExtendValue3 = this.getQueryRspExtendValue3();
        result = result * 59 + ($queryRspExtendValue3 == null ? 43 : $queryRspExtendValue3.hashCode());
        Object $queryRspExtendValue4 = this.getQueryRspExtendValue4();
        result = result * 59 + ($queryRspExtendValue4 == null ? 43 : $queryRspExtendValue4.hashCode());
        Object $queryRspExtendValue5 = this.getQueryRspExtendValue5();
        result = result * 59 + ($queryRspExtendValue5 == null ? 43 : $queryRspExtendValue5.hashCode());
        // int arithmetic wraps silently on overflow, which is routine after twenty-three
        // multiplications by 59, so the result can be any int, negative included.
        return result;
    }
}
