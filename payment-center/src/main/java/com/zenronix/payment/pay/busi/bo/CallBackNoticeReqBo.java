/*
 * Serializable input for a payment callback notice. It carries the notice parameters as a string
 * map, the local order id, the payment method code, a notice type and the raw returned text. Every
 * field is a nullable value with a plain getter and setter.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * @ClassName: CallBackNoticeReqBo
 * @Description: 回调接口入参bo
 */
public class CallBackNoticeReqBo implements Serializable {
    private static final long serialVersionUID = 3090045648721195257L;
    /**
     * 封装请求体用于验签
     */
    private Map<String, String> params;

    //本地单号
    private Long orderId;
    //支付平台编码
    private String payMethod;
    /**
     * Kept as a free string; nothing in this class restricts its values.
     */
    private String noticeType;

    //原始支付返回信息
    private String paymentInsReturnData;


    public Map<String, String> getParams() {
        return params;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getPaymentInsReturnData() {
        return paymentInsReturnData;
    }

    public void setPaymentInsReturnData(String paymentInsReturnData) {
        this.paymentInsReturnData = paymentInsReturnData;
    }

    @Override
    public String toString() {
        // paymentInsReturnData is left out. The parent is Object, so super.toString() adds the
        // class name and identity hash, and two instances with equal fields still print
        // differently.
        return "CallBackNoticeReqBo [params=" + params + ", orderId=" + orderId + ", payMethod=" + payMethod + ", noticeType=" + noticeType + ", toString()=" + super.toString() + "]";
    }


}
