/*
 * Downloads one merchant's WxPay bill for a bill date, returns its text as an in-memory stream,
 * stores it line by line, and can delete stored rows for a re-run. doDown finds the merchant's
 * parameters through getPayParam, calls the download service and wraps the returned text in a
 * single BillFile named from the request. doTrans reads the streams that doDown produced and
 * passes rows to the trans service. doDownAndTransClean deletes both the general payment rows and
 * the WxPay rows keyed by the same date, institution and merchant.
 */
package com.zenronix.payment.bill.support.wxpay;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.able.BillDownAndTransAble;
import com.zenronix.payment.bill.able.BillFile;
import com.zenronix.payment.bill.able.BillFileInfo;
import com.zenronix.payment.bill.busi.BillPaymentParamQueryBusiService;
import com.zenronix.payment.bill.busi.BillPaymentTransRemoveBusiService;
import com.zenronix.payment.bill.busi.BillWxPayTransRemoveBusiService;
import com.zenronix.payment.bill.busi.bo.BillPaymentTransRemoveBusiReqBO;
import com.zenronix.payment.bill.busi.bo.BillWxPayParam;
import com.zenronix.payment.bill.busi.bo.BillWxPayTransRemoveBusiReqBO;
import com.zenronix.payment.bill.comb.BillWxPayDownLoadCombService;
import com.zenronix.payment.bill.comb.BillWxPayTransCombService;
import com.zenronix.payment.bill.comb.bo.BillWxPayDownLoadCombReqBO;
import com.zenronix.payment.bill.comb.bo.BillWxPayDownLoadCombRspBO;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.util.BillFileUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 微信支付下载账单并转储平台
 * */
@Service(value = "billWxPayDownAndTrans")
public class BillWxPayDownAndTrans implements BillDownAndTransAble {
    private Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Read once when the bean is created, so a later change of log level does not switch these
     * debug messages on or off.
     */
    private boolean isDebug = log.isDebugEnabled();

    @Autowired
    private BillPaymentTransRemoveBusiService billPaymentTransRemoveBusiService;
    @Autowired
    private BillWxPayTransRemoveBusiService billWxPayTransRemoveBusiService;
    @Autowired
    private BillPaymentParamQueryBusiService billPaymentParamQueryBusiService;
    @Autowired
    private BillWxPayDownLoadCombService billWxPayDownLoadCombService;
    @Autowired
    private BillWxPayTransCombService billWxPayTransCombService;

    @Override
    public BillFileInfo doDown(BillExecuteRequest request) throws BillDownAndTransException {
        // Throws before any download if the institution has no parameters or none match the
        // request's merchant id.
        BillWxPayParam payParam = this.getPayParam(request);
        BillWxPayDownLoadCombReqBO downReqBO = new BillWxPayDownLoadCombReqBO();
        downReqBO.setAppid(payParam.getAppid());
        downReqBO.setMchid(payParam.getMchid());
        downReqBO.setKey(payParam.getSignkey());
        downReqBO.setBillDate(request.getBillDate().toString());
        downReqBO.setSubMchId("");
        BillWxPayDownLoadCombRspBO downRspBO;
        try {
            downRspBO = billWxPayDownLoadCombService.dealWxDownLoadBill(downReqBO);
        }catch (Exception ex) {
            if (isDebug) {
                log.debug("微信账单下载异常：{}", ex);
            }
            // Any exception from the download service, checked or not, is rethrown as
            // BillDownAndTransException with the cause kept.
            throw new BillDownAndTransException("微信账单下载异常："+ex.getMessage(), ex);
        }
        // A null response or any code other than "0000" goes to the failure branch, which also
        // throws.
        if (downRspBO != null && Objects.equals("0000", downRspBO.getRspCode())) {
            // The bill body arrives as text in getRspName and is encoded with the platform default
            // charset; doTrans decodes it with the same default through InputStreamReader.
            InputStream inputStream = new ByteArrayInputStream(downRspBO.getRspName().getBytes());
            // For example, paymentInsId 3 and paymentMchId 1001 give "<billDate>_3_1001.dat".
            String fileName = BillFileUtils.buildBillFileNameByRequest(request);
            // 构造返回文件流数据
            BillFileInfo billFileInfo = new BillFileInfo();
            BillFile billFile = new BillFile();
            billFile.setFileName(fileName);
            billFile.setInputStream(inputStream);
            List<BillFile> billFileList = new ArrayList<>(1);
            billFileList.add(billFile);
            billFileInfo.setBillFileList(billFileList);
            billFileInfo.setBillExecuteRequest(request);
            return billFileInfo;
        }else {
            if (isDebug) {
                log.debug("微信账单下载失败，请求参数为：{}", JSON.toJSONString(request));
            }
            throw new BillDownAndTransException("微信账单下载失败");
        }
    }

