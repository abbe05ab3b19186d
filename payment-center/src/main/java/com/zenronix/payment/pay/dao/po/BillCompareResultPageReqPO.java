package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

import java.util.Date;

/**
 * Paged query for reconciliation results. Paging fields come from ReqPage. The remaining fields
 * match BillCompareResultPO, and all of them are nullable.
 */
public class BillCompareResultPageReqPO extends ReqPage {
    /**
     * Java serialization checks this value. Changing it makes instances written under the old
     * value unreadable.
     */
    private static final long serialVersionUID = -5824143313263299667L;
    /**
     *主键
     */
    private Long    id;

    /**
     *账单日期
     */
    private Long    billDate;
    /**
     *业务系统
     */
    private Long    busiId;

    /**
     *支付机构
     */
    private Long    paymentInsId;

    /**
     *对账开始时间
     */
    private Date beginDate;

    /**
     * 对账结束时间
     */
    private Date endDate;

    /**
     * 对账标志
     */
    private Long    resultFlag;


    /**
     * Bill date range bounds, held as Long like billDate. beginDate and endDate are separate Date
     * values for the run time, not for the bill date.
     */
    private Long    billDateBegin;
    private Long    billDateEnd;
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
     * 获取对账开始时间
     *
     * @return BEGIN_DATE - 对账开始时间
     */
    public Date getBeginDate() {
        return beginDate;
    }

    /**
     * 设置对账开始时间
     *
     * @param beginDate 对账开始时间
     */
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * 获取对账结束时间
     *
     * @return END_DATE - 对账结束时间
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * 设置对账结束时间
     *
     * @param endDate 对账结束时间
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * 获取对账标志
     *
     * @return RESULT_FLAG - 对账标志
     */
    public Long getResultFlag() {
        return resultFlag;
    }

    /**
     * 设置对账标志
     *
     * @param resultFlag 对账标志
     */
    public void setResultFlag(Long resultFlag) {
        this.resultFlag = resultFlag;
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

	@Override
	public String toString() {
		// Prints every declared field but not the paging state inherited from ReqPage.
		return "BillCompareResultPageReqPO{" +
				"id=" + id +
				", billDate=" + billDate +
				", busiId=" + busiId +
				", paymentInsId=" + paymentInsId +
				", beginDate=" + beginDate +
				", endDate=" + endDate +
				", resultFlag=" + resultFlag +
				", billDateBegin=" + billDateBegin +
				", billDateEnd=" + billDateEnd +
				'}';
	}
}
