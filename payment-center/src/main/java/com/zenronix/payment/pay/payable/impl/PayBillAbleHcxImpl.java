/*
 * Downloads one day's reconciliation bill from the HCX gateway and turns its rows into
 * payment-bill records. The gateway is called twice. A bill-check request returns a file key
 * (pkFile), and a file-download request exchanges that key for spreadsheet bytes. Each call is
 * signed with its own token, timestamp and nonce. Failed validation or an unsuccessful bill-check
 * reply returns code "8888" with a message, while transport failures and an empty file throw
 * BusinessException. The parsed rows are filtered by credit state and by the corp-name mapping
 * held in the database before they are added to the response.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSONObject;
import com.jptangchina.jxcel.JxcelParser;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.hcx.PayHcxRspConstants;
import com.zenronix.payment.pay.payable.api.PayBillAble;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspDataBo;
import com.zenronix.payment.pay.payable.impl.transbo.HcxBillCheckRspBO;
import com.zenronix.payment.pay.payable.impl.transbo.HcxBillContentInfoBO;
import com.zenronix.payment.pay.payable.impl.transbo.HcxCorpInfo;
import com.zenronix.payment.pay.util.PayHcxUtil;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class PayBillAbleHcxImpl implements PayBillAble {

    private static final Logger log = LoggerFactory.getLogger(PayBillAbleHcxImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PayHcxUtil hcxUtil;

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;

    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    @Override
    public Long paymentIns() {
        return BillConstant.PaymentIns.HCX_PAY.getPaymentInsId();
    }

    @Override
    public PayBillAbleDownloadRspBo downLoadFile(PayBillAbleDownloadReqBo reqBo) {
        // The response starts as a success; every early-return path below overwrites its code with
        // "8888".
        PayBillAbleDownloadRspBo rspBO = PayProRspUtil.generateSucRspBo(PayBillAbleDownloadRspBo.class);
        String validateStr = validateBillArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.info("能力实现类，入参校验失败：" + validateStr);
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(validateStr);
            return rspBO;
        }
        /*交易对账*/
        /*1.交易对账入参*/
        Long serial = PayProSequence.nextId();
        String partnerId = payPropertiesVo.getHcxPartnerId();
        String partnerName = payPropertiesVo.getHcxPartnerName();
        String billType = "0"; //账单类型 - 0 付款方账单  1：收款方账单
        // Turns the numeric yyyyMMdd bill date into yyyy-MM-dd by inserting a dash after the year
        // and again after the month, since the second insert counts the first dash.
        String billDate = new StringBuilder(reqBo.getBillDate().toString()).insert(4, "-").insert(7, "-").toString(); //格式YYYY-MM-DD
        // Start and end are the same day, so exactly one day's bills are requested.
        String maturityDateStart = billDate; //条件开始时间
        String maturityDateEnd = billDate; //条件结束时间
        String productType = "0";
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("serial", serial.toString());
        reqMap.put("partnerId", partnerId);
        reqMap.put("partnerName", partnerName);
        reqMap.put("billType", billType);
        reqMap.put("maturityDateStart", maturityDateStart);
        reqMap.put("maturityDateEnd", maturityDateEnd);
        reqMap.put("productType", productType);
        String body = JSONObject.toJSONString(reqMap);
        log.info("核财信请求对账 请求报文：{}", body);
        //2.请求机构网关-交易对账接口
        String billCheckUrl = payPropertiesVo.getHcxBillCheckUrl();
        Map<String, String> headersMap = new HashMap<>();
        Long timeStamp = PayHcxUtil.getTimeStamp();
        Integer random = PayHcxUtil.getRandom();
        String tokenUrl = payPropertiesVo.getHcxTokenUrl();
        String clientId = payPropertiesVo.getHcxClientid();
        String clientSecret = payPropertiesVo.getHcxClientSecret();
        // A token is fetched from the token endpoint using the configured client id and secret
        // before each signed call.
        String token = hcxUtil.getToken(tokenUrl, clientId, clientSecret);
        // The signed path is everything after the last "partner" in the URL (7 is its length); for
        // example ".../partner/bill/check" signs "/bill/check".
        String signUrl = billCheckUrl.substring(billCheckUrl.lastIndexOf("partner") + 7);
        // The signature covers this exact body string, so the body must be sent unchanged after
        // signing.
        String sign = PayHcxUtil.getSign(signUrl, random, timeStamp, body, token);
        headersMap.put("X-SCF-TV", timeStamp.toString());
        headersMap.put("X-SCF-AUTH-TOKEN", token);
        headersMap.put("X-SCF-SIGN", sign);
        headersMap.put("X-SCF-NONCE", random.toString());
        ResponseEntity<String> response;
        try {
            response = hcxUtil.doPost(billCheckUrl, body, MediaType.APPLICATION_JSON, headersMap);
        } catch (Exception e) {
            // Any transport error becomes a BusinessException carrying the URL, so the method
            // throws instead of returning an "8888" reply.
            throw new BusinessException("PAY_CALL_EXTERNAL_SERVICE_ERROE", "请求核财信服务异常，服务地址：" + billCheckUrl + e);
        }
        /*3.解析交易对账返回报文*/
        String responseBody = response.getBody();
        log.info("核财信请求对账 响应报文：{}", responseBody);
        HcxBillCheckRspBO billCheckRspBO = JSONObject.parseObject(responseBody, HcxBillCheckRspBO.class);
        // A reply that does not parse, or that has no code, is treated as a failed conversion
        // rather than a failed check.
        if (billCheckRspBO == null || StringUtils.isEmpty(billCheckRspBO.getCode())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("请求交易对账响应报文转对象失败");
            return rspBO;
        }
        // Both the outer gateway code and the inner data code must equal the success code before
        // the file key is trusted.
        if (!(billCheckRspBO.getCode().equals(PayHcxRspConstants.SUCCESS.getCode()) && billCheckRspBO.getData().getCode().equals(PayHcxRspConstants.SUCCESS.getCode()))) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("请求交易对账失败");
            return rspBO;
        }
        if (StringUtils.isEmpty(billCheckRspBO.getData().getPkFile())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("请求交易对账失败");
            return rspBO;
        }
        /*发起文件下载 */
        /*1.组装文件下载入参*/
        Long fileSerial = PayProSequence.nextId();
        String pkFile = billCheckRspBO.getData().getPkFile();
        HashMap<String, Object> fileReqMap = new HashMap<>();
        fileReqMap.put("serial", fileSerial.toString());
        fileReqMap.put("partnerId", partnerId);
        fileReqMap.put("partnerName", partnerName);
        fileReqMap.put("pkFile", pkFile);
        String fileBody = JSONObject.toJSONString(fileReqMap);
        log.info("核财信发起文件下载 请求报文：{}", fileBody);
        //2.请求机构网关-文件下载接口
        String fileDownloadUrl = payPropertiesVo.getHcxFileDownloadUrl();
        Map<String, String> fileHeadersMap = new HashMap<>();
        Long filetimeStamp = PayHcxUtil.getTimeStamp();
        Integer fileRandom = PayHcxUtil.getRandom();
        // The download gets its own token, timestamp, nonce and signature, computed the same way
        // as for the bill check.
        String fileToken = hcxUtil.getToken(tokenUrl, clientId, clientSecret);
        String fileSignUrl = fileDownloadUrl.substring(fileDownloadUrl.lastIndexOf("partner") + 7);
        String fileSign = PayHcxUtil.getSign(fileSignUrl, fileRandom, filetimeStamp, fileBody, fileToken);
        fileHeadersMap.put("X-SCF-TV", filetimeStamp.toString());
        fileHeadersMap.put("X-SCF-AUTH-TOKEN", fileToken);
        fileHeadersMap.put("X-SCF-SIGN", fileSign);
        fileHeadersMap.put("X-SCF-NONCE", fileRandom.toString());
        ResponseEntity<byte[]> fileResponse;
        try {
            fileResponse = hcxUtil.doPostFile(fileDownloadUrl, fileBody, MediaType.APPLICATION_JSON, fileHeadersMap);
        } catch (Exception e) {
            throw new BusinessException("PAY_CALL_EXTERNAL_SERVICE_ERROE", "请求核财信服务异常，服务地址：" + fileDownloadUrl + e);
        }
        // A missing file body is raised as a service error rather than being parsed.
        if(fileResponse.getBody() == null){
            throw new BusinessException("PAY_CALL_EXTERNAL_SERVICE_ERROE", "请求核财信服务异常，服务地址：" + fileDownloadUrl);
        }
        /*3.解析下载文件为对象并转为rspBO对象*/
        byte[] billFIleBytes = fileResponse.getBody();
        List<HcxBillContentInfoBO> hcxBillContentInfoBOS = parseObjFromBillContent(billFIleBytes, HcxBillContentInfoBO.class);
        //4.解析核财信返回账单对象 上送数据
        parseAndSavaToRspBos(hcxBillContentInfoBOS,rspBO,reqBo.getBillDate());
        return rspBO;
    }

    /**
     * 入参检验
     * @param reqBo
     * @return
     */
    private String validateBillArgs(PayBillAbleDownloadReqBo reqBo){
        if (reqBo == null) {
            return "入参不能为空";
        }
        if (reqBo.getBillDate() == null) {
            return "入参对象属性'billDate'不能为空";
        }
        return null;
    }

    /**
     * 将账单文件内容转对象
     *
     * @param bytes
     * @param clazz 需要转成的对象类型
     * @param <T>
     * @return
     */
    public static <T> List<T> parseObjFromBillContent(byte[] bytes, Class<T> clazz) {
        InputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        // The content is read as .xlsx. If reading fails, an exception is thrown rather than
        // parsing an empty workbook.
        Workbook workbook = new HSSFWorkbook();//创建工作簿
        // The empty HSSF workbook is only a placeholder and is replaced by the XSSF workbook read
        // from the bytes.
        try {
            workbook = new XSSFWorkbook(byteArrayInputStream);//创建对Excel工作簿文件的引用
        } catch (IOException e) {
            throw new BusinessException("PAY_CALL_EXTERNAL_SERVICE_ERROE", "解析核财信账单文件异常：" + e);
        }
        // JxcelParser maps the workbook's rows onto instances of clazz.
        return JxcelParser.parser().parseFromWorkbook(clazz, workbook);
    }

    /**
     * 将文件中的对象转换为rspBO中的对象列表
     *
     * @param billContentInfoBOList
     * @param rspBo
     */
    public void parseAndSavaToRspBos(List<HcxBillContentInfoBO> billContentInfoBOList, PayBillAbleDownloadRspBo rspBo,Long billDate) {
        /*查询配置表，将名称转换为企业公司编码*/
        List<HcxCorpInfo> infos = pRelOrderParamMapper.listCorpInfo();
        HashMap<String, String> corpInfoMap = new HashMap<>();
        for(HcxCorpInfo info :infos){
            corpInfoMap.put(info.getName(),info.getCode());
        }
        for (HcxBillContentInfoBO billContentInfoBO : billContentInfoBOList) {
            buildDownloadRspDataBO(billContentInfoBO, rspBo,billDate,corpInfoMap);
        }
    }

    /**
     * 构造对象
     *
     * @param billContentInfoBO
     * @param rspBo
     */
    public void buildDownloadRspDataBO(HcxBillContentInfoBO billContentInfoBO, PayBillAbleDownloadRspBo rspBo,Long billDate,Map<String,String> corpInfoMap) {
        PayBillAbleDownloadRspDataBo trans = new PayBillAbleDownloadRspDataBo();
        // Every record produced here is marked with order type "01" and bill flag "0".
        trans.setOrderType("01");
        // Only the six listed credit states go on to produce a record; a row with any other state
        // is skipped without error.
        switch (billContentInfoBO.getCreditState()) {
            case "ISSUED": //已签发
                break;
            case "REDEEM": //已赎回
                break;
            case "REDEEMING": //赎回中
                break;
            case "REDEEMED": //赎回失败
                break;
            case "RECOVER": //核心系统收款
                break;
            case "RECOVERED": //已支付
                break;
            default:
                return;
        }
        trans.setTypeOrderId(billContentInfoBO.getPartnerBusiId());
        trans.setBillDate(billDate);
        trans.setPaymentInsId(BillConstant.PaymentIns.HCX_PAY.getPaymentInsId());
        trans.setTypeTransId(billContentInfoBO.getPkCreditIssue());
        //将金额字符串（元）转成双精度浮点型，乘以100后转成长整型（分）
        String maturityAmount = billContentInfoBO.getMaturityAmount();
        Double doubleMaturityAmount = Double.parseDouble(maturityAmount) * 100;
        long amount =  Math.round(doubleMaturityAmount);
        trans.setRealFee(amount);
        trans.setBillFlag("0");
        // The accepting corp's name must map to a code in the configuration table, otherwise the
        // row is dropped even though most fields are already filled.
        String paymentMchId = corpInfoMap.get(billContentInfoBO.getCorpNameAccept());
        if(StringUtils.isEmpty(paymentMchId)){
            return;
        }
        trans.setPaymentMchId(paymentMchId);
        // The raw bill row is attached to the record alongside the mapped fields.
        trans.setPaymentInsObj(billContentInfoBO);
        trans.setTradeTime(billContentInfoBO.getSignDate());
        rspBo.getRspDataBos().add(trans);
    }
}
