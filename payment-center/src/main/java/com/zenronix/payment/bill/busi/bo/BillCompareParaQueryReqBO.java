/*
 * Adds an attribute code filter to the paging fields inherited from PayReqPageBo for querying
 * reconciliation parameters.
 */
package com.zenronix.payment.bill.busi.bo;

import com.zenronix.payment.pay.common.base.bo.PayReqPageBo;

/**
 * ✨对账参数表-查询服务
 */
public class BillCompareParaQueryReqBO extends PayReqPageBo {
    private static final long serialVersionUID = -3825190645241585439L;

    private String attrCode;

    @Override
    public String toString() {
        // Prints only attrCode. The inherited paging fields are not included because
        // super.toString is not called.
        return "BillCompareParaQueryReqBO{" +
                "attrCode='" + attrCode + '\'' +
                '}';
    }

    public String getAttrCode() {
        return attrCode;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }
}
