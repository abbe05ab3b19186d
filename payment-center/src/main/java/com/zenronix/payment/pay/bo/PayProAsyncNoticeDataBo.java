/*
 * Holds the data of one asynchronous notice record as a mutable Serializable bean made of nineteen
 * string fields and one list of CouponEntity, each with a plain getter and setter and no
 * validation. Amounts, times and codes stay exactly as the strings the caller set, so any parsing
 * or checking happens outside this class. equals, hashCode and toString all read every field
 * through its getter, in the declared order, so two instances compare equal exactly when each pair
 * of fields is both null or equal. Callers may fill the fields in any order, and no field is
 * required before use.
 */
package com.zenronix.payment.pay.bo;

import java.io.Serializable;
import java.util.List;

public class PayProAsyncNoticeDataBo implements Serializable {

    /**
     * Java serialization compares this value with the one recorded in the stream when reading an
     * instance back and throws InvalidClassException on a mismatch, so keep it unchanged across
     * compatible field edits if stored or sent instances must still be read.
     */
    private static final long serialVersionUID = 1796797158121657116L;

    //支付平台返回的错误码
    private String resultCode;

    //支付平台返回的接口响应描述
    private String resultMsg;

    //请求方式
    private String reqWay;

    //外部订单编号
    private String outOrderId;

    //支付方式编号
    private String payMethod;

    //总金额
    private String totalFee;

    //实付金额
    private String realFee;

    //备注
    private String remark;

    //交易时间
    private String tradeTime;

    //支付平台交易流水号
    private String transactionsId;

    //入账渠道代码
    private String createOperId;

    //商户号
    private String merchantId;

    //支付订单号
    private String payOrderId;

    //退款订单号
    private String refundOrderId;

    //支付异步通知支付平台流水号
    private String payNotifyTransId;

    //支付结果返回数据
    private String paymentInsReturnData;

    //优惠券使用信息
    private List<CouponEntity> couponEntity;

    //预留字段
    private String orderAttrValue1;
    /**
     * Like orderAttrValue1, this value and the next one are ordinary strings that still take part
     * in equals, hashCode and toString, so filling any of them changes equality and the hash.
     */
    private String orderAttrValue2;
    private String orderAttrValue3;

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMsg() {
        return this.resultMsg;
    }

    public String getReqWay() {
        return this.reqWay;
    }

    public String getOutOrderId() {
        return this.outOrderId;
    }

    public String getPayMethod() {
        return this.payMethod;
    }

    /**
     * Returns the stored string unchanged, and the same holds for getRealFee. Nothing here parses
     * or checks the amount, so its unit and format are whatever the setter received, and a caller
     * doing arithmetic must convert it and handle null itself.
     */
    public String getTotalFee() {
        return this.totalFee;
    }

