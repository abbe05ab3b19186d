/*
 * Downloads, unpacks, stores and clears Alipay reconciliation bills for one payment institution
 * and merchant. doDown finds the merchant's Alipay parameters, downloads the bill zip to a local
 * path, then copies each entry whose name contains "业务明细.csv" into an in-memory BillFile and
 * deletes the zip. doTrans takes that BillFileInfo, skips the header, and hands each detail line
 * with the merchant id to the combine service until the summary separator. doDownAndTransClean
 * removes stored payment transactions and stored Alipay bill rows for the request's date,
 * institution and merchant.
 */
package com.zenronix.payment.bill.support.alipay;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.able.BillDownAndTransAble;
import com.zenronix.payment.bill.able.BillFile;
import com.zenronix.payment.bill.able.BillFileInfo;
import com.zenronix.payment.bill.busi.AliPayBillDownloadBusiService;
import com.zenronix.payment.bill.busi.BillAliPayTransRemoveBusiService;
import com.zenronix.payment.bill.busi.BillPaymentParamQueryBusiService;
import com.zenronix.payment.bill.busi.BillPaymentTransRemoveBusiService;
import com.zenronix.payment.bill.busi.bo.AliPayBillDownloadBusiServiceReqBO;
import com.zenronix.payment.bill.busi.bo.BillAliPayParam;
import com.zenronix.payment.bill.busi.bo.BillAliPayTransRemoveBusiReqBO;
import com.zenronix.payment.bill.busi.bo.BillPaymentTransRemoveBusiReqBO;
import com.zenronix.payment.bill.comb.BillAliPayTransCombService;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.util.BillFileUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 支付宝对账单下载与转换服务
 */
@Service("billAliPayDownAndTrans")
public class BillAliPayDownAndTrans implements BillDownAndTransAble {
    private static final Logger logger = LoggerFactory.getLogger(BillAliPayDownAndTrans.class);
    /**
     * The debug level is read once, when the instance is created, and controls whether
     * downBillFile prints stack traces.
     */
    private boolean isDebug = logger.isDebugEnabled();

    @Autowired
    private BillPaymentTransRemoveBusiService billPaymentTransRemoveBusiService;
    @Autowired
    private BillAliPayTransRemoveBusiService billAliPayTransRemoveBusiService;
    @Autowired
    private AliPayBillDownloadBusiService aliPayBillDownloadBusiService;
    @Autowired
    private BillPaymentParamQueryBusiService billPaymentParamQueryBusiService;
    @Autowired
    private BillAliPayTransCombService billAliPayTransCombService;

    @Override
    public void doTrans(BillFileInfo billFileInfo) throws BillDownAndTransException {
        /**
         * 支付宝账单号可能有多个商户下载转换，需要根据 paymentMchId 区分
         */
        String paymentMchId = billFileInfo.getBillExecuteRequest().getPaymentMchId();
        for (BillFile billFile : billFileInfo.getBillFileList()) {
            // No charset is given here, so the platform default is used, which matches the
            // default-charset bytes readBillFile produces with getBytes().
            Reader fr = new InputStreamReader(billFile.getInputStream());
            BufferedReader br = new BufferedReader(fr);
            try {
                //1.前5行无用，跳过
                br.readLine();
                br.readLine();
                br.readLine();
                br.readLine();
                br.readLine();

                //2.读取业务明细
                String line;
                while (((line = br.readLine()) != null)) {
                    // A line containing "-----" marks the end of the detail rows, and nothing
                    // after it is transformed.
                    if (line.contains("-----")) {
                        //业务明细结尾
                        break;
                    }
                    // Any exception from a line stops the whole call, and the remaining files are
                    // not processed; lines already passed to trans are not undone here.
                    billAliPayTransCombService.trans(line,paymentMchId);
                }
            } catch (Exception ex) {
                throw new BillDownAndTransException("支付宝账单数据入库异常：" + ex.getMessage(), ex);
            }
            // Closing happens only after a file has been read without error, and a failure to
            // close is logged rather than rethrown.
            try {
                br.close();
                fr.close();
                billFile.getInputStream().close();
            } catch (IOException ex) {
                logger.warn("关闭支付宝账单数据读取流异常：" + ex.getMessage());
            }
        }
    }

