/*
 * Holds the inputs for producing a signing-contract message as mutable string fields. Implementing
 * PayCenterRequest with PayCenterSignContractResponse as the type argument links it to that
 * response type. It is filled through setters and read through getters, while Lombok generates
 * equals, hashCode and toString over all thirteen fields.
 */
package com.zenronix.payment.pay.sdk.vo;

import com.zenronix.payment.pay.sdk.PayCenterRequest;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @desc 生成签约报文 入参
 */
@ToString
@EqualsAndHashCode
public class PayCenterSignContractRequest implements PayCenterRequest<PayCenterSignContractResponse> {
    /**
     * 商城标识
     */
    private String busiCode;
    /**
     * 应用请求方式
     */
    private String reqWay;
    /**
     * 商户号
     */
    private String merchantId;
    /**
     * 外部订单号
     */
    private String outOrderId;
    /**
     * 订单金额
     */
    private String totalFee;
    /**
     * 订单详情描述
     */
    private String detailName;
    /**
     * 签约发起方式
     */
    private String payMethod;
    /**
     * 签约渠道订阅ID
     */
    private String paymentInsId;
    /**
     * 异步通知回调地址
     */
    private String notifyUrl;
    /**
     * 超时设置
     */
    private String extTime;
    /**
     * 备注(说明)
     */
    private String remark;
    /**
     * 商城请求报文数据
     */
    private String orderReqData;
    /**
     * 商城额外业务字段
     */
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
     * The order amount is text, and no conversion or range check happens here, so an empty or
     * negative value is carried as given.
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

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * The timeout is also a String, so its unit and format are decided outside this class.
     */
    public String getExtTime() {
        return extTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Both orderReqData and busiReqData are opaque strings that this class neither parses nor
     * merges.
     */
    public String getOrderReqData() {
        return orderReqData;
    }

    public String getBusiReqData() {
        return busiReqData;
    }

    /**
     * Each setter stores its argument as given, and a later call overwrites an earlier one.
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

    /**
     * Since equals and hashCode cover this field too, changing it after the request is placed in a
     * hash-based collection changes its hash code.
     */
    public void setBusiReqData(String busiReqData) {
        this.busiReqData = busiReqData;
    }
}
