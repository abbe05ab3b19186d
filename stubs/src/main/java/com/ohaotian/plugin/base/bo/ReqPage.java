/*
 * Stand-in for com.ohaotian.plugin.base.bo.ReqPage (ohaotian plugin jar, not published):
 * the paging part of a request, pageNo and pageSize (0 when not sent; the callers clamp them).
 */
package com.ohaotian.plugin.base.bo;

import java.io.Serializable;

public class ReqPage implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageNo;

    private int pageSize;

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

    @Override
    public String toString() {
        return "ReqPage{pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
