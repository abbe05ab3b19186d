/*
 * Wraps a list of BillCompareParaQueryRspBO entries as one response that also carries whatever
 * BaseRspInfoBO holds.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

public class BillCompareParaListAlRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 3679461759475914944L;
    /**
     * May be null until set; this class creates no default list.
     */
    private List<BillCompareParaQueryRspBO> billCompareParaQueryRspBOS;

    public List<BillCompareParaQueryRspBO> getBillCompareParaQueryRspBOS() {
        return billCompareParaQueryRspBOS;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through this object.
     */
    public void setBillCompareParaQueryRspBOS(List<BillCompareParaQueryRspBO> billCompareParaQueryRspBOS) {
        this.billCompareParaQueryRspBOS = billCompareParaQueryRspBOS;
    }

    @Override
    public String toString() {
        // Embeds the list's own toString, so element output depends on BillCompareParaQueryRspBO's
        // toString; a null list prints as null.
        return "BillCompareParaListAlRspBO{" +
                "billCompareParaQueryRspBOS=" + billCompareParaQueryRspBOS +
                '}';
    }
}
