/*
 * Adds two filter values, a code and a name, to the paging request inherited from ReqPage; both
 * stay null when not set.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * 对账参数分页查询条件
 */
public class BillCompareParaPageReqPO extends ReqPage {

    private static final long serialVersionUID = -812236937941843977L;

    private String attrCode;
    private String attrName;

    public String getAttrCode() {
        return attrCode;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    @Override
    public String toString() {
        // Prints only the two filters declared here, not any state inherited from ReqPage.
        return "BillCompareParaPageReqPO{" +
                "attrCode='" + attrCode + "'" +
                ", attrName='" + attrName + "'" +
                '}';
    }
}
