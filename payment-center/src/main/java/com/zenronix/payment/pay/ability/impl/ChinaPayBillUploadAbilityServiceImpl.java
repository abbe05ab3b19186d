/*
 * Handles reconciliation bill files for one payment channel. uploadBillFile records a bill
 * download URL in the bill-file table, fetches the file over HTTP, stores it through the
 * configured file client, and writes the resulting URL back to the same row. downLoadBillFile
 * finds that row by merchant id, bill date and bill type, fetches the archive again from the
 * recorded download URL to a local path derived from the stored URL, reads every .txt entry and
 * turns each data line into a response item. The endpoints share the row's extended fields:
 * merchant id in extendedField1, bill date in extendedField2, bill type in extendedField3.
 */
package com.zenronix.payment.pay.ability.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.CharsetUtil;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.util.HttpUtils;
import com.zenronix.payment.pay.ability.ChinaPayBillUploadAbilityService;
import com.zenronix.payment.pay.ability.bo.ChinaPayBillUploadReqBO;
import com.zenronix.payment.pay.ability.bo.ChinaPayBillUploadRspBO;
import com.zenronix.payment.pay.dao.PPaybillFileMapper;
import com.zenronix.payment.pay.dao.po.PPaybillFilePO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspDataBo;
import com.zenronix.payment.pay.util.ChinaPayFtpUtil;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ChinaPayBillUploadAbilityService")
public class ChinaPayBillUploadAbilityServiceImpl implements ChinaPayBillUploadAbilityService {
    private static final Logger log = LoggerFactory.getLogger(ChinaPayBillUploadAbilityServiceImpl.class);



    @Value("${bill.unipay.host:203.0.113.10}")
    private String chinapayHost;
    @Value("${bill.unipay.port:22}")
    private int chinapayPort;
    @Value("${bill.unipay.user:admin}")
    private String chinapayUser;
    @Value("${bill.unipay.password:CHANGE_ME}")
    private String chinapayPwd;
    /**
     * Root of the upload path; each file is stored under targetPrefix plus "/" plus the merchant
     * segment of its name.
     */
    @Value("${bill.unipay.targetPrefix:/home/admin/bill}")
    private String targetPrefix;
    /**
     * Removed from the stored file URL in downLoadBillFile to get the local path the archive is
     * written to.
     */
    @Value("${bill.unipay.accessUrl:https://bill.example/ftptest}")
    private String accessUrl;

    @Resource
    FileClient fileClient;

    /**
     * Selects how upload builds the URL it returns: "OSS" or "FASTDFS"; any other value makes
     * upload throw.
     */
    @Value("${plugin.file.type}")
    private String fileType;
    @Value("${oss.fileUrl:}")
    private String ossFileUrl;
    @Value("${fastdfs.downloadUrl}")
    private String fastdfsDownloadUrl;
    private static final String FILE_TYPE_OSS = "OSS";
    private static final String FILE_TYPE_FASTDFS = "FASTDFS";

    //退款交易类型
    private static final String TRAN_TYPE_REFUND = "0401";


    private final PPaybillFileMapper pPaybillFileMapper;

    public ChinaPayBillUploadAbilityServiceImpl(PPaybillFileMapper pPaybillFileMapper) {
        this.pPaybillFileMapper = pPaybillFileMapper;
    }

