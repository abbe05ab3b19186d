/*
 * Query response that extends BaseRspInfoBO with its own result code and message, order
 * identifiers, payment method, several fee amounts, trade time, transaction IDs, creator and
 * merchant ID. Every value is a plain nullable string copied in by whoever builds the response.
 * The class defines no equals or hashCode, so comparisons between instances fall back to whatever
 * the parent chain provides.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class ExternalQueryAbilityRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = -711055766315927701L;

    /**
     * payNotifyTransId and transactionsId are both noted as transaction serial numbers but are
     * stored independently, so setting one never fills the other.
     */
    private String payNotifyTransId;//交易流水
    private String resultCode;//结果编码
    private String resultMsg;//结果描述
    private String reqWay;//请求方式
    private String outOrderId;//外部订单号
    private String oriOrderId;//原总订单号
    private String payMethod;//支付方式
    /**
     * totalFee, realFee, couponFee and banlenceFee are separate strings with no arithmetic or
     * consistency check here. Any relation between them holds only if the producer keeps it.
     */
    private String totalFee;//订单总金额(不算优惠)
    private String realFee;//优惠后的金额
    private String couponFee;//优惠金额
    private String banlenceFee;//已支付金额
    private String remark;//备注
    private String tradeTime;//时间
    private String transactionsId;//交易流水
    private String createOperId;//创建人

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getOriOrderId() {
        return oriOrderId;
    }

    public void setOriOrderId(String oriOrderId) {
        this.oriOrderId = oriOrderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getRealFee() {
        return realFee;
    }

    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public String getBanlenceFee() {
        return banlenceFee;
    }

    public void setBanlenceFee(String banlenceFee) {
        this.banlenceFee = banlenceFee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTransactionsId() {
        return transactionsId;
    }

    public void setTransactionsId(String transactionsId) {
        this.transactionsId = transactionsId;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    /**
     * Declared after the other accessors but behaves like every other field: a nullable string
     * with a plain getter and setter.
     */
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Builds text from this class's fields only, without calling super.toString(), in its own
     * order from resultCode through merchantId.
     */
    @Override
    public String toString() {
        return "ExternalQueryAbilityRspBo{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", oriOrderId='" + oriOrderId + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", realFee='" + realFee + '\'' +
                ", couponFee='" + couponFee + '\'' +
                ", banlenceFee='" + banlenceFee + '\'' +
                ", remark='" + remark + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", transactionsId='" + transactionsId + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                '}';
    }
}
