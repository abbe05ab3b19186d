/*
 * Downloads one merchant's daily bill from a configured HTTP endpoint, saves the raw response to a
 * local file and later loads it into storage. doDown runs three steps in order: getPayParam picks
 * the merchant's parameters, downBillFile fetches and saves the bill, and readBillFile opens a
 * stream on the saved file. doTrans must come after doDown, because it reads and closes the stream
 * that readBillFile left open. doDownAndTransClean removes any earlier records for the same bill
 * date and merchant, so a rerun does not duplicate data.
 */
package com.zenronix.payment.bill.support.cebpay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.able.BillDownAndTransAble;
import com.zenronix.payment.bill.able.BillFile;
import com.zenronix.payment.bill.able.BillFileInfo;
import com.zenronix.payment.bill.busi.BillPaymentParamQueryBusiService;
import com.zenronix.payment.bill.busi.BillPaymentTransRemoveBusiService;
import com.zenronix.payment.bill.busi.bo.BillCebPayParam;
import com.zenronix.payment.bill.busi.bo.BillPaymentTransRemoveBusiReqBO;
import com.zenronix.payment.bill.comb.BillCebPayTransInputCombService;
import com.zenronix.payment.bill.comb.bo.BillCebPayTransInputCombReqBo;
import com.zenronix.payment.bill.constant.BillFileManager;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.support.cebpay.bo.CebPayResultNativeBo;
import com.zenronix.payment.bill.util.BillPropertiesVo;
import com.zenronix.payment.bill.util.HttpUtils;
import com.zenronix.payment.bill.util.HttpUtilsRspBo;
import com.zenronix.payment.pay.LoggerProUtils;
import com.zenronix.payment.pay.busi.TransCebPayBusiService;
import com.zenronix.payment.pay.busi.bo.TransCebPayBusiServiceReqBo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

/**
 * 广大银行入账下载服务
 **/
@Service("billCEBPayDownAndTrans")
public class BillCebPayDownAndTrans implements BillDownAndTransAble {

    private static final Logger LOG = LoggerFactory.getLogger(BillCebPayDownAndTrans.class);

    /**
     * Prefix for the debug message in doDown and for the read-error messages in doTrans.
     */
    private static final String SERVICE_NAME = "广大银行账单下载/入库服务";

    @Autowired
    private BillPropertiesVo billPropertiesVo;
    @Autowired
    private BillPaymentParamQueryBusiService billPaymentParamQueryBusiService;
    @Autowired
    private BillCebPayTransInputCombService billCebPayTransInputCombService;
    @Autowired
    private BillPaymentTransRemoveBusiService billPaymentTransRemoveBusiService;
    @Autowired
    private TransCebPayBusiService transCebPayBusiService;

    /**
     * 根据请求参数下载文件，并转换成文件流。 返回对象为文件流信息及入参合并
     */
    @Override
    public BillFileInfo doDown(BillExecuteRequest request) throws BillDownAndTransException {
        LoggerProUtils.debug(LOG, SERVICE_NAME + " -> 账单下载入参：" + JSON.toJSONString(request));
        //获取与入参的渠道流水商户编号相同的参数
        BillCebPayParam payParam = getPayParam(request);
        //下载广大文件并返回对应文件路径
        String filePath = downBillFile(request, payParam);
        //合并入参与返回参数至结果对象
        return readBillFile(request, filePath);
    }