    @Override
    @PostMapping("uploadBillFile")
    public ChinaPayBillUploadRspBO uploadBillFile(@RequestBody ChinaPayBillUploadReqBO reqBO) {
        ChinaPayBillUploadRspBO rspBO = new ChinaPayBillUploadRspBO();
        // The response starts as success; only an empty download address returns a failure code,
        // and the other failures throw BusinessException.
        rspBO.setCode("0000");
        rspBO.setRspMessage("ChinapayOK");
        if(StringUtils.isEmpty(reqBO.getDownload())){
            rspBO.setCode("8888");
            rspBO.setRspMessage("入参对象属性[download:下载文件地址]不能为空");
            return rspBO;
        }
        //截取文件名字
        String[] fileNameArray = reqBO.getDownload().split("/");
        String fileName = fileNameArray[fileNameArray.length - 1];
        String[] fileNameAnalysisArray = fileName.split("_");
        // At least one underscore is required. isPlainName rejects ".", ".." and backslashes in
        // the whole name and in the merchant segment, because that segment becomes a directory
        // under targetPrefix and the name becomes the stored file name; forward slashes cannot
        // appear after the split on "/".
        if (fileNameAnalysisArray.length < 2 || !isPlainName(fileName) || !isPlainName(fileNameAnalysisArray[0])) {
            throw new BusinessException("8888", "对账文件名称不合法");
        }
        //保存对账文件地址-状态初始化
        PPaybillFilePO pPaybillFileReqPo = new PPaybillFilePO();
        pPaybillFileReqPo.setDownload(reqBO.getDownload());
        // The creation time comes from the mapper rather than the JVM clock.
        pPaybillFileReqPo.setCreateTime(pPaybillFileMapper.getDdDate());
        pPaybillFileReqPo.setExtendedField3(reqBO.getBillType());
        int quantity = pPaybillFileMapper.insert(pPaybillFileReqPo);
        if (quantity < 1) {
            throw new BusinessException("8888", "对账文件地址保存失败");
        }

        //更新扩展字段-商户号/对账日期
        pPaybillFileReqPo.setExtendedField1(fileNameAnalysisArray[0]);
        pPaybillFileReqPo.setExtendedField2(fileNameAnalysisArray[1]);
        //下载文件
        InputStream inputStream = HttpUtils.httpDownload(reqBO.getDownload());
        //上传银联文件
        log.info("文件上传信息{path:" + targetPrefix + "/" + fileNameAnalysisArray[0] + " +fileName:"+fileName);
        // With the merchant segment "m01" the upload path is targetPrefix + "/m01".
        String fileUrl = upload(targetPrefix + "/" + fileNameAnalysisArray[0], fileName, inputStream);
        log.info("文件上传结果：{}", fileUrl);
        //更新对账文件地址
        if (!StringUtils.isEmpty(fileUrl)) {
            pPaybillFileReqPo.setFilePath(fileUrl);
            quantity = pPaybillFileMapper.updateById(pPaybillFileReqPo);
            if (quantity < 1) {
                throw new BusinessException("8888", "对账文件地址更新失败");
            }
        }
        return rspBO;
    }

    @Override
    @PostMapping("downLoadBillFile")
    public PayBillAbleDownloadRspBo downLoadBillFile(@RequestBody PayBillAbleDownloadReqBo reqBo) {
        PayBillAbleDownloadRspBo rspBo = PayProRspUtil.generateSucRspBo(PayBillAbleDownloadRspBo.class);

        if (StringUtils.isEmpty(reqBo.getBillDate())) {
            throw new BusinessException("8888", "入参对象属性[billDate:对账日期]不能为空");
        }
        if (CollectionUtils.isEmpty(reqBo.getParaMap())) {
            throw new BusinessException("8888", "入参对象属性[paraMap:商户参数]不能为空");
        }
        // containsKey checks only that the key is present, so an entry with a null value passes.
        if (!reqBo.getParaMap().containsKey("MerId")) {
            throw new BusinessException("8888", "入参对象属性[paraMap:商户参数]中，[MerId:商户Id]不能为空");
        }
        //商户Id
        String merId = reqBo.getParaMap().get("MerId");
        //对账日期
        Long billDate = reqBo.getBillDate();
        //查询对账文件地址
        PPaybillFilePO pPaybillFileReqPo = new PPaybillFilePO();
        pPaybillFileReqPo.setExtendedField1(merId);
        pPaybillFileReqPo.setExtendedField2(String.valueOf(reqBo.getBillDate()));
        pPaybillFileReqPo.setExtendedField3(reqBo.getBillType());
        // Rows must match merchant id, bill date as a string and bill type; when several match,
        // only the first is used.
        List<PPaybillFilePO> pPaybillFilePoList = pPaybillFileMapper.getList(pPaybillFileReqPo);
        if (CollectionUtils.isEmpty(pPaybillFilePoList)) {
            return rspBo;
        }
        PPaybillFilePO billFileInfoPo = pPaybillFilePoList.get(0);

        String localPath = billFileInfoPo.getFilePath();
        localPath=localPath.replace(accessUrl, "");

        FileUtil.mkParentDirs(localPath);
        File localFile = new File(localPath);
        List<PayBillAbleDownloadRspDataBo> dataList = rspBo.getRspDataBos();
        // The archive is fetched again from the original download address, not from the file
        // server.
        InputStream inputStream = HttpUtils.httpDownload(billFileInfoPo.getDownload());
        ChinaPayFtpUtil.copyInputStreamToFile(inputStream, localFile);
        log.info("========对账文件下载完成，文件保存在目录：{}", localPath);
        List<String> fileDataList = new ArrayList<>();

        // ZipInputStream walks the entries while ZipFile supplies each .txt entry's content, so
        // lines from all text entries are appended in entry order. Any exception, including input
        // that is not a zip archive, becomes BillDownAndTransException carrying its message.
        try (ZipFile zf = new ZipFile(localPath, CharsetUtil.CHARSET_UTF_8);
             ZipInputStream zin = new ZipInputStream(new FileInputStream(localPath), CharsetUtil.CHARSET_UTF_8)) {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                if (entry.getName().endsWith(".txt")) {
                    IoUtil.readLines(zf.getInputStream(entry), CharsetUtil.CHARSET_UTF_8, fileDataList);
                }
            }
            zin.closeEntry();
            zin.close();
            zf.close();
        } catch (Exception e) {
            throw new BillDownAndTransException("银联处理压缩文件异常:" + e.getMessage());
        }

