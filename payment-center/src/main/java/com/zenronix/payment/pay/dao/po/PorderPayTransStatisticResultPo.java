/*
 * Carries one aggregated payment statistic row: a transaction count, a fee total and the date
 * string it belongs to. Each is stored and returned as given by a getter and setter pair with no
 * checks, and a toString prints all three.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

/**
 * 支付统计结果
 */
public class PorderPayTransStatisticResultPo implements Serializable {
    /**
     * 实现序列化
     */
    private static final long serialVersionUID = 4991386707286582432L;
    /**
     * Boxed, so the value is null until set, and unboxing a null here throws NullPointerException.
     */
    private Integer totalCount;//交易次数
    private Long totalFee;//交易总额 分
    private String oneDate;//日期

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
        return "PorderPayTransStatisticResultPo{" +
                "totalCount=" + totalCount +
                ", totalFee=" + totalFee +
                ", oneDate='" + oneDate + '\'' +
                '}';
    }
}
