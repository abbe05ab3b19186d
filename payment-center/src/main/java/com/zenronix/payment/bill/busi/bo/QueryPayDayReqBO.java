/*
 * Serializable request object that carries reconciliation query criteria (bill date, institution
 * id, merchant number) and two counters, totalItem and currentItem, for a caller to track its
 * position in a matched result set. Every field is a boxed type and starts as null, and toString
 * prints unset fields as null.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class QueryPayDayReqBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances compatible across builds as long as this
     * value is left unchanged.
     */
    private static final long serialVersionUID = -1054128704220737632L;

    /**
     * Held as a Long rather than a date type, so this class does not fix any encoding for the
     * date.
     */
    private Long billDate;           //对账日期
    private Long paymentInsId;       //交易机构标识
    private String paymentMchId;     //交易机构商户号
    private Long totalItem;          //总满足条件笔数
    private Long currentItem;        //当前第几笔数据

    @Override
    public String toString() {
        return "QueryPayDayReqBO{" +
                "billDate=" + billDate +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
                ", totalItem=" + totalItem +
                ", currentItem=" + currentItem +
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

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    public Long getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(Long totalItem) {
        this.totalItem = totalItem;
    }

    public Long getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(Long currentItem) {
        this.currentItem = currentItem;
    }

}