    private BillWxPayParam getPayParam(BillExecuteRequest request) {
        // Returns every parameter set stored for the institution; the merchant is then picked from
        // these by mchid.
        Collection<BillWxPayParam> paymentMchList = billPaymentParamQueryBusiService.query(BillWxPayParam.class, request.getPaymentInsId());
        // A null or empty result is treated the same way and stops the download with an exception.
        if(paymentMchList == null || paymentMchList.size() < 1) {
            throw new BillDownAndTransException("下载微信账单失败，查询商户信息为空！");
        }else {
            for(BillWxPayParam param : paymentMchList) {
                // Compares with Objects.equals, so a null merchant id on both sides also matches;
                // with duplicate mchids the first one in iteration order wins.
                if(Objects.equals(request.getPaymentMchId(), param.getMchid())) {
                    return param;
                }
            }
            // Reached only when parameters exist but none belongs to the requested merchant.
            throw new BillDownAndTransException("下载微信账单失败，查询[" +request.getPaymentMchId()+ "]商户信息为空！");
        }
    }

    @Override
    public void doTrans(BillFileInfo billFileInfo) throws BillDownAndTransException {
        for (BillFile billFile : billFileInfo.getBillFileList()) {
            Reader reader = new InputStreamReader(billFile.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(reader);
            try {
                // The first line is read and discarded, so it is never passed to trans.
                bufferedReader.readLine();
                String content;
                // Reading stops at end of stream or at the first line without a backtick; no line
                // after that one reaches trans, even if it contains a backtick.
                while((content = bufferedReader.readLine()) != null && content.contains("`")) {
                    billWxPayTransCombService.trans(content);
                }
            }catch (Exception e) {
                // A failure stops the whole loop, so files later in the list are not processed.
                throw new BillDownAndTransException("微信支付账单数据入库异常："+e.getMessage(), e);
            }
            // Close failures are only logged, so a successful transform is not reported as an
            // error.
            try {
                bufferedReader.close();
                reader.close();
                billFile.getInputStream().close();
            }catch (IOException e) {
                log.warn("关闭微信支付账单数据读取流异常："+e.getMessage());
            }
        }
    }

    @Override
    public void doDownAndTransClean(BillExecuteRequest request) throws BillDownAndTransException {
        // removeBatchBillPaymentTrans
        BillPaymentTransRemoveBusiReqBO paymentReqBO = new BillPaymentTransRemoveBusiReqBO();
        paymentReqBO.setBillDate(request.getBillDate());
        paymentReqBO.setPaymentInsId(request.getPaymentInsId());
        paymentReqBO.setPaymentMchId(request.getPaymentMchId());
        // Deletes general payment rows matching bill date, institution and merchant.
        billPaymentTransRemoveBusiService.removeBatch(paymentReqBO);
        // removeBatchBillWxPayTrans
        BillWxPayTransRemoveBusiReqBO reqBO = new BillWxPayTransRemoveBusiReqBO();
        reqBO.setBillDate(request.getBillDate());
        reqBO.setPaymentInsId(request.getPaymentInsId());
        reqBO.setPaymentMchId(request.getPaymentMchId());
        // Deletes the WxPay-specific rows with the same three keys.
        billWxPayTransRemoveBusiService.removeBatch(reqBO);
    }

}
