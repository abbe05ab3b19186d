/*
 * Stand-in for com.ohaotian.plugin.db.Page (ohaotian plugin jar, not published): the page parameter of a
 * mapper method. PaginationStatementHandlerInterceptor fills totalCount and pages the statement, from
 * pageNo/pageSize or, where set, from limit/offset.
 */
package com.ohaotian.plugin.db;

import java.io.Serializable;

public class Page<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageNo = 1;

    private int pageSize = 10;

    private int totalCount;

    /** -1: not set, pageSize is used */
    private int limit = -1;

    /** -1: not set, (pageNo - 1) * pageSize is used */
    private int offset = -1;

    public Page() {
    }

    public Page(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPages() {
        return pageSize > 0 ? (totalCount + pageSize - 1) / pageSize : 0;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "Page{pageNo=" + pageNo + ", pageSize=" + pageSize + ", totalCount=" + totalCount
                + ", limit=" + limit + ", offset=" + offset + "}";
    }
}
