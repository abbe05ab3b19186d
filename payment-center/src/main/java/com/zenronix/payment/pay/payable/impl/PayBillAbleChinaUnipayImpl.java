/*
 * Fetches one merchant's UnionPay bill for one day and turns its rows into download data bos.
 * downLoadFile checks the MerId parameter and lists the merchant's date directory over SFTP. It
 * picks the first .zip whose name starts with "merId_billDate_nextDay", downloads it to a local
 * path, and reads every non-empty .txt entry line by line. Between the first and last lines, each
 * line is split on '|' into 23 columns, and fillDataBo maps selected columns onto a bo. Any step
 * that fails throws BillDownAndTransException, so no partial list is returned.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Downloads the UnionPay bill zip over SFTP for one merchant and day, then parses its .txt entries
 * into download data bos.
 */
@Component
public class PayBillAbleChinaUnipayImpl implements PayBillAble {

	private static final Logger log = LoggerFactory.getLogger(PayBillAbleChinaUnipayImpl.class);


	@Autowired
	private PayPropertiesVo payPropertiesVo;

	/**
	 * The SFTP connection settings come from bill.unipay.* properties, and each has a default used
	 * when the property is missing.
	 */
	@Value("${bill.unipay.host:203.0.113.15}")
	private String unipayHost;

	@Value("${bill.unipay.port:22}")
	private int unipayPort;

	@Value("${bill.unipay.user:admin}")
	private String unipayUser;

	@Value("${bill.unipay.password:YOUR_SFTP_PASSWORD}")
	private String unipayPwd;

	@Value("${bill.unipay.targetPrefix:/home/admin/bill-test/}")
	private String targetPrefix;

	private static final String FILE_SUFFIX = ".zip";
	/**
	 * A value in column 8 equal to this marks a row as a refund (order type "02").
	 */
	private static final String TRAN_TYPE_REFUND = "0002";
	private static final String BACKSLASH = "/";


	@Override
	public Long paymentIns() {
		// Reports the payment institution id that this bill source stands for.
		return BillConstant.PaymentIns.CHINA_UNION_PAY.getPaymentInsId();
	}

	/**
	 * 根据入参，下载对应的账单文件进行处理
	 */
	@Override
	public PayBillAbleDownloadRspBo downLoadFile(PayBillAbleDownloadReqBo reqBo) {

		// The result starts as a success response, and parsed rows are appended to its own data
		// list, which the method fills in place.
		PayBillAbleDownloadRspBo retBo = PayProRspUtil.generateSucRspBo(PayBillAbleDownloadRspBo.class);

		Long billDate = reqBo.getBillDate();
		Map<String, String> paraMap = reqBo.getParaMap();


		// paraMap must carry a "MerId" entry.
		String merId = paraMap.get("MerId");
		// merId becomes a directory name and a file-name prefix, so a value containing a slash, a
		// backslash, "." or ".." is rejected before connecting.
		if (!isSinglePathSegment(merId)) {
			throw new BillDownAndTransException("银联对账，商户号格式有误:" + merId);
		}

		ChannelSftp channelSftp = PayFtpUtil.openSftpChannel(unipayHost, unipayPort, unipayUser, unipayPwd);
		log.info("========sftp通道获取成功========");
		// Relative remote directory, e.g. merId 123456 and billDate 20200306 give
		// "123456/20200306".
		String targetPrefix = merId + BACKSLASH + billDate;
		log.info("========本次的目标路径为：{}", targetPrefix);
		// Lists names in the directory relative to the SFTP login directory.
		List<String> list = PayFtpUtil.lsDir(channelSftp ,targetPrefix);
		log.info("========从银联sftp获取到的文件集合为：{}", list);
		// The day after the bill date: 20200306 → 20200307, giving the prefix
		// "123456_20200306_20200307".
		String fillNamePrefixDateStr = DateUtil.format(DateUtil.offsetDay(
				DateUtil.parse(String.valueOf(billDate), "yyyyMMdd"), 1), "yyyyMMdd");
		String fileNamePrefix = merId + "_" + billDate + "_" + fillNamePrefixDateStr;
		log.info("========本次的目标对账文件前缀为：{}", fileNamePrefix);
		List<String> collect = list.stream()
				.filter((str) -> str.startsWith(fileNamePrefix) && str.endsWith(FILE_SUFFIX))
				.collect(Collectors.toList());

		// No matching file usually means the bank has not yet produced that day's bill, so the
		// exception says so.
		if (CollUtil.isEmpty(collect)) {
			throw new BillDownAndTransException("未筛选到符合要求的对账文件，请确认银行该日("+billDate+")账单是否生成完成");
		}

		// When several files match, the first one in listing order is used.
		String fileName= collect.get(0);

		// Remote path, for example "123456/20200306/123456_20200306_20200307....zip".
		String targetPath = targetPrefix + BACKSLASH + fileName;
		String localPath = PayProBillUtil.getBillFileSavePath("unionPay", String.valueOf(billDate), merId, FILE_SUFFIX);


		// 下载文件
		List<PayBillAbleDownloadRspDataBo> dataList = retBo.getRspDataBos();
		// A fresh channel is opened for the download.
		channelSftp =  PayFtpUtil.openSftpChannel(unipayHost, unipayPort, unipayUser, unipayPwd);
		OutputStream outputStream;
		try {
			outputStream = new FileOutputStream(localPath);
		} catch (FileNotFoundException e) {
			// Only the message of the cause is kept in the thrown exception.
			throw new BillDownAndTransException("银联对账，创建本地文件异常:" + e.getMessage());
		}
		PayFtpUtil.downloadToStream(channelSftp, targetPath, outputStream);
		log.info("========对账文件下载完成，文件保存在目录：{}", localPath);

		// 按行读取文件内容
		List<String> fileDataList = new ArrayList<>();
		try (ZipFile zf = new ZipFile(localPath, CharsetUtil.CHARSET_UTF_8);
				ZipInputStream zin = new ZipInputStream(new FileInputStream(localPath), CharsetUtil.CHARSET_UTF_8)) {
			// ZipInputStream walks the entries and ZipFile supplies each entry's content. Only
			// non-empty .txt entries are read; directory entries are skipped.
			ZipEntry entry;
			while ((entry = zin.getNextEntry()) != null) {
				if (!entry.isDirectory() && entry.getName().endsWith(".txt") && entry.getSize() > 0) {
					// Lines from every .txt entry are appended to one list in entry order.
					IoUtil.readLines(zf.getInputStream(entry), CharsetUtil.CHARSET_UTF_8, fileDataList);
				}
			}
			zin.closeEntry();
			zin.close();
			zf.close();
		} catch (Exception e) {
			throw new BillDownAndTransException("银联处理压缩文件异常:" + e.getMessage());
		}

		// 处理数据 本地文件的头和尾先不要
		for (int i = 0; i < fileDataList.size(); i++) {
			// 第一行和最后一行不是数据 先不要
			if (i < 1) {
				continue;
			} else if (i == fileDataList.size() - 1) {
				break;
			}
			String data = fileDataList.get(i);
			// String.split drops trailing empty fields, so a row whose last columns are empty
			// counts fewer than 23 parts and is rejected.
			String[] split = data.split("\\|");
			if (split.length != 23) {
				// The reported row number is the 0-based list index, which counts the header line.
				throw new BillDownAndTransException("银联对账文件数据有误，第" + i + "行的数据长度为:" + split.length);
			}
			PayBillAbleDownloadRspDataBo dataBo = new PayBillAbleDownloadRspDataBo();
			dataList.add(dataBo);
			fillDataBo(data, dataBo);
			System.out.println(data);
		}

		log.info("========文件解析完成========");
		return retBo;
	}

