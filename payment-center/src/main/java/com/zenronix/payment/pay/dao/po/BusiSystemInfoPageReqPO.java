/*
 * Extends the ReqPage paging request with three optional filters on a business system: its id,
 * code and name, each null until set.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * 业务系统分页查询条件
 */
public class BusiSystemInfoPageReqPO extends ReqPage {

    private static final long serialVersionUID = 4294549576423986769L;

    /**
     * Boxed Long, so an unset filter stays null and can be told apart from 0.
     */
    private Long busiId;
    private String busiCode;
    private String busiName;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getBusiName() {
        return busiName;
    }

    public void setBusiName(String busiName) {
        this.busiName = busiName;
    }

    @Override
    public String toString() {
        // Shows only the three filters, not inherited paging state.
        return "BusiSystemInfoPageReqPO{" +
                "busiId=" + busiId +
                ", busiCode='" + busiCode + "'" +
                ", busiName='" + busiName + "'" +
                '}';
    }
}
