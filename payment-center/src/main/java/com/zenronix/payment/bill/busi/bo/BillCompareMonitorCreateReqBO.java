/*
 * Carries the three keys for a new reconciliation run tracking record: bill date, payment company
 * id and execute type. The execution state and exception text appear only in
 * BillCompareMonitorUpdateReqBO, which carries these same three keys.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

/**
 * ✨新增对账执行跟踪表服务
 */
public class BillCompareMonitorCreateReqBO implements Serializable {

    /**
     * Fixed serial version so serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = -8171288377963542383L;
    /**
     * 账单日期
     */
    private Long billDate;
    /**
     * 支付公司id
     */
    private Long paymentInsId;
    /**
     * 执行类型
     */
    private Integer executeType;

    @Override
    public String toString() {
        return "BillCompareMonitorCreateReqBO{" +
                "billDate=" + billDate +
                ", paymentInsId=" + paymentInsId +
                ", executeType=" + executeType +
                '}';
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    /**
     * executeType is an Integer code whose values this class does not define or check.
     */
    public Integer getExecuteType() {
        return executeType;
    }

    public void setExecuteType(Integer executeType) {
        this.executeType = executeType;
    }

}
