/*
 * Stand-in for com.ohaotian.plugin.base.bo.ReqPage (ohaotian plugin jar, not published):
 * the paging part of a request, pageNo (0 when not sent) and pageSize (10 when not sent: PayProWebQryCanRefundedAbilityServiceImpl
 * keeps its Page's own size when it reads 10; the other callers clamp them).
 */
package com.ohaotian.plugin.base.bo;

import java.io.Serializable;

public class ReqPage implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageNo;

    private int pageSize = 10;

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
