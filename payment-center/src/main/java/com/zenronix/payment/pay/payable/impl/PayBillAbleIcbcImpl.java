/*
 * Downloads one day's ICBC partner statement spreadsheet over SFTP with key authentication, saves
 * it locally, and converts the rows that concern a given account into reconciliation rows.
 * downLoadFile builds the remote and local paths and checks for the private key. If that key is
 * missing, it fetches both key files from the file store and sets their permissions before calling
 * downLoadToOutputStream. That method reads the first sheet of the saved file and passes each data
 * row to convertMapToRsp, which classifies the row as payment or split and drops rows for other
 * accounts. The response starts as success and only gains rows.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.io.LineHandler;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.event.SyncReadListener;
import com.alibaba.excel.read.metadata.ReadSheet;
import com.jcraft.jsch.ChannelSftp;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.payable.api.PayBillAble;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspDataBo;
import com.zenronix.payment.pay.util.PayFtpUtil;
import com.zenronix.payment.pay.util.PayProBillUtil;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class PayBillAbleIcbcImpl implements PayBillAble {

    private final static Logger log = LoggerFactory.getLogger(PayBillAbleIcbcImpl.class);
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    /**
     * These connection settings use the defaults shown when the bill.icbc.* properties are absent.
     */
    @Value("${bill.icbc.hostUrl:203.0.113.10}")
    private String hostUrl;
    @Value("${bill.icbc.hostPort:8001}")
    private int hostPort;
    @Value("${bill.icbc.hostUser:billuser}")
    private String hostUser;
    @Value("${bill.icbc.rsaPath:~/.ssh/id_rsa}")
    private String rsaPath;
    /**
     * The remote file name is this prefix followed by the bill date and .xls.
     */
    @Value("${bill.icbc.targetNamePrefix:/PartnerStatement/download/ICBC_1234567890123456789012345678901234_}")
    private String targetNamePrefix;
    /**
     * Locations in the file store from which the key pair is fetched when the local private key is
     * missing.
     */
    @Value("${bill.icbc.ossRsaPath:payCenter/icbc_id_rsa.rsa}")
    private String ossRsaPath;
    @Value("${bill.icbc.ossRsaPubPath:payCenter/icbc_id_rsa.pub}")
    private String ossRsaPubPath;
    /**
     * The public key sits next to the private key at the same path plus this suffix.
     */
    private static final String RSA_PUB_SUFFIX = ".pub";

    @Autowired
    private FileClient fileClient;

    @Override
    public Long paymentIns() {
        return BillConstant.PaymentIns.ICBC_PAY.getPaymentInsId();
    }

    /**
     * Trade types containing either code are treated as payments; any other trade type is treated
     * as a split.
     */
    private static final String ICBC_ORDER_TYPE_PAY = "101";
    private static final String ICBC_ORDER_TYPE_COMB_PAY = "103";

    @Override
    public PayBillAbleDownloadRspBo downLoadFile(PayBillAbleDownloadReqBo reqBo) {
        // 成功
        PayBillAbleDownloadRspBo retBo = PayProRspUtil.generateSucRspBo(PayBillAbleDownloadRspBo.class);

        Map<String, String> paraMap = reqBo.getParaMap();
        Long billDate = reqBo.getBillDate();

        String accountNo = paraMap.get("accountNo");

        // 远程对账单路径
        String targetPath = targetNamePrefix + billDate + ".xls";

        // 本地路径
        String localPath = PayProBillUtil.getBillFileSavePath("icbc", String.valueOf(billDate), accountNo, ".xls");

        // java.io.File does no shell expansion, so a leading ~/ is replaced by the user.home
        // directory. For example, ~/.ssh/id_rsa becomes <home>/.ssh/id_rsa.
        String keyPath = rsaPath.startsWith("~/") ? System.getProperty("user.home") + rsaPath.substring(1) : rsaPath;
        File rsaFile = new File(keyPath);
        File rsaPubFile = new File(keyPath + RSA_PUB_SUFFIX);

        // Only the private key's presence is checked; when it exists, neither key file is fetched
        // or changed.
        boolean exists = rsaFile.exists();
        if (!exists) {
            // 从OSS下载密钥文件
            File rsaDownloadFile = fileClient.downloadToFile(ossRsaPath);
            File rsaPubDownloadFile = fileClient.downloadToFile(ossRsaPubPath);
            // 复制到下载处
            FileUtil.copy(rsaDownloadFile, rsaFile, true);
            FileUtil.copy(rsaPubDownloadFile, rsaPubFile, true);

            // 改权限
            chmodFile("chmod " + 600 + " " + keyPath);
            chmodFile("chmod " + 644 + " " + keyPath + RSA_PUB_SUFFIX);
        }


        try {
            downLoadToOutputStream(hostUrl, hostPort, hostUser, keyPath, localPath, targetPath, retBo, accountNo, billDate);
        } catch (FileNotFoundException e) {
            throw new BillDownAndTransException("下载文件或组装异常：" + e.getMessage());
        }

        return retBo;
    }

    // 改权限
    private void chmodFile(String command) {

        // 判断是否linux
        boolean isLinux = System.getProperty("os.name").toLowerCase().startsWith("linux");
        LOGGER.info("是否是linux：" + isLinux);

        // 直接执行命令不起作用，需要通过 sh -c 执行命令
        String realCommand = "sh -c \"" + command + "\"";

        // 如果是linux，直接修改 cmd 命令
        if (isLinux) {
            try {
                // Passing sh, -c and the command as separate array elements lets the shell parse
                // the whole command line, spaces included.
                Process exec = Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
                InputStream inputStream = exec.getInputStream();
                LOGGER.info("linux命令执行返回结果如下：");
                // Each output line of the command is logged as it is read.
                IoUtil.readUtf8Lines(inputStream, new LineHandler() {
                    @Override
                    public void handle(String line) {
                        LOGGER.info(line);
                    }
                });
            } catch (IOException e) {
                LOGGER.error("执行linux命令(" + realCommand + ")报错");
            }
        }
    }

    /**
     * 把文件下载到本地文件，再从本地文件读出来解析。
     *
     * @param host
     * @param port
     * @param userName
     * @param rsaPath
     * @param targetPath
     * @throws FileNotFoundException
     */
    private void downLoadToOutputStream(String host,
                                        int port,
                                        String userName,
                                        String rsaPath,
                                        String localPath,
                                        String targetPath,
                                        PayBillAbleDownloadRspBo retBo,
                                        String accountNo,
                                        Long billDate) throws FileNotFoundException {

        // 通过 rsa 连接服务器
        ChannelSftp ftpClient = PayFtpUtil.openSftpWithRsa(host, port, userName, rsaPath, "");

        // 下载到本地文件后再打开本地文件读取
        OutputStream outputStream = new FileOutputStream(localPath);
        PayFtpUtil.downloadToStream(ftpClient, targetPath, outputStream);


        ExcelReader excelReader = null;


        // Sheet index 0 means only the first worksheet is read.
        ReadSheet readSheet = EasyExcel.readSheet(0).build();
        // The listener collects every row in memory, and the rows are read back all at once with
        // getList after the sheet is processed.
        SyncReadListener syncReadListener = new SyncReadListener();

        InputStream inputStream = new FileInputStream(localPath);
        try {
            excelReader = EasyExcel.read(inputStream, syncReadListener).build();
            excelReader.read(readSheet);
            List<Object> list = syncReadListener.getList();

            List<PayBillAbleDownloadRspDataBo> rspDataBos = retBo.getRspDataBos();

            // With a 10-row list, indexes 0 and 1 are skipped and rows 2 to 9 are converted.
            for (int i = 0; i < list.size(); i++) {
                // 跳过前两行，map的key从0开始
                if (i > 1) {
                    Map<Integer, String> map = (Map<Integer, String>) list.get(i);
                    PayBillAbleDownloadRspDataBo dataBo = convertMapToRsp(map, accountNo, billDate);
                    // A null from convertMapToRsp marks a row belonging to another account, and
                    // that row is left out.
                    if (null != dataBo) {
                        rspDataBos.add(dataBo);
                    }
                }

            }

        } finally {
            // The reader is finished only if it was built; the input stream is closed separately
            // in every case.
            if (excelReader != null) {
                excelReader.finish();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 适配工行converter
     *
     * 1、判断是收款还是分账（订单/分账）
     * 2、过滤，只保留与当前账号相关的数据
     *
     * @param map
     * @return
     */
    private PayBillAbleDownloadRspDataBo convertMapToRsp(Map<Integer, String> map, String accountNo, Long billDate) {

        // Columns 9 and 15 are compared with accountNo as payee and payer, and column 4 decides
        // the row type.
        String payeeAccount = map.get(9);
        String payerAccount = map.get(15);
        String tradeType = map.get(4);

        // 判断是收款还是分账
        if (tradeType.contains(ICBC_ORDER_TYPE_COMB_PAY) || tradeType.contains(ICBC_ORDER_TYPE_PAY)) { // 收款/订单
            tradeType = "01";

            // 收款账号不是当前账号的数据不需要
            if (!accountNo.equals(payeeAccount)) {
                return null;
            }
        } else { // 分账
            tradeType = "02";

            // 付款账号不是当前账号的数据不需要
            if (!accountNo.equals(payerAccount)) {
                return null;
            }
        }

        PayBillAbleDownloadRspDataBo dataBo = new PayBillAbleDownloadRspDataBo();
        dataBo.setOrderType(tradeType);
        // Column 1 serves as both the order id and the transaction id.
        dataBo.setTypeOrderId(map.get(1));
        dataBo.setBillDate(billDate);
        dataBo.setPaymentInsId(BillConstant.PaymentIns.ICBC_PAY.getPaymentInsId());
        dataBo.setTypeTransId(map.get(1));

        String realFeeStr = map.get(7);
        // Column 7 is read as a yuan amount and converted to fen, so 12.34 gives 1234. A blank or
        // non-numeric cell makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal peyFeeYuan = new BigDecimal(realFeeStr);

        dataBo.setRealFee(MoneyUtils.yuanToFen(peyFeeYuan).longValue());
        dataBo.setBillFlag("0");
        // The merchant id is the requested account, not a value taken from the row.
        dataBo.setPaymentMchId(accountNo);
        dataBo.setPaymentInsObj(map);
        // Column 0 is stored unchanged as the trade time, while billDate comes from the request.
        dataBo.setTradeTime(map.get(0));

        return dataBo;
    }

}
