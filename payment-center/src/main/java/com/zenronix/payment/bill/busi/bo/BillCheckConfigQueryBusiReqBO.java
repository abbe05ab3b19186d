/*
 * Serializable pair of a payment institution ID and a merchant number, with accessors and a
 * logging toString; neither field is checked, so either may be null.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

/**
 * desc 对象交易核对配置查询入参
 */
public class BillCheckConfigQueryBusiReqBO implements Serializable {

    /**
     * Pinned so that serialized instances stay compatible across field changes.
     */
    private static final long serialVersionUID = -6868116455419789753L;

    /**
     * 支付机构
     */
    private Long paymentInsId;

    /**
     * 商户号
     */
    private String paymentMchId;

    /**
     * The merchant number is single-quoted and the institution ID printed bare.
     */
    @Override
    public String toString() {
        return "BillCheckConfigQueryBusiReqBO{" +
                "paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
                '}';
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
}
