/*
 * Builds a settlement bill for one bill date from settlement transaction rows. The bill is
 * returned either as comma-separated lines in the response or as a text file uploaded to file
 * storage, with the file's URL returned. queryBill validates the request, copies its fields into a
 * query object sorted by trade time, and stamps every line with the database's current date as
 * yyyyMMdd. When a file is requested, appendHead writes a header first and resolvedData then
 * appends the data rows. Otherwise resolvedData adds each row to the response's result list, so
 * the downloadedFile flag decides both the row separator and where the output goes.
 */
package com.zenronix.payment.pay.ability.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.ability.PayProQueryBillListAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProQueryBillResultReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryBillResultRspBo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PaySettleTransMapper;
import com.zenronix.payment.pay.dao.po.PaySettleTransPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQueryBillListAbilityService")
public class PayProQueryBillListAbilityServiceImpl implements PayProQueryBillListAbilityService {

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());


    @Autowired
    private PaySettleTransMapper paySettleTransMapper;

    /**
     * Separator used between fields in both the header line and every data line, so changing it
     * changes the format that readers of the bill must parse.
     */
    private static final String FILED_SPLIT = ",";

    /**
     * 生产应用到的ocs路径
     */
    public static final String BILL_RESULT_FILE_PATH = "payCenter/billResultFiles/";


    @Autowired
    private PayMethodMapper payMethodMapper;

    @Autowired
    private FileClient fileClient;

    @PostMapping("queryBill")
    public PayProQueryBillResultRspBo queryBill(@RequestBody PayProQueryBillResultReqBo reqBo) {
        // The response starts as a success, and only the empty-result and exception paths
        // overwrite its code and description.
        PayProQueryBillResultRspBo rspBo = PayProRspUtil.generateSucRspBo(PayProQueryBillResultRspBo.class);
        // Runs before the try block, so a BusinessException from validation is not converted into
        // a 214031 response here; it propagates to the caller.
        validate(reqBo);
        // 是否下载文件
        Boolean downloadedFile = reqBo.getDownloadedFile();
        PaySettleTransPO qryPo = new PaySettleTransPO();
        // Request properties whose names match fields of the query object become filter values for
        // the mapper query.
        BeanUtils.copyProperties(reqBo, qryPo);
        qryPo.setOrderBy("t.TRADE_TIME");
        StringBuilder resultSb = new StringBuilder();
        // The stamp date comes from the database clock, not the JVM clock, and is reused for every
        // data row and for the header's time range.
        String createDate = new DateTime(payMethodMapper.getDBDate().getDate()).toString("yyyyMMdd");
        try {
            List<PaySettleTransPO> settleList = paySettleTransMapper.getList(qryPo);
            // An empty result stops here with 214031, before any header is built or any file is
            // uploaded.
            if (CollUtil.isEmpty(settleList)) {
                rspBo.setRespDesc("日期(" + reqBo.getBillDate() + ")账单下载失败，数据集为空，请确认对账是否完成");
                rspBo.setRespCode("214031");
                return rspBo;
            }
            // Only file output gets the header, so list output contains data rows alone.
            if (downloadedFile) {
                appendHead(resultSb, createDate, settleList.size(), rspBo);
            }
            resolvedData(settleList, resultSb, createDate, rspBo, reqBo);
            // 下载文件的话，需要将文件上传至ocs，并返回文件的URL;如果是去掉下载，则返回文件数据
            if (downloadedFile) {
                String busiCode = reqBo.getBusiCode();
                // For example, busiCode "B01" gives "<billDate>-B01.data"; when busiCode is empty,
                // the merchantId takes its place.
                String fileName = reqBo.getBillDate() + "-"
                        + (StrUtil.isEmpty(busiCode) ? reqBo.getMerchantId() : busiCode)
                        + ".data";
                // The bill text is encoded as UTF-8 bytes and uploaded from memory.
                InputStream inputStream = new ByteArrayInputStream(resultSb.toString().getBytes(StandardCharsets.UTF_8));
                String uploadResult = fileClient.uploadFileByInputStream(
                        BILL_RESULT_FILE_PATH, fileName, inputStream);
                rspBo.setDownloadUrl(uploadResult);
            }
        } catch (Exception e) {
            // Any failure in the query, the formatting or the upload is logged and reported as
            // 214031 with the exception message. In list mode, rows added before the failure stay
            // in the result list.
            LOGGER.error("对账数据查询异常：" + e.getMessage(), e);
            rspBo.setRespDesc("对账数据查询异常：" + e.getMessage());
            rspBo.setRespCode("214031");
        }
        return rspBo;
    }


    /**
     * 前提参数必须是已经进行过校验的
     */
    private void resolvedData(List<PaySettleTransPO> settleList, StringBuilder resultSb,
                              String createDate, PayProQueryBillResultRspBo rspBo, PayProQueryBillResultReqBo reqBo) {
        // Each row has 17 fields in a fixed order, joined by 16 separators. Fields passed through
        // convertNullString become empty when they are null, empty or "null". The other fields are
        // appended directly, so a null value among them appears as the text "null".
        if (!CollUtil.isEmpty(settleList)) {
            int listSize = settleList.size();
            for (int i = 0; i < listSize; i++) {
                PaySettleTransPO trans = settleList.get(i);
                StringBuilder innerSb = new StringBuilder();
                innerSb.append(createDate);
                innerSb.append(FILED_SPLIT);
                innerSb.append(trans.getOrderId());
                innerSb.append(FILED_SPLIT);
                innerSb.append(trans.getBusiId());
                innerSb.append(FILED_SPLIT);
                innerSb.append(convertNullString(trans.getOrderType()));
                innerSb.append(FILED_SPLIT);
                innerSb.append(trans.getPayMethod());
                innerSb.append(FILED_SPLIT);
                innerSb.append(trans.getOutOrderId());
                innerSb.append(FILED_SPLIT);
                innerSb.append(trans.getRealFee());
                innerSb.append(FILED_SPLIT);
                innerSb.append(convertNullString(trans.getRefundNo()));
                innerSb.append(FILED_SPLIT);
                innerSb.append(convertNullString(trans.getProvinceId()));
                innerSb.append(FILED_SPLIT);
                innerSb.append(convertNullString(trans.getCityId()));
                innerSb.append(FILED_SPLIT);
                innerSb.append(convertNullString(trans.getDistrictId()));
                innerSb.append(FILED_SPLIT);
                innerSb.append(convertNullString(trans.getChannelId()));
                innerSb.append(FILED_SPLIT);
                innerSb.append(convertNullString(trans.getCreateOperId()));
                innerSb.append(FILED_SPLIT);
                innerSb.append(convertNullString(trans.getTradeTime()));
                innerSb.append(FILED_SPLIT);
                innerSb.append(trans.getMerchantId());
                innerSb.append(FILED_SPLIT);
                innerSb.append(convertNullString(trans.getUserAccount()));
                innerSb.append(FILED_SPLIT);
                innerSb.append(convertNullString(trans.getUserMobile()));
                // In file mode, rows are separated by newlines with none after the last row, so 3
                // rows give 2 newlines and the file ends without a trailing newline.
                if (i != listSize - 1 && reqBo.getDownloadedFile()) {
                    // 最后一行不添加换行符
                    innerSb.append("\n");
                }
                if (reqBo.getDownloadedFile()) {
                    resultSb.append(innerSb.toString());
                } else {
                    // In list mode, each row becomes its own element, with no newline.
                    rspBo.getResultData().add(innerSb.toString());
                }
            }
        }
    }

    /**
     * Writes the header line "0,<row count>,<date>000000,<date>235959,1", then the response's
     * headDesc on its own line, then a divider line. For 3 rows this gives
     * "0,3,<date>000000,<date>235959,1".
     */
    private void appendHead(StringBuilder sb, String createDate, int size, PayProQueryBillResultRspBo rspBo) {
        sb.append(0);
        sb.append(FILED_SPLIT);
        sb.append(size);
        sb.append(FILED_SPLIT);
        sb.append(createDate).append("000000");
        sb.append(FILED_SPLIT);
        sb.append(createDate).append("235959");
        sb.append(FILED_SPLIT);
        sb.append(1);
        sb.append("\n");
        sb.append(rspBo.getHeadDesc());
        sb.append("\n");
        sb.append("-------------------------------------------------data begin----------------------------------------------");
        sb.append("\n");
    }


    /**
     * Returns "" for null, empty or a value that trims to "null", so " null " gives "". Any other
     * value is returned untrimmed, so " abc " stays " abc ".
     */
    private String convertNullString(String value) {
        if (StringUtils.isEmpty(value)) {
            return "";
        } else {
            if ("null".equals(value.trim())) {
                return "";
            }
            return value;
        }
    }

    /**
     * Maps null to "0" and any other value to its decimal text.
     */
    private String convertNullLong(Long value) {

        if (null == value) {
            return "0";
        } else {
            return value.toString();
        }

    }


    /**
     * A null request, a billDate that is null or 0, or a request without both a non-empty busiCode
     * and a merchantId each fail with code 218010. Either one of busiCode or merchantId is enough
     * to pass.
     */
    private void validate(PayProQueryBillResultReqBo reqBo) {
        if (reqBo == null) {
            throw new BusinessException("218010", "入参对象不能为空");
        }
        if (reqBo.getBillDate() == null || reqBo.getBillDate() == 0) {
            throw new BusinessException("218010", "入参对象属性[billDate]不能为空");
        }

        if (StrUtil.isEmpty(reqBo.getBusiCode()) && reqBo.getMerchantId() == null) {
            throw new BusinessException("218010", "入参对象属性[busiCode]和[merchantId]不能同时为空");
        }
    }
}