    /**
     * Returns the request together with a one-element file list. The FileInputStream is
     * deliberately left open here, because doTrans reads it and closes it.
     */
    private BillFileInfo readBillFile(BillExecuteRequest request, String filePath) {
        BillFileInfo billFileInfo = new BillFileInfo();
        billFileInfo.setBillExecuteRequest(request);
        List<BillFile> billFileList = new ArrayList<>(1);
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            LOG.error("光大银行账单文件读取时未发现写入的文件(难道被删了？)");
            // A missing file becomes a BillDownAndTransException, so callers handle a single
            // exception type.
            throw new BillDownAndTransException("光大银行账单文件读取时未发现写入的文件(难道被删了？)");
        }
        BillFile billFile = new BillFile();
        billFile.setInputStream(inputStream);
        String sepa = File.separator;
        // Keeps only the last path segment, e.g. ".../cebPay/M001-20161011.data" gives
        // "M001-20161011.data".
        String fileName = filePath.substring(filePath.lastIndexOf(sepa) + 1, filePath.length());
        billFile.setFileName(fileName);
        billFileList.add(billFile);
        billFileInfo.setBillFileList(billFileList);
        return billFileInfo;
    }

    private String downBillFile(BillExecuteRequest request, BillCebPayParam payParam) {

        String merId = payParam.getMerid();
        String dateStr = convertLongDateToString(request.getBillDate());//填入的时间格式必须是：yyyy-mm-dd。
        // The signature is the upper-case hex MD5 of the key followed by the merchant id (key "k",
        // merid "m" hashes "km"). getBytes() uses the platform default charset.
        String sign = DigestUtils.md5DigestAsHex((payParam.getKey() + merId).getBytes()).toUpperCase();
        //合并url并获取响应结果
        String cebBillUrl = billPropertiesVo.getCebBillUrl();
        LOG.info("从配置文件获取到的光大银行账单请求地址为：" + cebBillUrl);
        // Produces, for example, base?merid=M001&today=2016-10-11&sign=ABC…; the parameter values
        // are appended without URL encoding.
        String url = cebBillUrl + "?merid=" + merId + "&today=" + dateStr + "&sign=" + sign;
        HttpUtilsRspBo httpUtilsRspBo = HttpUtils.sendGet(url);
        //判断响应编码
        if (!"0000".equals(httpUtilsRspBo.getRespCode())) {
            LOG.error("光大银行账单下载错误：" + httpUtilsRspBo.getRespDesc());
            throw new BillDownAndTransException("光大银行账单下载错误：" + httpUtilsRspBo.getRespDesc());
        } else {
            String result = httpUtilsRspBo.getResult();
            //判断data内字段
            Map<String, String> map = JSONObject.parseObject(result, HashMap.class);
            String data = "data";
            if (map.get(data) == null) {
                String errorInfo = map.get("info");
                LOG.error("光大银行账单下载返回错误：" + errorInfo + ",status=" + map.get("status"));
                throw new BillDownAndTransException("光大银行账单下载返回错误：" + errorInfo + ",status=" + map.get("status"));
            }
            //存到文件中
            String filePath = getFilePath(request, payParam);
            File file = createFileByPath(filePath);
            try (FileWriter fw = new FileWriter(file);
                 BufferedWriter out = new BufferedWriter(fw)) {
                // The whole response body is saved, not only its "data" part, since doTrans parses
                // the complete body into CebPayResultNativeBo.
                out.write(result);
            } catch (IOException e) {
                LOG.error("光大银行保存到文件异常：" + e.getMessage());
                throw new BillDownAndTransException("光大银行保存到文件异常：" + e.getMessage(), e);
            }
            return file.getAbsolutePath();
        }
    }

    /**
     * 根据文件路径创建文件
     */
    private File createFileByPath(String filePath) {
        // Recreates the file empty so that stale content from an earlier run is dropped. Parent
        // directories are created only when the file did not already exist.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        } else if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            // createNewFile fails with an IOException if the directory is missing or unwritable;
            // that case is rethrown as a BillDownAndTransException.
            file.createNewFile();
        } catch (IOException e) {
            LOG.error("光大银行保存到文件异常（创建文件时）：" + e.getMessage());
            throw new BillDownAndTransException("光大银行保存到文件异常（创建文件时）：" + e.getMessage(), e);
        }
        return file;
    }

    /**
     * 根据商户号与时间确认文件存储绝对路径
     */
    private String getFilePath(BillExecuteRequest request, BillCebPayParam payParam) {
        String sepa = File.separator;//本机分隔符
        // The save path is joined without an added separator, so it must end with one. The result
        // is savePath + "cebPay/" + merid + "-" + billDate + ".data", e.g. "M001-20161011.data".
        String tempDir = BillFileManager.getMerchantSavePath();
        tempDir = tempDir + "cebPay" + sepa;

        // 16 is only the initial capacity; the builder grows as the path is appended.
        StringBuilder filePath = new StringBuilder(16);
        filePath.append(tempDir);
        filePath.append(payParam.getMerid());
        filePath.append("-");
        filePath.append(request.getBillDate());
        filePath.append(".data");
        return filePath.toString();
    }

    /**
     * 将如 20161011 类似格式的日期转换成 2016-10-11
     *
     * @param longValue 长型日期
     * @return String类型日期形如 2016-10-11
     */
    private String convertLongDateToString(Long longValue) {
        //将如 20161011 类似格式的日期转换成 2016-10-11
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyyMMdd");
        // The long is turned into text and parsed, e.g. 20161011 becomes "20161011" and then
        // 2016-10-11. A null date becomes "null", which Joda rejects with an
        // IllegalArgumentException.
        DateTime dateTime = DateTime.parse(longValue + "", format);
        return dateTime.toString("yyyy-MM-dd");
    }

    /**
     * 根据已有文件进行入库处理
     */
    @Override
    public void doTrans(BillFileInfo billFileInfo) throws BillDownAndTransException {
        //文件清洗及数据决策
        List<BillFile> billFileList = billFileInfo.getBillFileList();
        // Reads only the first line of each file, so the saved response has to be a single line of
        // JSON.
        for (BillFile bFile : billFileList) {
            //从文件流中读取数据
            String line = null;
            // The try-with-resources closes the stream that readBillFile opened, even when reading
            // fails.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bFile.getInputStream()))) {
                line = bufferedReader.readLine();
            } catch (IOException e) {
                LOG.error(SERVICE_NAME + "-> 从生成的文件读取信息异常:" + e.getMessage());
                throw new BillDownAndTransException(SERVICE_NAME + "-> 从生成的文件读取信息异常:" + e.getMessage(), e);
            }
            //转换数据实体
            CebPayResultNativeBo cebPayBo = JSONObject.parseObject(line, CebPayResultNativeBo.class);
            //入库
            BillCebPayTransInputCombReqBo inputTransBo = new BillCebPayTransInputCombReqBo();
            inputTransBo.setCebPayResultNativeBo(cebPayBo);
            // Each parsed bill is passed to the comb service, which does the actual storage.
            billCebPayTransInputCombService.trans(inputTransBo);
        }
    }

    /**
     * 清理本服务中同一账单日、同一商户已有的数据
     *
     * @throws BillDownAndTransException
     */
    @Override
    public void doDownAndTransClean(BillExecuteRequest request) throws BillDownAndTransException {
        //清除该商户当日的账单流水
        BillPaymentTransRemoveBusiReqBO paymentReqBO = new BillPaymentTransRemoveBusiReqBO();
        // The generic bill transactions are removed first, keyed by bill date, payment institution
        // and merchant. After that the records kept by this service are removed by merchant id and
        // bill date.
        paymentReqBO.setBillDate(request.getBillDate());
        paymentReqBO.setPaymentInsId(request.getPaymentInsId());
        paymentReqBO.setPaymentMchId(request.getPaymentMchId());
        billPaymentTransRemoveBusiService.removeBatch(paymentReqBO);
        //清除本服务
        TransCebPayBusiServiceReqBo deleteBo = new TransCebPayBusiServiceReqBo();
        deleteBo.setMerId(request.getPaymentMchId());
        deleteBo.setBillDate(request.getBillDate());
        transCebPayBusiService.deleteTrans(deleteBo);
    }

    /**
     * 直接根据商户号与从属支付机构编号查询对应商户信息； 没有则抛出异常。
     */
    private BillCebPayParam getPayParam(BillExecuteRequest request) {
        // Loads every parameter set for the payment institution and returns the first one whose
        // merid equals the request's merchant id. Objects.equals keeps null ids from throwing. A
        // null or empty collection, or no match, raises a BillDownAndTransException; only the
        // no-match case names the merchant id.
        Collection<BillCebPayParam> paymentMchList = billPaymentParamQueryBusiService.query(BillCebPayParam.class, request.getPaymentInsId());
        BillCebPayParam payParam = null;
        if (paymentMchList != null && paymentMchList.size() >= 1) {
            for (BillCebPayParam mchParam : paymentMchList) {
                if (Objects.equals(request.getPaymentMchId(), mchParam.getMerid())) {
                    payParam = mchParam;
                    break;
                }
            }
            if (payParam == null) {
                throw new BillDownAndTransException("下载支付宝账单失败，查询[" + request.getPaymentMchId() + "]商户信息为空！");
            }
        } else {
            throw new BillDownAndTransException("下载支付宝账单失败，查询商户信息为空！");
        }
        return payParam;
    }
}
