/*
 * A Serializable bean for one bill comparison difference, holding order, pay and refund
 * identifiers, an order type, a diffType, amounts as Long, a single billDate plus a billDateBegin
 * and billDateEnd pair, a payment institution, a dealFlag and a paymentMchId. All accessors store
 * and return values as given, and toString prints every field.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

public class BillCompareDiffPO implements Serializable {

    /**
     * Declared before the fields but reads them at call time, so its placement has no effect.
     * Identifiers are quoted, numbers are bare, and Dates print through Date.toString in the
     * default time zone.
     */
    @Override
    public String toString() {
        return "BillCompareDiffPO{" +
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
                ", billDateBegin=" + billDateBegin +
                ", billDateEnd=" + billDateEnd +
                ", paymentInsId=" + paymentInsId +
                ", dealFlag=" + dealFlag +
                ", paymentMchId=" + paymentMchId +
                '}';
    }

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds; changing it
     * makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8622601310048720715L;
    /**
     *p_bill_compare_diff.id - ID
     */
    private Long id;

    /**
     *p_bill_compare_diff.BUSI_ID - 平台业务ID
     */
    private Long busiId;

    /**
     *p_bill_compare_diff.OUT_ORDER_ID - 商户订单号
     */
    private String outOrderId;

    /**
     *p_bill_compare_diff.ORDER_ID - 订单ID
     */
    private Long orderId;

    /**
     *p_bill_compare_diff.PAY_ORDER_ID - 支付订单号
     */
    private String payOrderId;

    /**
     *p_bill_compare_diff.REFUND_ORDER_ID - 退款订单号
     */
    private String refundOrderId;

    /**
     *p_bill_compare_diff.BILL_TRANS_ID - 商户交易号（渠道的流水号）
     */
    private String billTransId;

    /**
     *p_bill_compare_diff.ORDER_DATE - 订单时间（支付或者退款订单时间）
     */
    private Date orderDate;

    /**
     *p_bill_compare_diff.ORDER_TYPE - 订单类型
     */
    private String orderType;

    /**
     *p_bill_compare_diff.DIFF_TYPE - 差异类型（0<p_order<渠道，1 p_order>渠道）
     */
    private Integer diffType;

    /**
     *p_bill_compare_diff.BILL_DATE - 账单日期case1退款时间为日账单日期
     */
    private Long billDate;

    /**
     *p_bill_compare_diff.CREATE_DATE - 记录创建时间
     */
    private Date createDate;

    /**
     *p_bill_compare_diff.TOTAL_FEE - 订单总金额单位分(为了进行转换)
     */
    private Long totalFee;

    /**
     *p_bill_compare_diff.PAY_TOTAL_FEE - 渠道总金额单位：分(为了进行转换)
     */
    private Long payTotalFee;

    /**
     *p_bill_compare_diff.BILL_DATE_BEGIN - 账单日期开始
     */
    private Long billDateBegin;

    /**
     *p_bill_compare_diff.BILL_DATE_END - 账单日期结束
     */
    private Long billDateEnd;

    /**
     *p_bill_compare_diff.PAYMENT_INS_ID - 支付机构标识
     */
    private Long paymentInsId;

    /**
     * 0 未调账，1 正在调账，2 已经调账
     */
    private Long dealFlag;

    /**
     *p_bill_compare_diff.PAYMENT_MCH_ID - 银行商户号编码
     */
    private String paymentMchId;

    /**
     * id is boxed, so an unset id reads as null.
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

    /**
     * orderId is a Long, while outOrderId, payOrderId and refundOrderId are Strings.
     */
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
     * The Date reference is stored and returned as is, so a caller mutating the returned Date
     * changes this object too.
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
     * Integer, so an unset diffType is null rather than 0; unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getDiffType() {
        return diffType;
    }

    public void setDiffType(Integer diffType) {
        this.diffType = diffType;
    }

    /**
     * billDate is a Long while orderDate and createDate are Dates, so comparing them needs a
     * conversion first.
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

    /**
     * Amounts are whole Longs in the smallest currency unit, so 12.34 is held as 1234 and no
     * rounding happens here.
     */
    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    public Long getPayTotalFee() {
        return payTotalFee;
    }

    public void setPayTotalFee(Long payTotalFee) {
        this.payTotalFee = payTotalFee;
    }

    /**
     * billDateBegin and billDateEnd are set independently; the bean accepts a begin later than the
     * end.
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

    /**
     * dealFlag is a Long while diffType is an Integer; compare boxed values with equals, since ==
     * on Longs relies on caching of small values.
     */
    public Long getDealFlag() {
        return dealFlag;
    }

    public void setDealFlag(Long dealFlag) {
        this.dealFlag = dealFlag;
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    /**
     * Stored untrimmed, unlike BillCheckConfigPO.setPaymentMchId, so surrounding whitespace
     * survives.
     */
    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

}
