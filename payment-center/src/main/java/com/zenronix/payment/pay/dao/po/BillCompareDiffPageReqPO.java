package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

import java.util.Date;

/**
 * Paged query for bill comparison differences. Paging fields come from ReqPage. Every filter is
 * boxed, so any of them can be left null when unset.
 */
public class BillCompareDiffPageReqPO extends ReqPage {
    /**
     * Java serialization checks this value. Changing it makes instances written under the old
     * value unreadable, so change it only when the field layout really breaks compatibility.
     */
    private static final long serialVersionUID = -942371845960254328L;
    /**
     *主键
     */
    private Long    id;

    /**
     *业务系统
     */
    private Long    busiId;

    /**
     *支付机构
     */
    private Long    paymentInsId;

    /**
     *支付、退款外部订单号
     */
    private String  outOrderId;

    /**
     *支付、退款内部订单号
     */
    private Long    orderId;

    /**
     *支付外部订单号
     */
    private String  payOrderId;

    /**
     *退款外部订单号
     */
    private String  refundOrderId;

    /**
     *支付机构交易流水
     */
    private String  billTransId;

    /**
     *支付、退款交易日期
     */
    private Date orderDate;

    /**
     *订单类型（1：支付，2：退款）
     */
    private String  orderType;

    /**
     *差异类型（1：漏单（A-B），2：多单（B-A））
     */
    private Integer diffType;

    /**
     *账单日期
     */
    private Long    billDate;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
    * 渠道总金额
    */
    private Long    totalFee;

    /**
    * 支付系统支付总金额
    */
    private Long    payTotalFee;

    /**
     * 调平标志
     */
    private Long    dealFlag;

    /**
     * Lower bound of a bill date range. It is a Long like billDate, so both bounds must be in the
     * same numeric form as billDate.
     */
    private Long    billDateBegin;
    
    /**
     * Upper bound that pairs with billDateBegin. Neither bound is checked against the other here,
     * so begin may exceed end.
     */
    private Long    billDateEnd;
    
    
    /**
     * Prints every declared field in declaration order. It does not print the paging state
     * inherited from ReqPage.
     */
    @Override
	public String toString() {
		// String fields are wrapped in quotes even when null. An unset outOrderId prints as
		// outOrderId='null', which looks the same as the literal text "null".
		return "BillCompareDiffPageReqPO{" +
				"id=" + id +
				", busiId=" + busiId +
				", paymentInsId=" + paymentInsId +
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
				", dealFlag=" + dealFlag +
				", billDateBegin=" + billDateBegin +
				", billDateEnd=" + billDateEnd +
				'}';
	}

	/**
     * 获取主键
     *
     * @return ID - 主键
     */
    public Long getId() {
        return id;
    }

    /**
     * 设置主键
     *
     * @param id 主键
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 获取业务系统
     *
     * @return BUSI_ID - 业务系统
     */
    public Long getBusiId() {
        return busiId;
    }

    /**
     * 设置业务系统
     *
     * @param busiId 业务系统
     */
    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    /**
     * 获取支付机构
     *
     * @return PAYMENT_INS_ID - 支付机构
     */
    public Long getPaymentInsId() {
        return paymentInsId;
    }

    /**
     * 设置支付机构
     *
     * @param paymentInsId 支付机构
     */
    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    /**
     * 获取支付、退款外部订单号
     *
     * @return OUT_ORDER_ID - 支付、退款外部订单号
     */
    public String getOutOrderId() {
        return outOrderId;
    }

    /**
     * 设置支付、退款外部订单号
     *
     * @param outOrderId 支付、退款外部订单号
     */
    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    /**
     * 获取支付、退款内部订单号
     *
     * @return ORDER_ID - 支付、退款内部订单号
     */
    public Long getOrderId() {
        return orderId;
    }

    /**
     * 设置支付、退款内部订单号
     *
     * @param orderId 支付、退款内部订单号
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * 获取支付外部订单号
     *
     * @return PAY_ORDER_ID - 支付外部订单号
     */
    public String getPayOrderId() {
        return payOrderId;
    }

    /**
     * 设置支付外部订单号
     *
     * @param payOrderId 支付外部订单号
     */
    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * 获取退款外部订单号
     *
     * @return REFUND_ORDER_ID - 退款外部订单号
     */
    public String getRefundOrderId() {
        return refundOrderId;
    }

    /**
     * 设置退款外部订单号
     *
     * @param refundOrderId 退款外部订单号
     */
    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    /**
     * 获取支付机构交易流水
     *
     * @return BILL_TRANS_ID - 支付机构交易流水
     */
    public String getBillTransId() {
        return billTransId;
    }

    /**
     * 设置支付机构交易流水
     *
     * @param billTransId 支付机构交易流水
     */
    public void setBillTransId(String billTransId) {
        this.billTransId = billTransId;
    }

    /**
     * 获取支付、退款交易日期
     *
     * @return ORDER_DATE - 支付、退款交易日期
     */
    public Date getOrderDate() {
        return orderDate;
    }

    /**
     * 设置支付、退款交易日期
     *
     * @param orderDate 支付、退款交易日期
     */
    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

   /**
     * 获取订单类型（1：支付，2：退款）
     *
     * @return ORDER_TYPE - 订单类型（1：支付，2：退款）
     */
    public String getOrderType() {
        // The order type is a String, so match it against "1" or "2", not the numbers 1 and 2.
        // diffType beside it is an Integer.
        return orderType;
    }

    /**
     * 设置订单类型（1：支付，2：退款）
     *
     * @param orderType 订单类型（1：支付，2：退款）
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * 获取差异类型（1：漏单（A-B），2：多单（B-A））
     *
     * @return DIFF_TYPE - 差异类型（1：漏单（A-B），2：多单（B-A））
     */
    public Integer getDiffType() {
        return diffType;
    }

    /**
     * 设置差异类型（1：漏单（A-B），2：多单（B-A））
     *
     * @param diffType 差异类型（1：漏单（A-B），2：多单（B-A））
     */
    public void setDiffType(Integer diffType) {
        this.diffType = diffType;
    }

    /**
     * 获取账单日期
     *
     * @return BILL_DATE - 账单日期
     */
    public Long getBillDate() {
        return billDate;
    }

    /**
     * 设置账单日期
     *
     * @param billDate 账单日期
     */
    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    /**
     * Creation time is held as a Date, while billDate and its range bounds are held as Long.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * 获取渠道总金额
     *
     * @return TOTAL_FEE - 渠道总金额
     */
    public Long getTotalFee() {
        // The channel amount and payTotalFee are separate Longs. Nothing here converts units or
        // compares the two.
        return totalFee;
    }

    /**
     * 设置渠道总金额
     *
     * @param totalFee 渠道总金额
     */
    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * 获取支付系统支付总金额
     *
     * @return PAY_TOTAL_FEE - 支付系统支付总金额
     */
    public Long getPayTotalFee() {
        return payTotalFee;
    }

    /**
     * 设置支付系统支付总金额
     *
     * @param payTotalFee 支付系统支付总金额
     */
    public void setPayTotalFee(Long payTotalFee) {
        this.payTotalFee = payTotalFee;
    }

    /**
     * 获取调平标志
     *
     * @return 调平标志
     */
    public Long getDealFlag() {
        return dealFlag;
    }

    /**
     * 设置调平标志
     *
     * @param dealFlag 调平标志
     */
    public void setDealFlag(Long dealFlag) {
        this.dealFlag = dealFlag;
    }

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
    
}
