/*
 * Builds the daily reconciliation files for one access mode. It counts the day's settlement
 * transactions and splits them into files of at most 100000 rows. Each file gets a header line and
 * one comma-separated line per transaction, may be uploaded, and is recorded in the bill-file
 * table. generateBatchCheckBillFile drives the loop: getFileName names each file, queryDataList
 * fetches its page of rows, and processFile writes and registers it. All pages share the query
 * object built in generateBatchCheckBillFile, and queryDataList adds its sort order.
 */
package com.zenronix.payment.bill.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.file.FileProcessing;
import com.zenronix.payment.bill.busi.CheckBillFileService;
import com.zenronix.payment.bill.busi.PaymentInsIdBusiService;
import com.zenronix.payment.bill.busi.bo.RspInfoBO;
import com.zenronix.payment.bill.comb.bo.BillCompareCreateFileReqBO;
import com.zenronix.payment.bill.comb.bo.BillCompareCreateFileRsqBO;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.BusiCashierRelMapper;
import com.zenronix.payment.pay.dao.PaySettleBillFileMapper;
import com.zenronix.payment.pay.dao.PaySettleTransMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.PaySettleBillFilePO;
import com.zenronix.payment.pay.dao.po.PaySettleTransPO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("checkBillFileService")
public class CheckBillFileServiceImpl implements CheckBillFileService {

    private static final Logger log = LoggerFactory.getLogger(CheckBillFileServiceImpl.class);

    /**
     * Upload switch read from configuration; only the value "1" makes processFile send the
     * generated file to object storage.
     */
    @Value("${ability_switch}")
    private String abilitySwitch;

    private static final String servcieType = "1";

    /**
     * Maximum rows per file; it is also the page size in queryDataList and the step between page
     * offsets.
     */
    private static final int splitSize = 100000;// 拆分规则，大于多少笔就拆分文件

    private int qryOffset = 0;// 从哪一行开始查询

    private static final String fileCharset = "UTF-8";// 生成文件的文件编码

    /**
     * A relative directory, so files land under the process working directory; processFile creates
     * it with mkdir, which makes only one level.
     */
    private static String fileLocalPath = "upload";

    private static String separatorCom = ",";

    private static String changeLine = "\n";// 换行符

    @Autowired
	private BusiCashierRelMapper busiCashierRelMapper;
	
	@Autowired
	private PaySettleTransMapper paySettleTransMapper;
	
	@Autowired
	private PaySettleBillFileMapper paySettleBillFileMapper;
	
	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;

	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;

    @Autowired
    private PaymentInsIdBusiService paymentInsIdBusiService;

