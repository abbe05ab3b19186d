/*
 * Downloads one day's reconciliation file from the bank gateway and turns each of its records into
 * a unified bill entry. The download is a two-step exchange. First a signed ticket request is
 * posted to the configured ticket URL, then the returned ticket id and URI are posted as XML to
 * the configured download URL. The response body is treated as a zip archive whose text lines are
 * collected. Every line after the first, except lines containing the request's accountNo value, is
 * split into columns and added to the response's data list.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import com.zenronix.payment.bill.busi.bo.BillChinaBankPayTransCreateReqBo;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.payable.api.PayBillAble;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspDataBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankBodyReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankHeadReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankRequestBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankResponseBo;
import com.zenronix.payment.pay.util.PayAbleManager;
import com.zenronix.payment.pay.util.PayProRspUtil;
import com.zenronix.payment.pay.util.XmlUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Bill-download implementation registered for the CHINA_BANK_PAY payment institution. It borrows
 * signing, decoding and parameter validation from the AbstractChinaBankPayAble instance that
 * PayAbleManager returns.
 */
@Component
public class PayBillAbleChinaBankImpl implements PayBillAble {
    private static final Logger log = LoggerFactory.getLogger(PayBillAbleChinaBankImpl.class);
    /**
     * Head response code the ticket response must carry before the download step runs.
     */
    private static final String STATE_CODE_SUCCESS = "OK";

    @Autowired
    private PayMethodMapper payMethodMapper;

    @Autowired
    private PayPropertiesVo payPropertiesVo;


    @Autowired
    private PayAbleManager payAbleManager;

    /**
     * Institution id used to pair this implementation with its payment institution.
     */
    @Override
    public Long paymentIns() {
        return BillConstant.PaymentIns.CHINA_BANK_PAY.getPaymentInsId();
    }

    /**
     * 根据入参，下载对应中行的账单文件进行处理
     */

    @Override
    public PayBillAbleDownloadRspBo downLoadFile(PayBillAbleDownloadReqBo reqBo) {
        // The response starts as a success, and every failure path overwrites it with code 8888
        // plus a description and returns at once.
        PayBillAbleDownloadRspBo retBo = PayProRspUtil.generateSucRspBo(PayBillAbleDownloadRspBo.class);
        //1 构建一些必要环境参数
        AbstractChinaBankPayAble chinaBankPayAble = (AbstractChinaBankPayAble)payAbleManager.getPayAbleByPayMethod(180l);
        Map<String, String> paraMap = reqBo.getParaMap();

        /**入参校验*/
        String validateStr = validateBillArgs(reqBo, chinaBankPayAble);
        // validateBillArgs returns an empty string when the arguments pass, otherwise the first
        // failing message.
        if(!StringUtils.isEmpty(validateStr)){
            log.info("能力实现类，入参校验失败："+validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc(validateStr);
            return retBo;
        }
        //2 组装取票编号参数
        Map<String, Object> formMap = assembleTicketData(reqBo, chinaBankPayAble);
        // A missing or empty key stops the flow before any HTTP call is made.
        String ticketedPath = payPropertiesVo.getValueByKey("china.bank.ticket.url");
        log.debug("中行商户取票接口的请求地址为：{}", ticketedPath);
        if(StringUtils.isEmpty(ticketedPath)){
            log.error("中行商户取票地址'china.bank.ticket.url'未配置");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中行商户取票地址'china.bank.ticket.url'未配置");
            return retBo;
        }

        //3 发送请求返回票据编号等数据
        String retTicketStr = HttpUtil.post(ticketedPath, formMap);
        log.debug("中行商户实付接口的出参为：{}", retTicketStr);
        // A null result from base64DeCode is reported as a signature check failure on the ticket
        // response.
        ChinaBankResponseBo ticketRspBo = chinaBankPayAble.base64DeCode(retTicketStr);
        if(ticketRspBo == null) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("中行对账取票接口，返回参数验签失败");
            return retBo;
        }
        // Only "OK" continues. Any other code is reported together with the gateway's responseInfo
        // text.
        if(!STATE_CODE_SUCCESS.equals(ticketRspBo.getHead().getResponseCode())){
            retBo.setRespCode("8888");
            retBo.setRespDesc("中行对账取票接口异常，" + ticketRspBo.getHead().getResponseInfo());
            return retBo;
        }

        //4 请求下载接口，下载数据（流的方式）,组装放出参数的bo
        String downFileReqStr = assembleDownFileData(ticketRspBo.getBody().getTicketId(), ticketRspBo.getBody().getUri());
        // The download URL is checked only after the ticket has been obtained, so a missing key
        // still costs one ticket request.
        String downFilePath = payPropertiesVo.getValueByKey("china.bank.down.file.url");
        log.debug("中行文件下载接口的请求地址为：{}", downFilePath);
        if(StringUtils.isEmpty(downFilePath)){
            log.error("中行商户取票地址'china.bank.down.file.url'未配置");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中行商户取票地址'china.bank.down.file.url'未配置");
            return retBo;
        }

        // The same body bytes feed both the temporary copy on disk and the in-memory unzip below.
        HttpResponse httpResponse = HttpRequest.post(downFilePath).form(downFileReqStr).execute();
        byte[] bodyBytes = httpResponse.bodyBytes();
        InputStream inputStream = new ByteArrayInputStream(bodyBytes);
        // The temporary file name is the current time formatted as yyyyMMddHHmmss with a ".text"
        // suffix, so two downloads in the same second share one name.
        File file = new File(FileUtil.getTmpDirPath(), new DateTime().toString("yyyyMMddHHmmss") + ".text");
        FileUtil.writeBytes(bodyBytes, file);
        List<String> dataList = new ArrayList<>(16);
        try {
            ZipInputStream zin = new ZipInputStream(inputStream);
            ZipEntry entry;
            // The loop ends at the first directory entry as well as at the end of the archive, so
            // entries after a directory are not read.
            while ((entry = zin.getNextEntry()) != null && !entry.isDirectory()) {
                // An entry whose name contains "error.txt" carries the gateway's error text, which
                // becomes the failure description.
                if (entry.getName().lastIndexOf("error.txt") != -1) {
					String errorMsg = IoUtil.read(zin, "UTF-8");
					retBo.setRespCode("8888");
                    retBo.setRespDesc("下载文件失败，" + errorMsg);
                    return retBo;
				}

                // ZipInputStream reports -1 when an entry's size is not recorded in its local
                // header, and such entries are skipped here. Lines from all read entries
                // accumulate in one list.
                if (entry.getSize() > 0) {
                    IoUtil.readLines(zin, "UTF-8", dataList);
                }
            }
            zin.closeEntry();
            zin.close();
        } catch (IOException e) {
            log.error("读取文件流内容有误，{}", e.getMessage());
            throw new BillDownAndTransException("处理压缩文件异常:" + e.getMessage());
        }

        // The first line is treated as a header, so one line or none means there are no records.
        if(dataList.size() <= 1){
            retBo.setRespCode("8888");
            retBo.setRespDesc("对账信息为空");
            return retBo;
        }
        /**跳过包含入参账户号accountNo的数据*/
        parseRspDataBos(dataList, retBo, paraMap.get("accountNo"));


        return retBo;
    }

