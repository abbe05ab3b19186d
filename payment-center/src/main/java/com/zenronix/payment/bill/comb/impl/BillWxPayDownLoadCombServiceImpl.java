/*
 * Downloads a WeChat Pay bill for one merchant and bill date and returns its raw text. The request
 * fields and the fixed bill type "ALL" go into DownloadBillReqData, and WXPayUtil fetches the bill
 * from the configured URL. Success is marked with code "0000", and any exception is rethrown as a
 * RuntimeException that carries the cause's message.
 */
package com.zenronix.payment.bill.comb.impl;

import com.zenronix.payment.bill.comb.BillWxPayDownLoadCombService;
import com.zenronix.payment.bill.comb.bo.BillWxPayDownLoadCombReqBO;
import com.zenronix.payment.bill.comb.bo.BillWxPayDownLoadCombRspBO;
import com.zenronix.payment.bill.util.BillPropertiesVo;
import com.zenronix.payment.bill.util.DownloadBillReqData;
import com.zenronix.payment.bill.util.WXPayUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billWxPayDownLoadCombService")
public class BillWxPayDownLoadCombServiceImpl implements BillWxPayDownLoadCombService {
    @Autowired
    private BillPropertiesVo billPropertiesVo;

    @Override
    public BillWxPayDownLoadCombRspBO dealWxDownLoadBill(BillWxPayDownLoadCombReqBO req) {
        String billType = "ALL";

        DownloadBillReqData downloadBillReqData = new DownloadBillReqData(req.getAppid(), req.getMchid(), req.getKey(), "", req.getBillDate(), billType, req.getSubMchId());
        BillWxPayDownLoadCombRspBO rsp = new BillWxPayDownLoadCombRspBO();


        try {
            String downLoadUrl = billPropertiesVo.getWxBillDownLoadUrl();
            String billStr = WXPayUtil.doDownloadBillBusiness(downloadBillReqData, downLoadUrl);
            rsp.setRspCode("0000");
            // The downloaded bill text is returned in rspName.
            rsp.setRspName(billStr);
            return rsp;
        } catch (Exception ex) {
            throw new RuntimeException("通过微信api下载微信对账单异常：" + ex.getMessage(), ex);
        }
    }
}