	/**
	 * Loads the access systems whose state is "1" and walks them, skipping entries whose busiCode
	 * is empty or the text "null". It then answers with code "0000" and "成功" whatever the list
	 * holds.
	 */
	public RspInfoBO generateCheckBillFile() {
		RspInfoBO rspInfoBO = new RspInfoBO();
		log.info("开始生成每天各接入系统，接入方式的对账文件!");
		BusiSystemInfoPO busiSystemInfo = new BusiSystemInfoPO();
		busiSystemInfo.setState("1");
		List<BusiSystemInfoPO> busiSystemInfoList = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfo);
		// 处理业务
		for(BusiSystemInfoPO systemInfo : busiSystemInfoList){
			if(StringUtils.isEmpty(systemInfo.getBusiCode()) || "null".equals(systemInfo.getBusiCode().trim())){
				continue;
			}
		}
		rspInfoBO.setRespCode("0000");
		rspInfoBO.setRespDesc("成功");
		return rspInfoBO;
	}

	/**
	 * 生成某天某接入系统（byBusicode）某接入方式（byBusiid）的对账文件 <br>
	 * busiCode,billDate，提交进来
	 */
	@Override
	public BillCompareCreateFileRsqBO generateBatchCheckBillFile(BillCompareCreateFileReqBO reqBO) {
		log.info("开始生成接入系统busi_id[{}],busi_code[{}]的对账文件!", reqBO.getBusiId(), reqBO.getBusiCode());
		BillCompareCreateFileRsqBO rsp = new BillCompareCreateFileRsqBO();
		BillCompareCreateFileRsqBO fileRsp = new BillCompareCreateFileRsqBO();
		PaySettleTransPO paySettleTransPO = new PaySettleTransPO();
		// 查询参数
		paySettleTransPO.setBusiId(reqBO.getBusiId());// 根据接入方式
		
		// 获取需要生成对账文件的日期
		long billDate = reqBO.getBillDate();
		paySettleTransPO.setBillDate(billDate);

		double page = 0l;
		String fName = "";
		try {
			// A failed count, like any other exception here, is printed and rethrown as a
			// BusinessException so the caller sees a single error code.
			int totalCount = paySettleTransMapper.getCheckBy(paySettleTransPO);
			
			// The file count is totalCount divided by splitSize, rounded up. For 250000 rows, 2.5
			// > 2 gives 3 files; 200000 gives 2.0, which is not > 2, so 2 files; 0 gives 0, which
			// the next line raises to 1, so an empty day still yields one file holding only a
			// header.
			page = totalCount / (double) splitSize > totalCount / splitSize ? (totalCount / splitSize + 1)
					: (totalCount / splitSize);
			page = page == 0 ? 1 : page;// 至少需要调用一次
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","查询系统账单记录数量失败");
		}

		// File i starts at row splitSize*i, so the pages read offsets 0, 100000, 200000 and so on;
		// endRow becomes the next start.
		int startRow = 0;
		for (int i = 0; i < page; i++) {
			int endRow = splitSize * (i + 1);
			// The name is built from busiCode while the query filters on busiId; the loop index
			// gives each file a sequence number starting at 0.
			fName = getFileName(paySettleTransPO.getBillDate(), reqBO.getBusiCode(), i);
			// 根据总页数循环生成多少个文件，如果超过每个文件限制的最大笔数，则另生成一个文件
			fileRsp = processFile(paySettleTransPO,fName,startRow, i, (int) page);

			startRow = endRow;
		}
		// Only the record id of the last file processed is returned, because fileRsp is replaced
		// on every pass.
		rsp.setId(fileRsp.getId());
		return rsp;
	}
	

    /**
     * 根据条件进行分页查询数据并生成对账文件
     * @param paySettleTransPO
     * @param fName
     * @param startRow
     * @param no
     * @param page 
     * @return
     */
	private BillCompareCreateFileRsqBO processFile(PaySettleTransPO paySettleTransPO,String fName,int startRow,int no, int page) {
		
		BillCompareCreateFileRsqBO rsp = new BillCompareCreateFileRsqBO();
		try {
			File file = new File(fileLocalPath);
			if (!file.exists()) {
				file.mkdir();
			}
			
			// Any file of the same name is deleted and a new empty one created, so rerunning a day
			// replaces the file instead of appending to it, even though the stream opens in append
			// mode.
			File f = new File(file, fName);
			if(f.exists()) {
				f.delete();
			}
			
			f.createNewFile();
			try (FileOutputStream fos = new FileOutputStream(f, true);
			OutputStreamWriter osw = new OutputStreamWriter(fos, fileCharset);
			BufferedWriter bw = new BufferedWriter(osw)) {

			// The query runs after the file is created, so if it fails the new empty file stays on
			// disk and the error surfaces as the wrapped BusinessException below.
			List<PaySettleTransPO> resultList = queryDataList(paySettleTransPO, startRow);
			StringBuffer records = new StringBuffer();
			// Header fields, comma-separated: zero-based file number, rows in this file, begin
			// time, end time and total file count. For example, the second of three full files
			// reads "1,100000,<day>000000,<day>235959,3".
			StringBuffer fileHead = new StringBuffer();
			// 文件头部
			fileHead.append(no);
			fileHead.append(separatorCom);
			fileHead.append(resultList.size());
			fileHead.append(separatorCom);
			String beginTime = "";
			String endTime = "";
			// Rows arrive sorted by trade time, so the first and last rows give the earliest and
			// latest trade day; substring(0,8) needs a tradeTime of at least 8 characters. With no
			// rows, both ends fall back to the bill date.
			if (!resultList.isEmpty()) {
				beginTime = resultList.get(0).getTradeTime().substring(0,8);
				endTime = resultList.get(resultList.size()-1).getTradeTime().substring(0,8);
				
			} else {
				beginTime=paySettleTransPO.getBillDate()+"";
				endTime=paySettleTransPO.getBillDate()+"";
			}
			
			fileHead.append(beginTime+"000000");
			fileHead.append(separatorCom);
			fileHead.append(endTime+"235959");
			fileHead.append(separatorCom);
			fileHead.append(page);
			// 先把文件头写进文件里
			bw.write(fileHead.toString());
			// 换行符
			bw.write(changeLine);

			// Each transaction becomes one line of 19 comma-separated fields in a fixed order. The
			// first field is the day of generation, taken from the current clock, not the bill
			// date, so rerunning on a later day changes it.
			for (PaySettleTransPO paySettleTrans : resultList) {
				// 记录数据列
				records.append(new DateTime().toString("yyyyMMdd"));
	            records.append(separatorCom);
	            records.append(paySettleTrans.getOrderId());
	            records.append(separatorCom);
	            records.append(paySettleTrans.getBusiId());
	            records.append(separatorCom);
				// Optional text fields that are empty or hold the literal text "null" are written
				// as an empty column, so the column count stays fixed.
				records.append(!StringUtils.isEmpty(paySettleTrans.getOrderType()) && !"null".equals(paySettleTrans.getOrderType().trim()) ? paySettleTrans.getOrderType() : "");
	            records.append(separatorCom);
				records.append(paySettleTrans.getPayMethod());
	            records.append(separatorCom);
				records.append(paySettleTrans.getOutOrderId());
	            records.append(separatorCom);
				records.append(paySettleTrans.getTotalFee());
	            records.append(separatorCom);
				records.append(paySettleTrans.getRealFee());
	            records.append(separatorCom);
				// A null discount fee becomes an empty column; the other fee fields are appended
				// as they are.
				records.append(paySettleTrans.getDiscountFee()==null?"":paySettleTrans.getDiscountFee());
	            records.append(separatorCom);
	            records.append(!StringUtils.isEmpty(paySettleTrans.getRefundNo()) && !"null".equals(paySettleTrans.getRefundNo().trim()) ? paySettleTrans.getRefundNo() : "");
				records.append(separatorCom);
				records.append(!StringUtils.isEmpty(paySettleTrans.getProvinceId()) && !"null".equals(paySettleTrans.getProvinceId().trim()) ? paySettleTrans.getProvinceId() : "");
				records.append(separatorCom);
				records.append(!StringUtils.isEmpty(paySettleTrans.getCityId()) && !"null".equals(paySettleTrans.getCityId().trim()) ? paySettleTrans.getCityId() : "");
				records.append(separatorCom);
				records.append(!StringUtils.isEmpty(paySettleTrans.getDistrictId()) && !"null".equals(paySettleTrans.getDistrictId().trim()) ? paySettleTrans.getDistrictId() : "");
				records.append(separatorCom);
	            records.append(!StringUtils.isEmpty(paySettleTrans.getChannelId()) && !"null".equals(paySettleTrans.getChannelId().trim()) ? paySettleTrans.getChannelId() : "");
				records.append(separatorCom);
	            records.append(!StringUtils.isEmpty(paySettleTrans.getCreateOperId()) && !"null".equals(paySettleTrans.getCreateOperId().trim()) ? paySettleTrans.getCreateOperId() : "");
	            records.append(separatorCom);
	            records.append(!StringUtils.isEmpty(paySettleTrans.getTradeTime()) && !"null".equals(paySettleTrans.getTradeTime()) ? paySettleTrans.getTradeTime() : "");
	            records.append(separatorCom);
				records.append(StringUtils.isEmpty(paySettleTrans.getMerchantId()+"")?"":paySettleTrans.getMerchantId());
				records.append(separatorCom);
				records.append(StringUtils.isEmpty(paySettleTrans.getUserAccount())?"":paySettleTrans.getUserAccount());
				records.append(separatorCom);
				records.append(StringUtils.isEmpty(paySettleTrans.getUserMobile())?"":paySettleTrans.getUserMobile());		
				// The one buffer is reused for every row, so each line is written, ended with
				// "\n", and the buffer then cleared; otherwise each line would repeat all earlier
				// rows.
				bw.write(records.toString());
				bw.write(changeLine);
				// delete掉上一行内容
				records.delete(0, records.length());
			}
			bw.close();
			osw.close();
			fos.close();
			}
			if(!f.exists()){
				log.warn("no file, maybe no record");
				rsp.setRespDesc("no file, maybe no record");
			}else{
				
				// 3 还要把生成的文件放到它指定的位置
				if(abilitySwitch.equals("1")) {
					// The file goes to the "OSS_LIQUIDATION_PAY" location; the FTP step follows
					// only when ftpSwitch allows it.
					FileProcessing.uploadFileToOss(f.getPath(), "OSS_LIQUIDATION_PAY");
					
					// 4 文件ftp传输（若不需要FTP传输，则关闭改开关）
					boolean ftpFlag = ftpSwitch();
					if(ftpFlag){
						FileProcessing.upLoadFile(f,"","",false);
					}
				}
				// 5 对账文件表入库
				// 根据生成文件的名字查询文件库，如果有记录，则更新上传时间
				PaySettleBillFilePO paySettleBillFile = new PaySettleBillFilePO();
				// The bill-file record is looked up by busiId, file name and bill date. A match
				// only has its upload time updated; otherwise a new row is inserted with upload
				// flag "1". Either way the record id goes into the response, and zero affected
				// rows raises a BusinessException.
				paySettleBillFile.setBusiId(paySettleTransPO.getBusiId());
				paySettleBillFile.setFileName(fName);
				paySettleBillFile.setBillDate(paySettleTransPO.getBillDate());
				List<PaySettleBillFilePO> list = paySettleBillFileMapper.getList(paySettleBillFile);
				// Both create and upload times use the database's current time, not the JVM clock.
				Date dbDate = queryDBDateBusiService.getDBDate();
				if(list!=null && !list.isEmpty()){
					PaySettleBillFilePO updatePo = list.get(0);
					updatePo.setUploadTime(dbDate);
                    int updateById = paySettleBillFileMapper.updateById(updatePo);
					rsp.setId(updatePo.getId());
					if (updateById < 1) {
                        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","更新数据失败！");
                    }
				} else {
					// 否则插入记录
					paySettleBillFile.setCreateTime(dbDate);
					paySettleBillFile.setUploadFlag("1");
					paySettleBillFile.setRemark("对账文件上传");
					int result = paySettleBillFileMapper.insert(paySettleBillFile);
					rsp.setId(paySettleBillFile.getId());
					if (result < 1) {
                        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","新增数据失败！");
                    }
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A BusinessException from the record step passes through unchanged; any other
			// failure, including I/O, becomes the generic "生成对账文件失败" error.
			if (e instanceof BusinessException) {
				throw (BusinessException) e;
			}
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","生成对账文件失败");
		}
		
		return rsp;
	}

	// 分页查询
	private List<PaySettleTransPO> queryDataList(PaySettleTransPO paySettleTransPO, int startRow) {
		log.debug("开始分页查询start...");
		Page<PaySettleTransPO> page = new Page<>();
		// Limit and offset page through the day's rows splitSize at a time.
		page.setLimit(splitSize);
		page.setOffset(startRow);
		// Ordering by TRADE_TIME and then ID gives each row a fixed position, so consecutive pages
		// neither overlap nor skip rows as long as the data stays unchanged between queries. The
		// sort is set on the shared query object and stays set for later pages.
		paySettleTransPO.setOrderBy("t.TRADE_TIME, t.ID");
		List<PaySettleTransPO> list = paySettleTransMapper.getListPage(page, paySettleTransPO);
		log.debug("开始分页查询end...");
		return list;
	}
	
	/**
	 * The name joins, with underscores, the bill date, the last four characters of the code passed
	 * in, "checkBillFile", "D400" and the four-digit file number, then adds ".REQ". For example,
	 * code "ABCDEF" and fileNo 3 give "<billDate>_CDEF_checkBillFile_D400_0003.REQ". Codes of four
	 * or fewer characters are kept whole.
	 */
	private static String getFileName(Long billDate,String busiId,int fileNo) {

        String fileName = "";
        // 文件名格式：
        fileName = "yyyymmdd_系统4位_checkBillFile_序列号4位";
        String pattern = "0000";
        // The pattern "0000" pads to at least four digits; numbers from 10000 up print in full.
        DecimalFormat df = new DecimalFormat(pattern);
        String squStr = df.format(fileNo);
        // 取最后4位
        if(busiId.length() > 4){
            busiId = busiId.substring(busiId.length()-4);
        }

        fileName = billDate.toString() + "_" + busiId + "_" + "checkBillFile" + "_" + "D400" + "_"+ squStr + ".REQ";

        return fileName;
    }


	/**
	 * 文件传输是否需要开关
	 * @return flag
	 */
	private boolean ftpSwitch(){
		// Returns a fixed false, so processFile never performs the FTP step.
		return false;
	}
}
