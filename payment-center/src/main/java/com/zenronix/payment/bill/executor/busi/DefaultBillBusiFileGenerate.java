/*
 * Writes one page of business transactions to a fresh local file under the directory from
 * BillFileManager, as UTF-8 comma-separated text. The file holds a header line, then one line per
 * transaction, each ending in "\n". The text is flushed and the output closed before an input
 * stream is opened on the same file and returned. The file stays on disk, and the caller must
 * close the returned stream.
 */
package com.zenronix.payment.bill.executor.busi;

import com.zenronix.payment.bill.able.BillBusiFileGenerateAble;
import com.zenronix.payment.bill.able.BillBusiFileGenerateInfo;
import com.zenronix.payment.bill.able.BillBusiTransInfo;
import com.zenronix.payment.bill.constant.BillFileManager;
import com.zenronix.payment.bill.util.DateUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class DefaultBillBusiFileGenerate implements BillBusiFileGenerateAble {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final String FILED_SEPARATOR = ",";
    private static final String FILE_LOCAL_PATH = "upload";
    private static final String FILE_CHARSET = "UTF-8";
    private static final String CHANGE_LINE = "\n";

    @Override
    public FileInputStream generateFile(BillBusiFileGenerateInfo info) throws Exception {
        String busiSysSavePath = BillFileManager.getBusiSysSavePath();
        File dir = new File(busiSysSavePath);
        // mkdirs also creates any missing parent directories.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File billFile = new File(dir, info.getFileName());
        // The old file is deleted and a new one created, so the append-mode stream below starts
        // writing into an empty file.
        if (billFile.exists()) {
            billFile.delete();
        }
        billFile.createNewFile();

        logger.debug("创建临时文件：{}", billFile.getAbsolutePath());

        FileOutputStream fos = new FileOutputStream(billFile, true);
        try {
        OutputStreamWriter osw = new OutputStreamWriter(fos,FILE_CHARSET);
        BufferedWriter writer = new BufferedWriter(osw);
        writer.write(getFileHead(info));
        writer.write(CHANGE_LINE);
        StringBuffer row = new StringBuffer();
         // The first column of every row is the generation day, not the bill date.
         String createDate =DateUtil.DateToStryyyyMMdd(new Date());
        List<BillBusiTransInfo> transList = info.getTransInfoList();
        // An empty list yields a file with only the header, whose count field is 0.
        for (BillBusiTransInfo trans : transList) {
            writer.write(getFileBody(trans, row, createDate));
            writer.write(CHANGE_LINE);
            // getFileBody appends to the shared buffer, so it must be cleared after each row or
            // rows would pile up.
            row.delete(0,row.length());
        }
        // Closing the buffered writer flushes pending text before the file is reopened for
        // reading; closing fos again in finally has no further effect.
        writer.close();
        osw.close();
        fos.close();
        } finally {
            fos.close();
        }
        return  new FileInputStream(billFile);

    }

    /**
     * Produces 19 comma-separated fields in a fixed order. Fields written without a convert helper
     * appear as the text "null" when their value is null, since StringBuffer.append does that. No
     * quoting is applied.
     */
    private String getFileBody(BillBusiTransInfo trans, StringBuffer row,String createDate) {
        row.append(createDate);//创建日期
        row.append(FILED_SEPARATOR);
        row.append(trans.getOrderId());//订单号
        row.append(FILED_SEPARATOR);
        row.append(trans.getBusiId());//业务系统ID
        row.append(FILED_SEPARATOR);
        row.append(this.convertNullString(trans.getOrderType()));//订单类型
        row.append(FILED_SEPARATOR);
        row.append(trans.getPayMethod()); //支付方式
        row.append(FILED_SEPARATOR);
        row.append(trans.getOutOrderId());//业务流水号
        row.append(FILED_SEPARATOR);
        row.append(trans.getTotalFee());//支付金额
        row.append(FILED_SEPARATOR);
        row.append(trans.getRealFee());//支付实收金额
        row.append(FILED_SEPARATOR);
        row.append(convertNullLong(trans.getDiscountFee()));//优惠金额
        row.append(FILED_SEPARATOR);
        row.append(this.convertNullString(trans.getRefundNo()));// 退款流水（退单号）
        row.append(FILED_SEPARATOR);
        row.append(this.convertNullString(trans.getProvinceId()));// 省份编号
        row.append(FILED_SEPARATOR);
        row.append(this.convertNullString(trans.getCityId()));// 省市编号
        row.append(FILED_SEPARATOR);
        row.append(this.convertNullString(trans.getDistrictId()));// 地区编号
        row.append(FILED_SEPARATOR);
        row.append(this.convertNullString(trans.getChannelId()));// 渠道ID
        row.append(FILED_SEPARATOR);
        row.append(this.convertNullString(trans.getCreateOperId()));// 业务操作提供者Id
        row.append(FILED_SEPARATOR);
        row.append(this.convertNullString(trans.getTradeTime()));// 完成时间
        row.append(FILED_SEPARATOR);
        row.append(trans.getMerchantId()); //商户号
        row.append(FILED_SEPARATOR);
        row.append(this.convertNullString(trans.getUserAccount())); //用户账号
        row.append(FILED_SEPARATOR);
        row.append(this.convertNullString(trans.getUserMobile())); //用户手机号

        return row.toString();
    }

    /**
     * For example, item 0 with 3 rows, bill date D and 1 file gives "0,3,D000000,D235959,1". The
     * item number is written exactly as passed in, and the executor numbers from 0.
     */
    private String getFileHead(BillBusiFileGenerateInfo info) {
        StringBuffer fileHead =new StringBuffer();
        fileHead.append(info.getItemFileNo());//第几个文件
        fileHead.append(FILED_SEPARATOR);
        fileHead.append(info.getTransInfoList().size());//总记录数
        fileHead.append(FILED_SEPARATOR);
        fileHead.append(info.getBillDate());//查询开始时间
        fileHead.append("000000");
        fileHead.append(FILED_SEPARATOR);
        fileHead.append(info.getBillDate());//查询结束时间
        fileHead.append("235959");
        fileHead.append(FILED_SEPARATOR);
        fileHead.append(info.getCountFileNo());//总文件数量
        return fileHead.toString();
    }


    /**
     * Null, "" and the literal "null", even with spaces around it, all become an empty field. A
     * string of only spaces is kept as is.
     */
    private String convertNullString(String value){
        if(StringUtils.isEmpty(value)){
            return "";
        }else if("null".equals(value.trim())){
            return "";
        }
        return value;
    }


    /**
     * @Description 将null的转换为"0"
     * @Param value
     * @return java.lang.String
     **/
    private String convertNullLong(Long value){
        // A null amount is written as 0, so the discount column always holds a number.
        if(null == value ){
            return "0";
        }
        return value.toString();
    }

}