    @Override
    public BillFileInfo doDown(BillExecuteRequest billExecuteRequest) throws BillDownAndTransException {
        //下载账单
        BillAliPayParam payParam = getPayParam(billExecuteRequest);
        // The downloaded path feeds straight into readBillFile, which both reads and deletes that
        // file.
        String filePath = downBillFile(billExecuteRequest,payParam);
        return readBillFile(billExecuteRequest,filePath);
    }

    /**解析账单文件，转换为 BillFile*/
	private BillFileInfo readBillFile(BillExecuteRequest billExecuteRequest, String filePath) {
        BillFileInfo billFileInfo = new BillFileInfo();
        billFileInfo.setBillExecuteRequest(billExecuteRequest);
        // The initial capacity is one, and the list grows if more matching entries are found.
        List<BillFile> billFileList = new ArrayList<>(1);
        ZipFile zf = null;
        FileInputStream in = null;
        ZipInputStream zin = null;
        try {
            // The same zip is opened twice: ZipInputStream walks the entries in order, while
            // ZipFile gives central-directory sizes and per-entry streams; GBK decodes the Chinese
            // entry names.
            zf = new ZipFile(filePath, Charset.forName("GBK"));
            in = new FileInputStream(filePath);
            zin = new ZipInputStream(in, Charset.forName("GBK"));
            ZipEntry ze;
            InputStream inputStream;
            // 遇到目录条目时停止读取
            while ((ze = zin.getNextEntry()) != null && !ze.isDirectory()) {
                // lastIndexOf != -1 means the name contains the suffix anywhere; for example,
                // "xxx_业务明细.csv" matches, while "xxx_业务明细(汇总).csv" does not.
                if (ze.getName().lastIndexOf("业务明细.csv") != -1) {
                    /**
                     * 条目大小大于0时，表示此文件有内容。
                     */
                    long size = zf.getEntry(ze.getName()).getSize();
                    // The size is taken from the ZipFile's central directory, since ZipInputStream
                    // reports -1 when the local header carries no size; empty entries are skipped.
                    if (size > 0) {
                        StringBuilder resultSb = new StringBuilder();
                        // Content is decoded as GBK, joined with "\n" after every line (including
                        // the last), and re-encoded with the default charset on the next step, so
                        // the whole entry is held in memory.
                        BufferedReader br = new BufferedReader(new InputStreamReader(zf.getInputStream(ze), "GBK"));
                        String line;
                        while ((line = br.readLine()) != null) {
                            resultSb.append(line).append("\n");
                        }
                        br.close();
                        inputStream = new ByteArrayInputStream(resultSb.toString().getBytes());
                        // Every matching entry gets the same name, built only from the request.
                        String filename = BillFileUtils.buildBillFileNameByRequest(billExecuteRequest);
                        BillFile billFile = new BillFile();
                        billFile.setFileName(filename);
                        billFile.setInputStream(inputStream);
                        billFileList.add(billFile);
                    }
                }
            }
            zin.closeEntry();
        } catch (Exception e) {
            // The full stack trace goes to the debug log; the thrown exception carries only the
            // message text.
            logger.debug("处理压缩文件异常:" + e.getMessage(), e);
            throw new BillDownAndTransException("处理压缩文件异常:" + e.getMessage());
        } finally {
            // Closing is null-safe, so streams that were never opened before an early failure are
            // skipped.
            closeQuietly(zin);
            closeQuietly(zf);
            closeQuietly(in);
            File file = new File(filePath);
            logger.debug("文件路径：{}", filePath);
            // The zip is removed once read or on failure; a failed delete is only logged and does
            // not fail the download.
            if (file.delete()) {
                logger.debug("文件已经删除");
            } else {
                logger.debug("文件删除失败");
            }
        }
        billFileInfo.setBillFileList(billFileList);
        return billFileInfo;
	}