        if (CollectionUtils.isEmpty(fileDataList)) {
            log.info("=======商户[{}]在日期[{}]的对账文件记录流水为空", merId, billDate);
            rspBo.setRespDesc("商户" + merId + "在日期" + billDate + "的对账文件记录流水为空");
            return rspBo;
        }
        // The line at index 0 and the last line are skipped; with 5 lines, indices 1 to 3 are
        // parsed, and with 1 or 2 lines nothing is parsed.
        for (int i = 0; i < fileDataList.size(); i++) {
            if (i >= 1) {
                if (i == fileDataList.size() - 1) {
                    break;
                }
                String data = fileDataList.get(i);
                // Pattern.quote is needed because "|" is regex alternation, and limit -1 keeps
                // trailing empty fields, so "a|b|" yields 3 fields.
                String[] split = data.split(Pattern.quote("|"), -1);
                // A 23-field line goes to fillDataBo and a 30-field line to fillTradeDataBo; any
                // other count aborts the whole parse, reporting the zero-based index in the
                // combined line list.
                if (split.length != 23 && split.length != 30) {
                    throw new BillDownAndTransException("银联对账文件数据有误，第" + i + "行的数据长度为:" + split.length);
                }

                PayBillAbleDownloadRspDataBo dataBo = new PayBillAbleDownloadRspDataBo();
                dataList.add(dataBo);
                if (split.length == 23) {
                    fillDataBo(data, dataBo);
                }
                if (split.length == 30) {
                    fillTradeDataBo(data, dataBo);
                }
                System.out.println(data);
            }
        }
        log.info("========文件解析完成========");

