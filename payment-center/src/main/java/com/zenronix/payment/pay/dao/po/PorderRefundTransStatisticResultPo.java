/*
 * Holds one aggregated refund figure: a count, a fee sum and a String oneDate that is not parsed
 * here. totalCount is an Integer while totalFee is a Long, so a count beyond Integer.MAX_VALUE
 * (2147483647) cannot be held even though the sum can be far larger.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

/**
 * 退款统计结果
 */
public class PorderRefundTransStatisticResultPo implements Serializable {

    private static final long serialVersionUID = 1098794195333291867L;

    private Integer totalCount;
    private Long totalFee;
    private String oneDate;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    public String getOneDate() {
        return oneDate;
    }

    public void setOneDate(String oneDate) {
        this.oneDate = oneDate;
    }

    @Override
    public String toString() {
        return "PorderRefundTransStatisticResultPo{" +
                "totalCount=" + totalCount +
                ", totalFee=" + totalFee +
                ", oneDate='" + oneDate + "'" +
                '}';
    }
}