    /**
     * Ignores null, and logs an IOException from close as a warning instead of propagating it.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ex) {
            logger.warn("关闭压缩文件流异常：" + ex.getMessage());
        }
    }

	/**下载支付宝账单文件*/
	private String downBillFile(BillExecuteRequest billExecuteRequest, BillAliPayParam payParam) {
        //1.构建请求
        AliPayBillDownloadBusiServiceReqBO reqBO = new AliPayBillDownloadBusiServiceReqBO();
        // The bill date's toString output is passed on unchanged as the download date.
        reqBO.setBillDate(billExecuteRequest.getBillDate().toString());
        reqBO.setAppid(payParam.getAppid());
        reqBO.setPrivateKey(payParam.getPrivateKey());
        reqBO.setPublicKey(payParam.getPublicKey());

        //2.执行账单下载
        String filename ;
        try {
        	// The service returns the local path of the downloaded zip, which readBillFile opens.
        	filename = aliPayBillDownloadBusiService.dealAliPayBillDownload(reqBO);
        } catch (Exception e) {
        	// The stack trace is printed only if debug was enabled when this service was created;
        	// the exception is rethrown either way.
        	if(isDebug){
        		 logger.debug("支付宝账单下载异常：{}",e.getMessage());
        		 e.printStackTrace();
        	}
        	throw new BillDownAndTransException("账单下载异常",e);
		}
        // A null or empty path is treated as a failed download.
        if (StringUtils.isEmpty(filename)) {
        	throw new BillDownAndTransException("账单下载异常");
        }
        return filename;
	}

    /**查询支付宝商户配置*/
    private BillAliPayParam getPayParam(BillExecuteRequest billExecuteRequest) {
        // All Alipay parameter sets of the payment institution are loaded, then narrowed to one
        // merchant below.
        Collection<BillAliPayParam> paymentMchList = billPaymentParamQueryBusiService.query(BillAliPayParam.class,billExecuteRequest.getPaymentInsId());
        boolean isEmpty = paymentMchList == null || paymentMchList.size() < 1;
        if (isEmpty) {
        	throw new BillDownAndTransException("下载支付宝账单失败，查询商户信息为空！");
        }
        for (BillAliPayParam payParam : paymentMchList) {
            // The request's merchant id is compared with the appid, and the first equal entry
            // wins; Objects.equals also matches a null merchant id to a null appid.
            if (Objects.equals(billExecuteRequest.getPaymentMchId(), payParam.getAppid())) {
                return payParam;
            }
        }
        throw new BillDownAndTransException("下载支付宝账单失败，查询[" + billExecuteRequest.getPaymentMchId() + "]商户信息为空！");
    }

    /**
     * Clears payment-side transactions first, then Alipay bill rows, both keyed by the same date,
     * institution and merchant; an exception from the first call skips the second.
     */
    @Override
    public void doDownAndTransClean(BillExecuteRequest billExecuteRequest) throws BillDownAndTransException {
        /**
         * 清洗交易数据
         */
        BillPaymentTransRemoveBusiReqBO paymentReqBO = new BillPaymentTransRemoveBusiReqBO();
        paymentReqBO.setBillDate(billExecuteRequest.getBillDate());
        paymentReqBO.setPaymentInsId(billExecuteRequest.getPaymentInsId());
        paymentReqBO.setPaymentMchId(billExecuteRequest.getPaymentMchId());
        billPaymentTransRemoveBusiService.removeBatch(paymentReqBO);
        /**
         * 清洗账单数据
         */
        BillAliPayTransRemoveBusiReqBO reqBO = new BillAliPayTransRemoveBusiReqBO();
        reqBO.setBillDate(billExecuteRequest.getBillDate());
        reqBO.setPaymentInsId(billExecuteRequest.getPaymentInsId());
        reqBO.setPaymentMchId(billExecuteRequest.getPaymentMchId());
        billAliPayTransRemoveBusiService.removeBatch(reqBO);
    }
}
