/*
 * Stand-in for com.ohaotian.plugin.base.bo.RspPage (ohaotian plugin jar, not published):
 * one page of a result: rows, total = number of pages, recordsTotal = number of rows, pageNo.
 */
package com.ohaotian.plugin.base.bo;

import java.io.Serializable;
import java.util.List;

public class RspPage<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> rows;

    private int total;

    private int recordsTotal;

    private int pageNo;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public String toString() {
        return "RspPage{rows=" + rows + ", total=" + total + ", recordsTotal=" + recordsTotal + ", pageNo=" + pageNo + "}";
    }
}
