/*
 * Holds four request values, outOrderId, orderId, busiCmpFlag and busiCmpResult, as a serializable
 * bean with getters, setters and a one-line toString. It has no logic of its own, so whoever fills
 * or reads it must check the values.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class BillSettleTransUpdateBusiCmpReqBO implements Serializable {

    private static final long serialVersionUID = -7705599003497008626L;

    /** 商户订单编号*/
    private String outOrderId;
    /** 订单编号*/
    private Long orderId;

    private String busiCmpFlag;

    private String busiCmpResult;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and the Long is not. With orderId 7 and outOrderId
        // unset, the output reads BillSettleTransUpdateBusiCmpReqBO{outOrderId='null', orderId=7,
        // ...}, so an unset String looks the same as the text null.
        return "BillSettleTransUpdateBusiCmpReqBO{" +
                "outOrderId='" + outOrderId + '\'' +
                ", orderId=" + orderId +
                ", busiCmpFlag='" + busiCmpFlag + '\'' +
                ", busiCmpResult='" + busiCmpResult + '\'' +
                '}';
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getBusiCmpFlag() {
        return busiCmpFlag;
    }

    public void setBusiCmpFlag(String busiCmpFlag) {
        this.busiCmpFlag = busiCmpFlag;
    }

    public String getBusiCmpResult() {
        return busiCmpResult;
    }

    public void setBusiCmpResult(String busiCmpResult) {
        this.busiCmpResult = busiCmpResult;
    }
}