    public String getRealFee() {
        return this.realFee;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getTradeTime() {
        return this.tradeTime;
    }

    public String getTransactionsId() {
        return this.transactionsId;
    }

    public String getCreateOperId() {
        return this.createOperId;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getPayOrderId() {
        return this.payOrderId;
    }

    public String getRefundOrderId() {
        return this.refundOrderId;
    }

    public String getPayNotifyTransId() {
        return this.payNotifyTransId;
    }

    public String getPaymentInsReturnData() {
        return this.paymentInsReturnData;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it alter this
     * bean and its equals and hashCode results. The value is null until setCouponEntity is called.
     */
    public List<CouponEntity> getCouponEntity() {
        return this.couponEntity;
    }

    public String getOrderAttrValue1() {
        return this.orderAttrValue1;
    }

    public String getOrderAttrValue2() {
        return this.orderAttrValue2;
    }

    public String getOrderAttrValue3() {
        return this.orderAttrValue3;
    }

    /**
     * Stores the argument as given, with no trimming, null check or format check, and every setter
     * below does the same.
     */
    public void setResultCode(final String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(final String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setReqWay(final String reqWay) {
        this.reqWay = reqWay;
    }

    public void setOutOrderId(final String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setPayMethod(final String payMethod) {
        this.payMethod = payMethod;
    }

    public void setTotalFee(final String totalFee) {
        this.totalFee = totalFee;
    }

    public void setRealFee(final String realFee) {
        this.realFee = realFee;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setTradeTime(final String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTransactionsId(final String transactionsId) {
        this.transactionsId = transactionsId;
    }

    public void setCreateOperId(final String createOperId) {
        this.createOperId = createOperId;
    }

    public void setMerchantId(final String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPayOrderId(final String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setRefundOrderId(final String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public void setPayNotifyTransId(final String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public void setPaymentInsReturnData(final String paymentInsReturnData) {
        this.paymentInsReturnData = paymentInsReturnData;
    }

    /**
     * Stores the given list reference as it is and accepts null. Later changes the caller makes to
     * that list show through this bean.
     */
    public void setCouponEntity(final List<CouponEntity> couponEntity) {
        this.couponEntity = couponEntity;
    }

    public void setOrderAttrValue1(final String orderAttrValue1) {
        this.orderAttrValue1 = orderAttrValue1;
    }

    public void setOrderAttrValue2(final String orderAttrValue2) {
        this.orderAttrValue2 = orderAttrValue2;
    }

    public void setOrderAttrValue3(final String orderAttrValue3) {
        this.orderAttrValue3 = orderAttrValue3;
    }

    /**
     * Value equality across all twenty fields, checked in declaration order, returning false at
     * the first pair that differs. The same instance returns true at once, and null or any object
     * that is not a PayProAsyncNoticeDataBo returns false at the instanceof test.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProAsyncNoticeDataBo)) return false;
        final PayProAsyncNoticeDataBo other = (PayProAsyncNoticeDataBo) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // cannot be equal to a plain instance in one direction only, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$resultCode = this.getResultCode();
        final Object other$resultCode = other.getResultCode();
        // Each field follows the same rule: null equals only null, and otherwise String.equals
        // decides, so an empty string and null count as different values.
        if (this$resultCode == null ? other$resultCode != null : !this$resultCode.equals(other$resultCode)) return false;
        final Object this$resultMsg = this.getResultMsg();
        final Object other$resultMsg = other.getResultMsg();
        if (this$resultMsg == null ? other$resultMsg != null : !this$resultMsg.equals(other$resultMsg)) return false;
        final Object this$reqWay = this.getReqWay();
        final Object other$reqWay = other.getReqWay();
        if (this$reqWay == null ? other$reqWay != null : !this$reqWay.equals(other$reqWay)) return false;
        final Object this$outOrderId = this.getOutOrderId();
        final Object other$outOrderId = other.getOutOrderId();
        if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
            return false;
        final Object this$payMethod = this.getPayMethod();
        final Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
        final Object this$totalFee = this.getTotalFee();
        final Object other$totalFee = other.getTotalFee();
        if (this$totalFee == null ? other$totalFee != null : !this$totalFee.equals(other$totalFee)) return false;
        final Object this$realFee = this.getRealFee();
        final Object other$realFee = other.getRealFee();
        if (this$realFee == null ? other$realFee != null : !this$realFee.equals(other$realFee)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$tradeTime = this.getTradeTime();
        final Object other$tradeTime = other.getTradeTime();
        if (this$tradeTime == null ? other$tradeTime != null : !this$tradeTime.equals(other$tradeTime)) return false;
        final Object this$transactionsId = this.getTransactionsId();
        final Object other$transactionsId = other.getTransactionsId();
        if (this$transactionsId == null ? other$transactionsId != null : !this$transactionsId.equals(other$transactionsId))
            return false;
        final Object this$createOperId = this.getCreateOperId();
        final Object other$createOperId = other.getCreateOperId();
        if (this$createOperId == null ? other$createOperId != null : !this$createOperId.equals(other$createOperId))
            return false;
        final Object this$merchantId = this.getMerchantId();
        final Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        final Object this$payOrderId = this.getPayOrderId();
        final Object other$payOrderId = other.getPayOrderId();
        if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId))
            return false;
        final Object this$refundOrderId = this.getRefundOrderId();
        final Object other$refundOrderId = other.getRefundOrderId();
        if (this$refundOrderId == null ? other$refundOrderId != null : !this$refundOrderId.equals(other$refundOrderId))
            return false;
        final Object this$payNotifyTransId = this.getPayNotifyTransId();
        final Object other$payNotifyTransId = other.getPayNotifyTransId();
        if (this$payNotifyTransId == null ? other$payNotifyTransId != null : !this$payNotifyTransId.equals(other$payNotifyTransId))
            return false;
        final Object this$paymentInsReturnData = this.getPaymentInsReturnData();
        final Object other$paymentInsReturnData = other.getPaymentInsReturnData();
        if (this$paymentInsReturnData == null ? other$paymentInsReturnData != null : !this$paymentInsReturnData.equals(other$paymentInsReturnData))
            return false;
        final Object this$couponEntity = this.getCouponEntity();
        final Object other$couponEntity = other.getCouponEntity();
        // The list comparison uses List.equals, which needs the same size and equal entries in the
        // same order, and each pair of entries is decided by CouponEntity's own equals.
        if (this$couponEntity == null ? other$couponEntity != null : !this$couponEntity.equals(other$couponEntity))
            return false;
        final Object this$orderAttrValue1 = this.getOrderAttrValue1();
        final Object other$orderAttrValue1 = other.getOrderAttrValue1();
        if (this$orderAttrValue1 == null ? other$orderAttrValue1 != null : !this$orderAttrValue1.equals(other$orderAttrValue1))
            return false;
        final Object this$orderAttrValue2 = this.getOrderAttrValue2();
        final Object other$orderAttrValue2 = other.getOrderAttrValue2();
        if (this$orderAttrValue2 == null ? other$orderAttrValue2 != null : !this$orderAttrValue2.equals(other$orderAttrValue2))
            return false;
        final Object this$orderAttrValue3 = this.getOrderAttrValue3();
        final Object other$orderAttrValue3 = other.getOrderAttrValue3();
        if (this$orderAttrValue3 == null ? other$orderAttrValue3 != null : !this$orderAttrValue3.equals(other$orderAttrValue3))
            return false;
        // Reached only when all twenty fields matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds its own fields should
     * override this together with equals, so that equals called from either side rejects the mixed
     * pair.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PayProAsyncNoticeDataBo;
    }

    /**
     * Combines every field that equals compares, so equal instances always get the same hash. When
     * a field is added, add it to equals, hashCode and toString together so they stay aligned.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $resultCode = this.getResultCode();
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null.
        // With every field null, the first steps give 1*59+43 = 102 and then 102*59+43 = 6061. int
        // overflow simply wraps, and the result still comes out the same for equal field values.
        result = result * PRIME + ($resultCode == null ? 43 : $resultCode.hashCode());
        final Object $resultMsg = this.getResultMsg();
        result = result * PRIME + ($resultMsg == null ? 43 : $resultMsg.hashCode());
        final Object $reqWay = this.getReqWay();
        result = result * PRIME + ($reqWay == null ? 43 : $reqWay.hashCode());
        final Object $outOrderId = this.getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        final Object $payMethod = this.getPayMethod();
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        final Object $totalFee = this.getTotalFee();
        result = result * PRIME + ($totalFee == null ? 43 : $totalFee.hashCode());
        final Object $realFee = this.getRealFee();
        result = result * PRIME + ($realFee == null ? 43 : $realFee.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $tradeTime = this.getTradeTime();
        result = result * PRIME + ($tradeTime == null ? 43 : $tradeTime.hashCode());
        final Object $transactionsId = this.getTransactionsId();
        result = result * PRIME + ($transactionsId == null ? 43 : $transactionsId.hashCode());
        final Object $createOperId = this.getCreateOperId();
        result = result * PRIME + ($createOperId == null ? 43 : $createOperId.hashCode());
        final Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        final Object $payOrderId = this.getPayOrderId();
        result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
        final Object $refundOrderId = this.getRefundOrderId();
        result = result * PRIME + ($refundOrderId == null ? 43 : $refundOrderId.hashCode());
        final Object $payNotifyTransId = this.getPayNotifyTransId();
        result = result * PRIME + ($payNotifyTransId == null ? 43 : $payNotifyTransId.hashCode());
        final Object $paymentInsReturnData = this.getPaymentInsReturnData();
        result = result * PRIME + ($paymentInsReturnData == null ? 43 : $paymentInsReturnData.hashCode());
        final Object $couponEntity = this.getCouponEntity();
        result = result * PRIME + ($couponEntity == null ? 43 : $couponEntity.hashCode());
        final Object $orderAttrValue1 = this.getOrderAttrValue1();
        result = result * PRIME + ($orderAttrValue1 == null ? 43 : $orderAttrValue1.hashCode());
        final Object $orderAttrValue2 = this.getOrderAttrValue2();
        result = result * PRIME + ($orderAttrValue2 == null ? 43 : $orderAttrValue2.hashCode());
        final Object $orderAttrValue3 = this.getOrderAttrValue3();
        result = result * PRIME + ($orderAttrValue3 == null ? 43 : $orderAttrValue3.hashCode());
        // The value changes whenever any field changes, so an instance mutated after being put in
        // a HashSet, or after being used as a HashMap key, will no longer be found there.
        return result;
    }

    /**
     * Lists every field by name in declaration order. Null fields print as null, the coupon list
     * prints through its own toString, and every string, including paymentInsReturnData, appears
     * in full.
     */
    @Override
    public String toString() {
        return "PayProAsyncNoticeDataBo(resultCode=" + this.getResultCode() + ", resultMsg=" + this.getResultMsg() + ", reqWay=" + this.getReqWay() + ", outOrderId=" + this.getOutOrderId() + ", payMethod=" + this.getPayMethod() + ", totalFee=" + this.getTotalFee() + ", realFee=" + this.getRealFee() + ", remark=" + this.getRemark() + ", tradeTime=" + this.getTradeTime() + ", transactionsId=" + this.getTransactionsId() + ", createOperId=" + this.getCreateOperId() + ", merchantId=" + this.getMerchantId() + ", payOrderId=" + this.getPayOrderId() + ", refundOrderId=" + this.getRefundOrderId() + ", payNotifyTransId=" + this.getPayNotifyTransId() + ", paymentInsReturnData=" + this.getPaymentInsReturnData() + ", couponEntity=" + this.getCouponEntity() + ", orderAttrValue1=" + this.getOrderAttrValue1() + ", orderAttrValue2=" + this.getOrderAttrValue2() + ", orderAttrValue3=" + this.getOrderAttrValue3() + ")";
    }
}