        return rspBo;
    }

    /**
     * 填充交易对象
     * @param data
     * @param dataBo
     */
    private static void fillDataBo(String data, PayBillAbleDownloadRspDataBo dataBo) {
        // Reads the 23-field layout by position: 2 merchant, 4 clearing date, 5 order number, 8
        // transaction type, 9 status, 10 and 11 joined as trade time, 12 amount, 20 channel
        // sequence id. The date and amount go through Long.parseLong, whose NumberFormatException
        // is not caught and leaves downLoadBillFile.
        String[] split;
        split = data.split(Pattern.quote("|"), -1);
        //设置渠道类型
        dataBo.setPaymentInsId(BillConstant.PaymentIns.CHINA_UNION_PAY.getPaymentInsId());
        //设置订单类型 Refund退款 01支付
        String tranType = split[8];
        String orderType = "01";
        // Only the transaction type "0401" makes the order type "02"; every other value keeps
        // "01".
        if (TRAN_TYPE_REFUND.equals(tranType)) {
            orderType = "02";
        }
        dataBo.setOrderType(orderType);
        //渠道订单号
        String oriOrderNo = split[5];
        dataBo.setTypeOrderId(oriOrderNo);
        //清算日期
        Long liqDate = Long.parseLong(split[4]);
        dataBo.setBillDate(liqDate);
        //渠道流水号ID
        String acqSeqId = split[20];
        dataBo.setTypeTransId(acqSeqId);
        //交易金额
        Long orderAmt = Long.parseLong(split[12]);
        dataBo.setRealFee(orderAmt);
        //设置状态为未处理
        dataBo.setBillFlag("0");
        //设置商户号
        String merId = split[2];
        dataBo.setPaymentMchId(merId);

        // The whole raw line is kept so the item carries the original record.
        dataBo.setPaymentInsObj(data);
        //交易状态
        String orderStatus = split[9];
        dataBo.setOrderStatus(orderStatus);
//        原始交易日期
        String completeDateTime = split[10] + split[11];
        dataBo.setTradeTime(completeDateTime);

    }

    /**
     * Reads the 30-field layout: amount comes from index 14 and sequence id from 15, status from
     * 10, and trade time joins 12 and 13. The clearing date at index 4 is stored as text in
     * liqDate rather than parsed into billDate.
     */
    private static void fillTradeDataBo(String data, PayBillAbleDownloadRspDataBo dataBo) {
        String[] split;
        split = data.split(Pattern.quote("|"), -1);
        //设置渠道类型
        dataBo.setPaymentInsId(BillConstant.PaymentIns.CHINA_UNION_PAY.getPaymentInsId());
        //设置订单类型 Refund退款 01支付
        String tranType = split[8];
        String orderType = "01";
        if (TRAN_TYPE_REFUND.equals(tranType)) {
            orderType = "02";
        }
        dataBo.setOrderType(orderType);
        //渠道订单号
        String oriOrderNo = split[5];
        dataBo.setTypeOrderId(oriOrderNo);
        //渠道流水号ID
        String acqSeqId = split[15];
        dataBo.setTypeTransId(acqSeqId);
        //交易金额
        Long orderAmt = Long.parseLong(split[14]);
        dataBo.setRealFee(orderAmt);
        //设置状态为未处理
        dataBo.setBillFlag("0");
        //设置商户号
        String merId = split[2];
        dataBo.setPaymentMchId(merId);

        dataBo.setPaymentInsObj(data);
        //原始交易日期
        String completeDateTime = split[12] + split[13];
        dataBo.setTradeTime(completeDateTime);
        //交易状态
        String orderStatus = split[10];
        dataBo.setOrderStatus(orderStatus);

        // busiCategory reads index 8, the same field that decides the order type above.
        String busiCategory = split[8];
        dataBo.setBusiCategory(busiCategory);

        String liqDate = split[4];
        dataBo.setLiqDate(liqDate);

    }

    /**
     * Returns false for "." and "..", and for any name containing a backslash.
     */
    private static boolean isPlainName(String name) {
        return !".".equals(name) && !"..".equals(name) && name.indexOf('\\') < 0;
    }

    private String upload(String path, String fileName, InputStream inputStream) {
        // The upload always happens first; the returned value is then rewritten per file type, so
        // an unsupported type throws after the file is already stored.
        String exportUrl = fileClient.uploadFileByInputStream(path, fileName, inputStream);
        if (FILE_TYPE_OSS.equals(fileType)) {
            exportUrl = ossFileUrl + path + "/" + fileName;
        } else if (FILE_TYPE_FASTDFS.equals(fileType)) {
            // For FastDFS the client's return value is parsed into group and file name, giving
            // downloadUrl + "/" + group + "/" + fileName; for OSS the URL is ossFileUrl + path +
            // "/" + fileName.
            FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(exportUrl);
            exportUrl = fastdfsDownloadUrl + "/" + fastdfsFileInfo.getGroupName() + "/" + fastdfsFileInfo.getFileName();
        } else {
            throw new ZTBusinessException("暂不支持该文件服务器类型");
        }
        return exportUrl;
    }
}
