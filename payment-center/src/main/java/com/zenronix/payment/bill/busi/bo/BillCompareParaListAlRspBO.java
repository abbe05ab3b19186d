/*
 * Wraps a list of BillCompareParaQueryRspBO entries in a response type that also inherits the
 * fields of RspInfoBO.
 */
package com.zenronix.payment.bill.busi.bo;

import java.util.List;

/**
 * ✨对账参数表-列表响应类
 */
public class BillCompareParaListAlRspBO extends RspInfoBO {
    private static final long serialVersionUID = -4754978868045831305L;

    private List<BillCompareParaQueryRspBO> billCompareParaQueryRspBOS;

    @Override
    public String toString() {
        // Prepends the parent's toString output, so the result shows RspInfoBO's fields followed
        // directly by this class's list. A null list prints as null.
        return super.toString() +
                "BillCompareParaListAlRspBO{" +
                "billCompareParaQueryRspBOS=" + billCompareParaQueryRspBOS +
                '}';
    }

    public List<BillCompareParaQueryRspBO> getBillCompareParaQueryRspBOS() {
        return billCompareParaQueryRspBOS;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * appear in this response.
     */
    public void setBillCompareParaQueryRspBOS(List<BillCompareParaQueryRspBO> billCompareParaQueryRspBOS) {
        this.billCompareParaQueryRspBOS = billCompareParaQueryRspBOS;
    }
}
