/*
 * Wraps a single Date. The getter returns the stored reference itself, so changing that Date
 * object also changes what this object holds.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据库当前时间
 */
public class DBDatePo implements Serializable {

    private static final long serialVersionUID = 1619521347467397952L;

    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return "DBDatePo{" +
                "date=" + date +
                '}';
    }
}
