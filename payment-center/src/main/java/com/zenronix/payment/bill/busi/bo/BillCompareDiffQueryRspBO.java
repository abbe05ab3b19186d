/*
 * Returns one stored reconciliation difference: its own record id plus the same order identifiers,
 * order and difference types, bill date, amounts, payment company and deal flag that
 * BillCompareDiffCreateReqBO carries. It does not carry the begin and end bill-date bounds. It is
 * a mutable Serializable bean with no logic beyond accessors and toString, so each field is null
 * unless whoever builds the response sets it.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class BillCompareDiffQueryRspBO implements Serializable {
    /**
     * Fixed serial version. Changing it breaks deserialization of previously written instances.
     */
    private static final long serialVersionUID = -6697689766490754198L;
    /**
     * ID
     */
    private Long id;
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
     * 支付公司
     */
    private Long paymentInsId;

    /**
     * 是否标错
     */
    private Long dealFlag;

    @Override
    public String toString() {
        // Prints id first, then the other fifteen fields in declaration order. String values are
        // quoted, so a null string shows as 'null'.
        return "BillCompareDiffQueryRspBO{" +
                "id=" + id +
                ", busiId=" + busiId +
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
                ", paymentInsId=" + paymentInsId +
                ", dealFlag=" + dealFlag +
                '}';
    }

    /**
     * id is the record's own identifier, separate from busiId and orderId. It is the only field
     * here that the create request does not have.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
     * Returns the stored Date reference, not a copy.
     */
    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * diffType is an Integer code, and this class neither lists nor checks its values.
     */
    public Integer getDiffType() {
        return diffType;
    }

    public void setDiffType(Integer diffType) {
        this.diffType = diffType;
    }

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
     * payTotalFee is documented in fen, so 1050 reads as 10.50. totalFee has no unit note.
     */
    public Long getPayTotalFee() {
        return payTotalFee;
    }

    public void setPayTotalFee(Long payTotalFee) {
        this.payTotalFee = payTotalFee;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    /**
     * dealFlag is documented as marking whether the record was flagged as an error. It is typed
     * Long, so callers test it against numeric values rather than true or false.
     */
    public Long getDealFlag() {
        return dealFlag;
    }

    public void setDealFlag(Long dealFlag) {
        this.dealFlag = dealFlag;
    }
}