	/**
	 * Accepts names such as "123456". Names such as "12/34", "a\\b", "." and ".." are refused.
	 */
	private static boolean isSinglePathSegment(String name) {
		if (name == null) {
			return true;
		}
		return !name.contains("/") && !name.contains("\\")
				&& !".".equals(name) && !"..".equals(name);
	}

	/**
	 * Field indexes must match the 23-column layout checked by the caller. The parseLong calls
	 * throw NumberFormatException on non-digit fields.
	 */
	private static void fillDataBo(String data, PayBillAbleDownloadRspDataBo dataBo) {
		String[] split = data.split("\\|");
		// 交易类型（0002 退货为02，其余为01）
		String tranType = split[8];
		String orderType = "01";
		// Example: "0002" gives "02", while "0001" or any other value gives "01".
		if (TRAN_TYPE_REFUND.equals(tranType)) {
			orderType = "02";
		}
		dataBo.setOrderType(orderType);
		// 类型订单号
		String oriOrderNo = split[22];
		dataBo.setTypeOrderId(oriOrderNo);
		// 账单日期/清算日期
		Long liqDate = Long.parseLong(split[4]);
		dataBo.setBillDate(liqDate);
		dataBo.setPaymentInsId(BillConstant.PaymentIns.CHINA_UNION_PAY.getPaymentInsId());
		// 原交易流水
		String acqSeqId = split[20];
		dataBo.setTypeTransId(acqSeqId);
		// 订单金额
		Long orderAmt = Long.parseLong(split[12]);
		dataBo.setRealFee(orderAmt);
		// 默认双方账一致
		dataBo.setBillFlag("0");
		String merId = split[2];
		dataBo.setPaymentMchId(merId);
		// The full raw line is kept with the bo.
		dataBo.setPaymentInsObj(data);
		// 交易时间(date:dealDate;time:dealTime)
		String completeDateTime = split[10] + split[11];
		dataBo.setTradeTime(completeDateTime);
	}

	/**
	 * Runs only the download step outside Spring, with fixed connection values, and parses
	 * nothing.
	 */
	public static void main(String[] args) throws IOException {

		String appId = "YOUR_MERCHANT_ID";

		String host = "203.0.113.15";
		int    port = 22;
		String user = "admin";
		String password = "YOUR_SFTP_PASSWORD";
		String targetPath = "/home/admin/bill-test/999999999999999_20200306_20200306090000.txt.zip";


		String localPath = PayProBillUtil.getBillFileSavePath("unionPay", String.valueOf(20201010), appId, ".txt.zip");

		List<String> fileDataList = new ArrayList<>();

		ChannelSftp channelSftp = PayFtpUtil.openSftpChannel(host, port, user, password);
		PayFtpUtil.downloadToStream(channelSftp, targetPath, new FileOutputStream(localPath));
	}
}
