/*
 * Pairs a reconciliation request with the bill files fetched for it. BillDownAndTransAble.doDown
 * returns it, doTrans takes it back for conversion, and BillFileAble.setBillFileInfo receives it.
 * Plain bean with no logic.
 */
package com.zenronix.payment.bill.able;

import com.zenronix.payment.bill.BillExecuteRequest;

import java.io.Serializable;
import java.util.List;

/**
 * 下载成功的文件实体，均为本地文件。注意：不适于传递文件对象。
 * 如需传递文件对象，建议传入请求对象的唯一标识，在具体业务处理类中根据请求对象唯一标识查询出具体文件对象。
 */
public class BillFileInfo implements Serializable {

    private static final long serialVersionUID = -6290765775036111724L;

    private BillExecuteRequest billExecuteRequest;  // 对账请求参数。
    private List<BillFile> billFileList; // 账单文件列表。

    @Override
    public String toString() {
        // Prints the request and each bill file through their own toString.
        return "BillFileInfo{" +
               "billExecuteRequest=" + billExecuteRequest +
               ", billFileList=" + billFileList +
               '}';
    }

    public BillExecuteRequest getBillExecuteRequest() {
        return billExecuteRequest;
    }

    public void setBillExecuteRequest(BillExecuteRequest billExecuteRequest) {
        this.billExecuteRequest = billExecuteRequest;
    }

    public List<BillFile> getBillFileList() {
        return billFileList;
    }

    public void setBillFileList(List<BillFile> billFileList) {
        this.billFileList = billFileList;
    }
}
