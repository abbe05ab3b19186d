/*
 * Serializable request bean describing one payment transaction. It carries order identifiers and
 * type, the busiId, billDate and paymentInsId, a third-party transaction id, the actual amount, a
 * charged-or-collected flag and the paymentMchId. It only stores values: no setter checks its
 * input, and nothing here restricts billFlag to Y or N.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class BillPaymentTransCreateReqBO implements Serializable {
    private static final long serialVersionUID = 8641748560184651895L;
    // 订单id
    private Long orderId;
    // 订单类型
    private String orderType;
    // 业务订单id
    private String typeOrderId;
    // 商户id
    private Long busiId;
    // 交易日期
    private Long billDate;
    // 线上支付方式
    private Long paymentInsId;
    // 第三方些支付交易单号
    private String typeTransId;
    // 实际交易金额
    private Long realFee;
    // 是否挂账标识 Y 挂账 /N 实收
    private String billFlag;
    // 商户支付号
    private String paymentMchId;

    /**
     * String fields print inside single quotes and Long fields such as realFee print bare. A null
     * String and the text "null" both print as 'null', e.g. billFlag='null', so the output alone
     * cannot tell them apart.
     */
    @Override
    public String toString() {
        return "BillPaymentTransCreateReqBO{" +
                "orderId='" + orderId + '\'' +
                ", orderType='" + orderType + '\'' +
                ", typeOrderId='" + typeOrderId + '\'' +
                ", busiId=" + busiId +
                ", billDate=" + billDate +
                ", paymentInsId=" + paymentInsId +
                ", typeTransId='" + typeTransId + '\'' +
                ", realFee=" + realFee +
                ", billFlag='" + billFlag + '\'' +
                ", paymentMchId='" + paymentMchId + '\'' +
                '}';
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTypeOrderId() {
        return typeOrderId;
    }

    public void setTypeOrderId(String typeOrderId) {
        this.typeOrderId = typeOrderId;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public Long getBillDate() {
        return billDate;
    }

    /**
     * Held as a Long with no conversion in this class, so whoever writes and reads billDate must
     * agree on how a date maps to the number.
     */
    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getTypeTransId() {
        return typeTransId;
    }

    public void setTypeTransId(String typeTransId) {
        this.typeTransId = typeTransId;
    }

    public Long getRealFee() {
        return realFee;
    }

    public void setRealFee(Long realFee) {
        this.realFee = realFee;
    }

    public String getBillFlag() {
        return billFlag;
    }

    /**
     * Accepts any String, including null or values other than Y and N; the value is stored exactly
     * as given.
     */
    public void setBillFlag(String billFlag) {
        this.billFlag = billFlag;
    }
}
