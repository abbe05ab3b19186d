/*
 * Holds an operator id and a date string for an income query. It implements Serializable directly,
 * so unlike the ReqPage-based requests it carries no paging fields.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class QueryYesterdayIncomeWebReqBo implements Serializable {
    private static final long serialVersionUID = -4991005828988792668L;
    /*操作员*/
    private String operId;
    /*当前日期*/
    private String todayDate;

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    /**
     * The caller supplies todayDate, and the getter returns it as is; nothing here reads the clock
     * or shifts the date.
     */
    public String getTodayDate() {
        return todayDate;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }

    @Override
    public String toString() {
        return "QueryYesterdayIncomeWebReqBo{" +
                "operId='" + operId + '\'' +
                ", todayDate='" + todayDate + '\'' +
                '}';
    }
}
