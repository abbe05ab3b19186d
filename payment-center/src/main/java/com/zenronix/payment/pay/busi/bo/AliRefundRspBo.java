/*
 * Result of an Alipay refund: the refund status, message, trade time, refund id and pay method,
 * held as strings and extending BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 支付宝支付返回结果
 *
 */
public class AliRefundRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = -1417814791244211640L;

    private String refundStatus;

    private String msg;

    private String tradeTime;

    private String refundId;

    private String payMethod;

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * This appends super.toString() after the closing brace. The output therefore reads
     * AliRefundRspBo{...} followed by a space and then whatever BaseRspInfoBO prints, so inherited
     * fields appear in logs.
     */
    @Override
    public String toString() {
        return "AliRefundRspBo{" +
                "refundStatus='" + refundStatus + '\'' +
                ", msg='" + msg + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", refundId='" + refundId + '\'' +
                ", payMethod='" + payMethod + '\'' +
                "} " + super.toString();
    }
}