    /**
     * 组装取下载票据编号的报文参数
     * @param reqBo
     * @param chinaBankPayAble
     * @return
     */
    private Map<String, Object> assembleTicketData(PayBillAbleDownloadReqBo reqBo, AbstractChinaBankPayAble chinaBankPayAble) {
        ChinaBankRequestBo ticketReqBo = new ChinaBankRequestBo();
        ChinaBankHeadReqBo ticketHeadReqBo = new ChinaBankHeadReqBo();
        // Request and submit times come from the database clock rather than the local clock,
        // formatted as yyyyMMddHHmmss.
        DateTime nowTime = new DateTime(payMethodMapper.getDBDate().getDate());
        ticketHeadReqBo.setRequestTime(nowTime.toString("yyyyMMddHHmmss"));
        ticketReqBo.setHead(ticketHeadReqBo);

        ChinaBankBodyReqBo ticketBodyReqBo = new ChinaBankBodyReqBo();
        // The body asks for file type MCC for the billDate given in the request.
        ticketBodyReqBo.setHandleType("1");
        ticketBodyReqBo.setFileType("MCC");
        ticketBodyReqBo.setFileDate(String.valueOf(reqBo.getBillDate()));
        ticketBodyReqBo.setSubmitTime(nowTime.toString("yyyyMMddHHmmss"));
        ticketBodyReqBo.setExtend("");
        ticketReqBo.setBody(ticketBodyReqBo);

        String messageId = "0000310";

        return chinaBankPayAble.assembleFormData(ticketReqBo, messageId);
    }

    /**
     * 组装下载票据数据的请求参数
     * @param ticketId
     * @param uri
     * @return
     */
    private String assembleDownFileData(String ticketId, String uri) {
        ChinaBankRequestBo downFileReqBo = new ChinaBankRequestBo();

        downFileReqBo.setUri(uri);
        downFileReqBo.setTicketed(ticketId);
        // If XML serialization throws, the error is only logged and null is returned as the form
        // body.
        String requestStr = null;
        try {
            requestStr = XmlUtils.objToXml(downFileReqBo);
        } catch (Exception e) {
            log.error("对账文件下载入参有误，{}", e.getMessage());
        }

        return requestStr;
    }

