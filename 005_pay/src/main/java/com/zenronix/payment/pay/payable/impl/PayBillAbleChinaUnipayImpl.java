/*
 * Downloads one merchant's daily reconciliation archive over SFTP and turns its records into
 * PayBillAbleDownloadRspDataBo entries. downLoadFile lists targetPrefix/MerId/billDate and picks
 * the first .zip named MerId_billDate_nextDay. It downloads that file on a newly opened channel to
 * a local path and joins the lines of all .txt entries into one list. It then parses every line
 * except the first and last through fillDataBo. A missing file, a local file error, an archive
 * error or a line that does not split into 23 fields throws BillDownAndTransException. An archive
 * with no lines returns the success response with no records.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.CharsetUtil;

import com.jcraft.jsch.ChannelSftp;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.payable.api.PayBillAble;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspDataBo;
import com.zenronix.payment.pay.util.PayFtpUtil;
import com.zenronix.payment.pay.util.PayProBillUtil;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class PayBillAbleChinaUnipayImpl implements PayBillAble {

    private static final Logger log = LoggerFactory.getLogger(PayBillAbleChinaUnipayImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Connection settings come from bill.unipay.* properties, with the defaults shown used when a
     * property is absent.
     */
    @Value("${bill.unipay.host:203.0.113.10}")
    private String unipayHost;
    @Value("${bill.unipay.port:22}")
    private int unipayPort;
    @Value("${bill.unipay.user:admin}")
    private String unipayUser;
    @Value("${bill.unipay.password:PASSWORD_PLACEHOLDER}")
    private String unipayPwd;
    /**
     * Root of the remote tree. Each call appends the merchant id and then the bill date as
     * directories below it.
     */
    @Value("${bill.unipay.targetPrefix:/home/admin/bill-test}")
    private String targetPrefix;

    /**
     * Used both to filter the remote listing and to name the local file.
     */
    private static final String FILE_SUFFIX = ".zip";
    /**
     * When field 8 of a record equals this code, the record is marked as a refund.
     */
    private static final String TRAN_TYPE_REFUND = "0401";
    /**
     * Holds a forward slash, used as the SFTP path separator.
     */
    private static final String BACKSLASH = "/";

    @Override
    public Long paymentIns() {
        return BillConstant.PaymentIns.CHINA_UNION_PAY.getPaymentInsId();
    }

    @Override
    public PayBillAbleDownloadRspBo downLoadFile(PayBillAbleDownloadReqBo reqBo) {
        // The response starts as a success. Parsed records are added to the list from its
        // getRspDataBos().
        PayBillAbleDownloadRspBo retBo = PayProRspUtil.generateSucRspBo(PayBillAbleDownloadRspBo.class);
        // billDate must be an 8-digit yyyyMMdd number. It is used as a directory name, in the file
        // prefix, and in the next-day calculation.
        Long billDate = reqBo.getBillDate();
        Map<String, String> paraMap = reqBo.getParaMap();
        // The key "MerId" is case-sensitive. Its value names both the directory and the file
        // prefix.
        String merId = paraMap.get("MerId");
        ChannelSftp channelSftp = PayFtpUtil.openSftpChannel(unipayHost, unipayPort, unipayUser, unipayPwd);
        log.info("========sftp通道获取成功========");

        // With prefix /bills, MerId M1 and date 20200306, the directory is /bills/M1/20200306.
        String sftpPrefix = targetPrefix + BACKSLASH + merId + BACKSLASH + billDate;
        log.info("========本次的目标路径为：{}", sftpPrefix);
        List<String> list = PayFtpUtil.lsDir(channelSftp, sftpPrefix);
        log.info("========从银联sftp获取到的文件集合为：{}", list);

        // The file prefix pairs the bill date with the following calendar day. For
        // example, 20200306 gives M1_20200306_20200307.
        String fillNamePrefixDateStr = LocalDate.parse(String.valueOf(billDate), DateTimeFormatter.BASIC_ISO_DATE)
                .plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        String fileNamePrefix = merId + "_" + billDate + "_" + fillNamePrefixDateStr;
        log.info("========本次的目标对账文件前缀为：{}", fileNamePrefix);

        // Keeps only names that start with the prefix and end in .zip. If several match, the first
        // in listing order is used.
        List<String> collect = list.stream().filter(str -> str.startsWith(fileNamePrefix) && str.endsWith(FILE_SUFFIX)).collect(Collectors.toList());
        if (CollUtil.isEmpty(collect)) {
            throw new BillDownAndTransException("未筛选到符合要求的对账文件，请确认银行该日(" + billDate + ")账单是否生成完成");
        }

        // 账单文件路径
        String fileName = collect.get(0);
        String targetPath = sftpPrefix + BACKSLASH + fileName;
        // The local file path is built from "unionPay", the bill date, the merchant id and the
        // .zip suffix.
        String localPath = PayProBillUtil.getBillFileSavePath("unionPay", String.valueOf(billDate), merId, FILE_SUFFIX);

        List<PayBillAbleDownloadRspDataBo> dataList = retBo.getRspDataBos();

        // 重新获取sftp通道
        channelSftp = PayFtpUtil.openSftpChannel(unipayHost, unipayPort, unipayUser, unipayPwd);

        // 1. 创建本地文件 获取文件输出流
        OutputStream outputStream;
        try {
            outputStream = new FileOutputStream(localPath);
        } catch (FileNotFoundException e) {
            throw new BillDownAndTransException("银联对账，创建本地文件异常:" + e.getMessage());
        }

        // 2. 下载文件到输出流
        PayFtpUtil.downloadToStream(channelSftp, targetPath, outputStream);
        log.info("========对账文件下载完成，文件保存在目录：{}", localPath);

        // 3.1 读取本地文件,转换为 List<String>
        List<String> fileDataList = new ArrayList<>();
        // The archive is opened twice: the ZipInputStream walks the entries and the ZipFile
        // supplies each entry's content. Both are closed by try-with-resources.
        try (ZipFile zf = new ZipFile(localPath, CharsetUtil.CHARSET_UTF_8);
                ZipInputStream zin = new ZipInputStream(new FileInputStream(localPath), CharsetUtil.CHARSET_UTF_8)) {
            ZipEntry entry;
            // Scanning stops at the end of the archive; directory entries are skipped. Lines from
            // every .txt entry are appended to one list.
            while ((entry = zin.getNextEntry()) != null) {
                // The .txt match is case-sensitive. Lines from several entries are joined, so the
                // first- and last-line skipping applies to the combined list.
                if (!entry.isDirectory() && entry.getName().endsWith(".txt")) {
                    IoUtil.readLines(zf.getInputStream(entry), CharsetUtil.CHARSET_UTF_8, fileDataList);
                }
            }
            zin.closeEntry();
            zin.close();
            zf.close();
        } catch (Exception e) {
            // Any failure while reading, including IO errors, is wrapped with its message.
            throw new BillDownAndTransException("银联处理压缩文件异常:" + e.getMessage());
        }

        // 3.2 文件解析
        if (CollectionUtils.isEmpty(fileDataList)) {
            log.info("=======商户[{}]在日期[{}]的对账文件记录流水为空", merId, billDate);
            return retBo;
        }
        // 跳过首行和末行
        for (int i = 0; i < fileDataList.size(); i++) {
            if (i >= 1) {
                if (i == fileDataList.size() - 1) {
                    break;
                }
                String data = fileDataList.get(i);
                String[] split = data.split(Pattern.quote("|"), -1);
                // The -1 limit keeps trailing empty fields, so empty columns count toward the
                // required 23. The error message reports the list index i.
                if (split.length != 23) {
                    throw new BillDownAndTransException("银联对账文件数据有误，第" + i + "行的数据长度为:" + split.length);
                }
                PayBillAbleDownloadRspDataBo dataBo = new PayBillAbleDownloadRspDataBo();
                dataList.add(dataBo);
                // fillDataBo splits the line again itself and fills the object already added to
                // the list.
                fillDataBo(data, dataBo);

                // Each accepted record line is also printed to standard output.
                System.out.println(data);
            }
        }
        log.info("========文件解析完成========");
        return retBo;
    }

    /**
     * 按 | 分隔的对账记录填充返回的实体信息
     */
    private static void fillDataBo(String data, PayBillAbleDownloadRspDataBo dataBo) {
        // Fields read: 2 merchant, 4 date, 5 order number, 8 transaction type, 10 and 11 time, 12
        // amount, 20 acqSeqId.
        String[] split = data.split(Pattern.quote("|"), -1);
        dataBo.setPaymentInsId(BillConstant.PaymentIns.CHINA_UNION_PAY.getPaymentInsId());
        // 交易类型判定
        String tranType = split[8];
        // Every transaction type other than "0401" is recorded as "01".
        String orderType = "01";
        if (TRAN_TYPE_REFUND.equals(tranType)) {
            orderType = "02";
        }
        dataBo.setOrderType(orderType);
        String oriOrderNo = split[5];
        dataBo.setTypeOrderId(oriOrderNo);
        // A non-numeric date throws NumberFormatException. Taking the previous calendar day reverses
        // the next day in the file name, so 20200307 becomes 20200306.
        Long liqDate = Long.parseLong(split[4]);
        // 账单日期取该字段减一
        dataBo.setBillDate(Long.parseLong(LocalDate.parse(String.valueOf(liqDate), DateTimeFormatter.BASIC_ISO_DATE)
                .minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)));
        // Field 20 becomes the payment-side transaction id.
        String acqSeqId = split[20];
        dataBo.setTypeTransId(acqSeqId);
        // The amount is stored as parsed, with no scaling. A non-numeric value throws
        // NumberFormatException, which is not wrapped.
        Long orderAmt = Long.parseLong(split[12]);
        dataBo.setRealFee(orderAmt);
        // Every parsed record gets billFlag "0".
        dataBo.setBillFlag("0");
        String merId = split[2];
        dataBo.setPaymentMchId(merId);
        // The whole raw line is kept as paymentInsObj.
        dataBo.setPaymentInsObj(data);

        // tradeTime
        String completeDateTime = split[10] + split[11];
        // Fields 10 and 11 are joined as-is, with no separator, to form tradeTime.
        dataBo.setTradeTime(completeDateTime);
    }

    /**
     * Standalone entry point that opens a channel with fixed settings and downloads one fixed
     * archive to a local bill path. It does not list the directory or parse the file.
     */
    public static void main(String[] args) throws IOException {
        String appId = "APP_ID_PLACEHOLDER";
        String host = "203.0.113.10";
        int port = 22;
        String user = "admin";
        String password = "PASSWORD_PLACEHOLDER";

        String targetPath = "/home/admin/bill-test/999999999999999_20200306_20200306090000.txt.zip";
        String localPath = PayProBillUtil.getBillFileSavePath("unionPay", String.valueOf(20201010), appId, ".txt.zip");


        List<PayBillAbleDownloadRspDataBo> dataList = new ArrayList<>();

        ChannelSftp channelSftp = PayFtpUtil.openSftpChannel(host, port, user, password);
        PayFtpUtil.downloadToStream(channelSftp, targetPath, new FileOutputStream(localPath));

    }

}
