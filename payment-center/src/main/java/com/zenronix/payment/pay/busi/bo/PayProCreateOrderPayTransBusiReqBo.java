/*
 * Carries the data for one payment transaction record of an order between business-layer calls. It
 * holds identifiers of the platform order, business order, business, merchant and payment channel,
 * along with the payment method, amounts, status, timestamps and the third-party reply. It has no
 * logic: each of the nineteen fields is reached through a plain getter and setter pair, and
 * toString prints them all for logging. The class is Serializable, so every field type it holds
 * must stay serializable.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Mutable bean with an implicit no-argument constructor. Setters store values without checks, so
 * any field may be null except orderSort.
 */
public class PayProCreateOrderPayTransBusiReqBo implements Serializable {

    /**
     * Fixed stream version id. Changing it makes instances serialized with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1928865587510641304L;
    /**
     * 支付平台订单号
     */
    private String payOrderId;
    /**
     * 业务订单号
     */
    private Long orderId;
    /**
     * 支付时序
     */
    private int orderSort;
    /**
     * 业务编号
     */
    private Long busiId;
    /**
     * 商家编号
     */
    private Long merchantId;
    /**
     * 支付渠道编号
     */
    private Long paymentInsId;
    /**
     * 支付商家商户编号
     */
    private String paymentMchId;
    /**
     * 支付方式编号
     */
    private Long payMethod;
    /**
     * 支付方式明细
     */
    private String subPayMethod;
    /**
     * 支付金额
     */
    private Long payFee;
    /**
     * 支付通知流水号
     */
    private String payNotifyTransId;
    /**
     * 交易时间
     */
    private String tradeTime;
    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 交易流水状态
     */
    private String orderStatus;

    /**
     * 成功后修改时间
     */
    private Date updateTime;
    /**
     * 第三方返回结果
     */
    private String payMsg;
    /**
     * 交易机构
     */
    private String transMerchant;
    /**
     * 支付交易扩展字段
     */
    private String payTransPara1;
    /**
     * 退款金额
     */
    private Long refundFee;

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * orderSort is a primitive int, so a record whose sequence was never set reads as 0 rather
     * than null, unlike the other numeric fields.
     */
    public int getOrderSort() {
        return orderSort;
    }

    public void setOrderSort(int orderSort) {
        this.orderSort = orderSort;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public String getSubPayMethod() {
        return subPayMethod;
    }

    public void setSubPayMethod(String subPayMethod) {
        this.subPayMethod = subPayMethod;
    }

    /**
     * payFee and refundFee are both Long and are stored exactly as given. No sign or range check
     * is made here, and either may be null.
     */
    public Long getPayFee() {
        return payFee;
    }

    public void setPayFee(Long payFee) {
        this.payFee = payFee;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    /**
     * tradeTime is kept as a String while createTime and updateTime are Date objects, so any
     * parsing or formatting of the trade time happens outside this class.
     */
    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * orderStatus is a free String, and this class enforces no set of allowed values.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    public String getTransMerchant() {
        return transMerchant;
    }

    public void setTransMerchant(String transMerchant) {
        this.transMerchant = transMerchant;
    }

    public String getPayTransPara1() {
        return payTransPara1;
    }

    public void setPayTransPara1(String payTransPara1) {
        this.payTransPara1 = payTransPara1;
    }

    public Long getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(Long refundFee) {
        this.refundFee = refundFee;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, so a null one prints as 'null'. Numbers
        // and Dates print bare, Dates through Date.toString. A new field has to be added here by
        // hand to appear in logs.
        return "PayProCreateOrderPayTransBusiReqBo{" +
                "payOrderId='" + payOrderId + '\'' +
                ", orderId=" + orderId +
                ", orderSort=" + orderSort +
                ", busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
                ", payMethod=" + payMethod +
                ", subPayMethod='" + subPayMethod + '\'' +
                ", payFee=" + payFee +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", createTime=" + createTime +
                ", orderStatus='" + orderStatus + '\'' +
                ", updateTime=" + updateTime +
                ", payMsg='" + payMsg + '\'' +
                ", transMerchant='" + transMerchant + '\'' +
                ", payTransPara1='" + payTransPara1 + '\'' +
                ", refundFee=" + refundFee +
                '}';
    }
}
