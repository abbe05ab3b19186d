/*
 * Carries the values for one reconciliation difference record that is to be created. These are the
 * order identifiers on both sides, the order type and difference type, the bill date, the
 * receivable and actually paid amounts, the payment company and a deal flag. It is a mutable bean
 * with no constructor logic and no validation, so every field starts null until a setter fills it.
 * Because it implements Serializable it can be written with Java serialization, and toString dumps
 * all fields for logging.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 对账差异表创建服务
 */
public class BillCompareDiffCreateReqBO implements Serializable {

    /**
     * The serial version is fixed. Keep it unchanged while field types stay compatible, otherwise
     * bytes written by one build fail to deserialize in another with InvalidClassException.
     */
    private static final long serialVersionUID = 4342840977767035263L;

    /**
     * 渠道流水号
     */
    private Long busiId;

    /**
     * 外部订单号
     */
    private String outOrderId;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 支付订单号
     */
    private String payOrderId;

    /**
     * 退款订单号
     */
    private String refundOrderId;

    /**
     * 对账外部订单号
     */
    private String billTransId;

    /**
     * 订单时间
     */
    private Date orderDate;

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 对账差异类型
     */
    private Integer diffType;

    /**
     * 对账日期yyyymmdd
     */
    private Long billDate;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 应收金额
     */
    private Long totalFee;

    /**
     * 实付金额单位分
     */
    private Long payTotalFee;

    /**
     * 对账开始时间
     */
    private Long billDateBegin;
    /**
     * 对账结束日期
     */
    private Long billDateEnd;
    /**
     * 支付公司
     */
    private Long paymentInsId;

    /**
     * This field has no doc comment. It is a Long like the identically named field in
     * BillCompareDiffQueryRspBO, and nothing in this class limits its values.
     */
    private Long dealFlag;

    @Override
    public String toString() {
        // Builds a one-line dump of all seventeen fields in declaration order. String fields are
        // wrapped in single quotes and numbers and dates are not, so a null string prints as
        // 'null' while a null number prints as bare null.
        return "BillCompareDiffCreateReqBO{" +
                "busiId=" + busiId +
                ", outOrderId='" + outOrderId + '\'' +
                ", orderId=" + orderId +
                ", payOrderId='" + payOrderId + '\'' +
                ", refundOrderId='" + refundOrderId + '\'' +
                ", billTransId='" + billTransId + '\'' +
                ", orderDate=" + orderDate +
                ", orderType='" + orderType + '\'' +
                ", diffType=" + diffType +
                ", billDate=" + billDate +
                ", createDate=" + createDate +
                ", totalFee=" + totalFee +
                ", payTotalFee=" + payTotalFee +
                ", billDateBegin=" + billDateBegin +
                ", billDateEnd=" + billDateEnd +
                ", paymentInsId=" + paymentInsId +
                ", dealFlag=" + dealFlag +
                '}';
    }

    /**
     * Returns the boxed value, which is null until set. Unboxing it into a long at the caller then
     * throws NullPointerException.
     */
    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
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

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getBillTransId() {
        return billTransId;
    }

    public void setBillTransId(String billTransId) {
        this.billTransId = billTransId;
    }

    /**
     * Returns the stored Date object itself, not a copy, so mutating the returned value changes
     * this request as well.
     */
    public Date getOrderDate() {
        return orderDate;
    }

    /**
     * Keeps the caller's Date reference, so a later change to that Date by the caller shows up
     * here too.
     */
    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Integer getDiffType() {
        return diffType;
    }

    public void setDiffType(Integer diffType) {
        this.diffType = diffType;
    }

    /**
     * billDate packs the day as an eight-digit number: year, then month, then day. Plain numeric
     * comparison of two such values therefore orders days correctly.
     */
    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * payTotalFee is documented in fen, so 1999 reads as 19.99. totalFee carries no unit note, so
     * any comparison between the two relies on both being in the same unit.
     */
    public Long getPayTotalFee() {
        return payTotalFee;
    }

    public void setPayTotalFee(Long payTotalFee) {
        this.payTotalFee = payTotalFee;
    }

    /**
     * billDateBegin and billDateEnd are stored exactly as given. The class does not relate them to
     * each other or to billDate.
     */
    public Long getBillDateBegin() {
        return billDateBegin;
    }

    public void setBillDateBegin(Long billDateBegin) {
        this.billDateBegin = billDateBegin;
    }

    public Long getBillDateEnd() {
        return billDateEnd;
    }

    public void setBillDateEnd(Long billDateEnd) {
        this.billDateEnd = billDateEnd;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public Long getDealFlag() {
        return dealFlag;
    }

    public void setDealFlag(Long dealFlag) {
        this.dealFlag = dealFlag;
    }
}