    /**
     * 字符串对账信息，转换为组装统一的账单DownloadRspBo
     * @param dataList
     * @param retBo
     * @param amount
     */
    private void parseRspDataBos(List<String> dataList, PayBillAbleDownloadRspBo retBo, String amount) {
        // Starts at index 1 to skip the header line.
        for (int i = 1; i < dataList.size(); i++) {
            // A plain substring test, so a row is dropped when the accountNo text appears anywhere
            // in it.
            if(dataList.get(i).indexOf(amount) == -1){
                BillChinaBankPayTransCreateReqBo payTransBo = buildChinaBankTransBo(dataList.get(i));
                buildPayBillDownloadData(payTransBo, retBo);
            }
        }
    }

    /**
     * 根据中行返回的数据构建对应中行的账单对象
     * @param row
     * @return
     */
    private BillChinaBankPayTransCreateReqBo buildChinaBankTransBo(String row) {
        /**去除所有空白字符后按竖线拆分*/
        String[] columns = row.trim().replaceAll("\\s+", "").split("\\|");
        // Columns are read by position in a fixed order of 19 fields, from merchant id through
        // deal time. Because split drops trailing empty strings and all whitespace is removed
        // first, a row that yields fewer than 19 columns throws ArrayIndexOutOfBoundsException.
        int index = 0;
        BillChinaBankPayTransCreateReqBo payTransBo = new BillChinaBankPayTransCreateReqBo();
        payTransBo.setMerchantId(columns[index++]);
        payTransBo.setGatewayTradeId(columns[index++]);
        payTransBo.setCibpTradeId(columns[index++]);
        payTransBo.setTradeType(columns[index++]);
        payTransBo.setCurrency(columns[index++]);
        payTransBo.setAmount(columns[index++]);
        payTransBo.setPayerActNam(columns[index++]);
        payTransBo.setPayerActNum(columns[index++]);
        payTransBo.setPayerIbkOrg(columns[index++]);
        payTransBo.setPayerBnkOrg(columns[index++]);
        payTransBo.setPayeeActNam(columns[index++]);
        payTransBo.setPayeeActNum(columns[index++]);
        payTransBo.setPayeeIbkOrg(columns[index++]);
        payTransBo.setPayeeBnkOrg(columns[index++]);
        payTransBo.setPayeeBankEpsbtp(columns[index++]);
        payTransBo.setPayeeName(columns[index++]);
        payTransBo.setTradeState(columns[index++]);
        payTransBo.setSubmitTime(columns[index++]);
        payTransBo.setDealTime(columns[index]);


        // With a deal time in yyyyMMddHHmmss form, the first eight characters give a yyyyMMdd
        // number that becomes the Long bill date. A value shorter than eight characters or
        // containing non-digits throws.
        String billDate = payTransBo.getDealTime();
        //交易完成时间的前8位为账单日期
        billDate = billDate.substring(0, 8);
        payTransBo.setBillDate(Long.valueOf(billDate));
        // Every parsed record starts with check flag "0".
        payTransBo.setBillCheckFlag("0");
        return payTransBo;
    }

    /**
     * 构建支付账单下载入库对象参数
     * @param payTransBo
     * @param retBo
     */
    private void buildPayBillDownloadData(BillChinaBankPayTransCreateReqBo payTransBo, PayBillAbleDownloadRspBo retBo) {
        PayBillAbleDownloadRspDataBo trans = new PayBillAbleDownloadRspDataBo();
        trans.setBillDate(payTransBo.getBillDate());
        trans.setBillFlag("0");
        trans.setPaymentMchId(payTransBo.getMerchantId());
        trans.setTypeTransId(payTransBo.getGatewayTradeId());

        // The amount column must be a plain integer string, or parseLong throws
        // NumberFormatException.
        trans.setRealFee(Long.parseLong(payTransBo.getAmount()));
        trans.setPaymentInsId(BillConstant.PaymentIns.CHINA_BANK_PAY.getPaymentInsId());
        // tradeTime keeps only the first eight characters of the submit time.
        trans.setTradeTime(payTransBo.getSubmitTime().substring(0, 8));
        // Trade types "1" and "2" map to order type "01" and all others to "02". In both branches
        // the gateway trade id becomes the order id.
        if("1".equals(payTransBo.getTradeType())
                || "2".equals(payTransBo.getTradeType())){
            trans.setTypeOrderId(payTransBo.getGatewayTradeId());
            trans.setOrderType("01");
        }else{
            trans.setTypeOrderId(payTransBo.getGatewayTradeId());
            trans.setOrderType("02");
        }
        trans.setPaymentInsObj(payTransBo);
        retBo.getRspDataBos().add(trans);
    }

    /**
     * The checks run in order: null request, empty billDate, then the paraMap rules of the shared
     * bank implementation.
     */
    private String validateBillArgs(PayBillAbleDownloadReqBo reqBo, AbstractChinaBankPayAble chinaBankPayAble) {
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getBillDate())){
            return "入参对象属性'payOrderId'不能为空";
        }

        // The returned string is non-empty when validation fails, and downLoadFile uses it as the
        // failure description.
        return chinaBankPayAble.validateParaMap(reqBo.getParaMap());
    }
}
