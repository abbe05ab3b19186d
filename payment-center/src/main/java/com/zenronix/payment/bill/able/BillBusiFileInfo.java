/*
 * Pairs a business reconciliation request with its list of bill files;
 * BillBusiFileAble.setBillBusiFileInfo receives it. Plain bean with no logic.
 */
package com.zenronix.payment.bill.able;

import com.zenronix.payment.bill.BillBusiExecuteRequest;

import java.io.Serializable;
import java.util.List;

public class BillBusiFileInfo implements Serializable {
    private static final long serialVersionUID = -3757582987732545284L;

    private BillBusiExecuteRequest billBusiExecuteRequest;  // 对账请求参数。
    private List<BillFile> billFileList; // 业务账单文件列表。

    @Override
    public String toString() {
        // Prints the request and each bill file through their own toString.
        return "BillBusiFileInfo{" +
               "billBusiExecuteRequest=" + billBusiExecuteRequest +
               ", billFileList=" + billFileList +
               '}';
    }

    public BillBusiExecuteRequest getBillBusiExecuteRequest() {
        return billBusiExecuteRequest;
    }

    public void setBillBusiExecuteRequest(BillBusiExecuteRequest billBusiExecuteRequest) {
        this.billBusiExecuteRequest = billBusiExecuteRequest;
    }

    public List<BillFile> getBillFileList() {
        return billFileList;
    }

    public void setBillFileList(List<BillFile> billFileList) {
        this.billFileList = billFileList;
    }
}
