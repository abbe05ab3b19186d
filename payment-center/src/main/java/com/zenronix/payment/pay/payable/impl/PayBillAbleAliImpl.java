/*
 * Downloads the Alipay trade bill for one date and turns its detail rows into reconciliation
 * records. downLoadFile queries the bill download URL with per-app credentials from paraMap and
 * saves the zip locally. It reads entries whose names contain the business-detail CSV name,
 * stopping at the end or at the first directory entry. trimFile drops the first five lines and any
 * "#" lines. Each remaining row goes through buildAliTransBo into a BillAliPayTransCreateReqBO,
 * then buildPayBillDownloadData turns it into a record appended to the response list, which
 * downLoadFile creates before parsing. API failures throw BusinessException "218008"; zip failures
 * throw BillDownAndTransException.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayDataDataserviceBillDownloadurlQueryRequest;
import com.alipay.api.response.AlipayDataDataserviceBillDownloadurlQueryResponse;
import com.zenronix.payment.bill.busi.bo.BillAliPayTransCreateReqBO;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayBillAble;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspDataBo;
import com.zenronix.payment.pay.util.PayProBillUtil;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * PayBillAbleAliImpl.java
 * <p>
 * 支付宝对账下载实现类
 */
@Component
public class PayBillAbleAliImpl implements PayBillAble {
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());
    /**
     * Used when the configured Alipay open API domain is empty.
     */
    private static final String DEFAULT_DOWNLOAD_URL = "https://openapi.alipay.com/gateway.do";
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    /**
     * Used both for zip entry names and for decoding the CSV lines.
     */
    private static final String CHARSERT = "GBK";
    private static final String BILL_TYPE = "bill_type";
    private static final String BILL_DATE = "bill_date";
    private static final String FORMAT = "json";
    private static final String REQUEST_CHARSET = "utf-8";
    private static final String SIGNTYPE = "RSA2";

    /**
     * 指定关联的支付机构（支付机构编码）
     *
     * @return 支付机构编码
     */
    @Override
    public Long paymentIns() {
        return BillConstant.PaymentIns.ALI_PAY.getPaymentInsId();
    }

    /**
     * 根据传入的请求参数，请求外部对账文件下载接口，并解析保存到内部交易流水表中
     */
    @Override
    public PayBillAbleDownloadRspBo downLoadFile(PayBillAbleDownloadReqBo reqBo) {
        // Starts as a success response; every failure below is thrown rather than written into it.
        PayBillAbleDownloadRspBo rspBo = PayProRspUtil.generateSucRspBo(PayBillAbleDownloadRspBo.class);
        //针对每个具体的支付定制的解析参数map
        Map<String, String> paraMap = reqBo.getParaMap();
        // The appid also names the saved zip file and becomes the merchant id on every record.
        final String appId = paraMap.get("appid");
        final String publicKey = paraMap.get("publicKey");
        String privateKey = paraMap.get("privateKey");
        //账单日期
        final Long billDate = reqBo.getBillDate();
        //构建对象
        String url = payPropertiesVo.getAliOpenApiDomain();
        url = !StrUtil.isEmpty(url) ? url : DEFAULT_DOWNLOAD_URL;
        // billDate must be an 8-digit yyyyMMdd value; for example, 20181209 becomes "2018-12-09".
        String billDateStr = convertDate(String.valueOf(billDate) );
        AlipayClient alipayClient = new DefaultAlipayClient(url,
                appId, privateKey,
                FORMAT, REQUEST_CHARSET, publicKey, SIGNTYPE);
        AlipayDataDataserviceBillDownloadurlQueryRequest request = new AlipayDataDataserviceBillDownloadurlQueryRequest();
        // LinkedHashMap keeps bill_type ahead of bill_date in the JSON biz content.
        Map<String, String> dataMap = new LinkedHashMap<>(16);
        dataMap.put(BILL_TYPE, "trade");
        dataMap.put(BILL_DATE, billDateStr);
        request.setBizContent(JSON.toJSONString(dataMap));
        AlipayDataDataserviceBillDownloadurlQueryResponse response = null;
        try {
            response = alipayClient.execute(request);
        } catch (AlipayApiException e) {
            throw new BusinessException("218008", e.getMessage());
        }
        // A null response and an unsuccessful one both throw "218008"; the unsuccessful case
        // carries Alipay's subMsg.
        if (response != null && response.isSuccess()) {
            String filePath = PayProBillUtil.getBillFileSavePath("aliPay", String.valueOf(billDate), appId, ".zip");
            String billDownloadUrl = response.getBillDownloadUrl();
            HttpUtil.downloadFile(billDownloadUrl, filePath);
            List<String> dataList = new ArrayList<>();
            // The stream walks the entries in order, while the ZipFile supplies sizes and entry
            // content by name.
            try (ZipFile zf = new ZipFile(filePath, Charset.forName(CHARSERT));
                 ZipInputStream zin = new ZipInputStream(new FileInputStream(filePath), Charset.forName(CHARSERT))) {
                ZipEntry entry;
                while ((entry = zin.getNextEntry()) != null && !entry.isDirectory()) {
                    // 只读取业务明细文件
                    // The size is taken from the ZipFile's central directory, since ZipInputStream
                    // reports -1 when the local header carries no size; empty entries are skipped.
                    if (entry.getName().lastIndexOf("业务明细.csv") != -1 && zf.getEntry(entry.getName()).getSize() > 0L) {
                        // Lines are appended to dataList, so several matching entries are joined
                        // into one list.
                        IoUtil.readLines(zf.getInputStream(entry), CHARSERT, dataList);
                    }
                }
                zin.closeEntry();
                zin.close();
                zf.close();
            } catch (Exception e) {
                throw new BillDownAndTransException("处理压缩文件异常:" + e.getMessage());
            }
            // trimFile mutates dataList. With fewer than five lines, for example when no entry
            // matched, it throws outside the try block.
            List<String> newList = trimFile(dataList);
            // The list must exist before parsing because buildPayBillDownloadData adds to it
            // directly.
            rspBo.setRspDataBos(new ArrayList<>(newList.size()));
            parseAndSavaToRspBos(newList,appId,rspBo);
        }else {
            throw new BusinessException("218008",
                    response==null?"支付宝获取账单返回对象为空":response.getSubMsg());
        }
        return rspBo;
    }



    private void parseAndSavaToRspBos(List<String> contentList,String appid,PayBillAbleDownloadRspBo rspBo) {
        for (String row : contentList) {
            BillAliPayTransCreateReqBO aliPayTrans = buildAliTransBo(appid,row);
            buildPayBillDownloadData(aliPayTrans,rspBo);
        }
    }

    private BillAliPayTransCreateReqBO buildAliTransBo(String appid,String row) {
        BillAliPayTransCreateReqBO aliPayTrans = new BillAliPayTransCreateReqBO();
        int index = 0;
        // Removes tabs and splits with limit -1 so trailing empty fields are kept. Indexes 0 to 24
        // are read, so each row needs at least 25 fields. Every amount column must parse as a
        // BigDecimal, or the exception leaves downLoadFile.
        String[] columns = row.trim().replaceAll("\t", "").split(",", -1);
        aliPayTrans.setTradeNo(columns[index++]);
        aliPayTrans.setOutTradeNo(columns[index++]);
        aliPayTrans.setBusiType(columns[index++]);
        aliPayTrans.setSubject(columns[index++]);
        aliPayTrans.setTransTime(columns[index++]);
        aliPayTrans.setFinishTime(columns[index++]);
        aliPayTrans.setStoreId(columns[index++]);
        aliPayTrans.setStoreName(columns[index++]);
        aliPayTrans.setOperatorId(columns[index++]);
        aliPayTrans.setTerminalId(columns[index++]);
        aliPayTrans.setBuyerLogonId(columns[index++]);
        aliPayTrans.setTotalAmount(new BigDecimal(columns[index++]));
        aliPayTrans.setReceiptAmount(new BigDecimal(columns[index++]));
        aliPayTrans.setAlipayAmount(new BigDecimal(columns[index++]));
        aliPayTrans.setPointAmount(new BigDecimal(columns[index++]));
        aliPayTrans.setAlipayDiscountAmount(new BigDecimal(columns[index++]));
        aliPayTrans.setMchDiscountAmount(new BigDecimal(columns[index++]));
        aliPayTrans.setVoucherAmount(new BigDecimal(columns[index++]));
        aliPayTrans.setVoucherName(columns[index++]);
        aliPayTrans.setMchRedAmount(new BigDecimal(columns[index++]));
        aliPayTrans.setCardAmount(new BigDecimal(columns[index++]));
        aliPayTrans.setRefundTradeNo(columns[index++]);
        aliPayTrans.setMerFee(new BigDecimal(columns[index++]));
        aliPayTrans.setFenAmount(new BigDecimal(columns[index++]));
        aliPayTrans.setRemark(columns[index]);
        aliPayTrans.setAppid(appid);
        // The bill date comes from the finish time: "2018-12-09 10:20:30" loses its dashes and
        // keeps the first eight characters, giving 20181209.
        String billDate = aliPayTrans.getFinishTime();
        billDate = billDate.replaceAll("-", "");
        billDate = billDate.substring(0, 8);
        aliPayTrans.setBillDate(Long.valueOf(billDate));
        aliPayTrans.setBillCheckFlag("0");
        return aliPayTrans;
    }

    public void buildPayBillDownloadData(BillAliPayTransCreateReqBO aliPayTrans,PayBillAbleDownloadRspBo rspBo) {
        PayBillAbleDownloadRspDataBo trans = new PayBillAbleDownloadRspDataBo();
        trans.setBillDate(aliPayTrans.getBillDate());
        trans.setBillFlag("0");
        trans.setPaymentMchId(aliPayTrans.getAppid());
        trans.setTypeTransId(aliPayTrans.getTradeNo());
        // Using the absolute value makes a refund row with a negative total yield the same
        // positive fee as its payment.
        trans.setRealFee(MoneyUtils.yuanToFen(aliPayTrans.getTotalAmount().abs()).longValue());
        trans.setPaymentInsId(BillConstant.PaymentIns.ALI_PAY.getPaymentInsId());
        String tradeTime = null;
        try {
            if(!StrUtil.isEmpty(aliPayTrans.getFinishTime())) {
                // For example, "2018-12-09 10:20:30" becomes "20181209102030".
                tradeTime = new DateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(aliPayTrans.getFinishTime())).toString("yyyyMMddHHmmss");
            }
        } catch (ParseException e) {
            // A parse failure is only logged; the fallback below then uses the bill date.
            LOGGER.error("支付宝对账：交易完成时间转换异常：" + e.getMessage(),e);
        }
        if(!StrUtil.isEmpty(tradeTime)) {
            trans.setTradeTime(tradeTime);
        }else{
            // Falls back to the 8-digit bill date, for example "20181209", when the finish time is
            // empty or unparseable.
            trans.setTradeTime(String.valueOf(trans.getBillDate()));
        }
        // A row without a refund trade number is a payment ("01") keyed by outTradeNo. Otherwise
        // it is a refund ("02") keyed by the refund trade number.
        if (StringUtils.isEmpty(aliPayTrans.getRefundTradeNo())) {
            //订单
            trans.setTypeOrderId(aliPayTrans.getOutTradeNo());
            trans.setOrderType("01");
        } else {
            // 退单
            trans.setTypeOrderId(aliPayTrans.getRefundTradeNo());
            trans.setOrderType("02");
        }
        //保存账单返回对象
        trans.setPaymentInsObj(aliPayTrans);
        rspBo.getRspDataBos().add(trans);
    }

    //去除除了交易信息以外的内容
    private List<String> trimFile(List<String> dataList) {
        // Drops the five header lines. Each remove(0) shifts the list, so an input with fewer than
        // five lines throws IndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            dataList.remove(0);
        }
        // Lines beginning with "#" are removed after the header lines, wherever they appear.
        return dataList.stream().filter(s -> !s.startsWith("#")).collect(Collectors.toList());
    }

    /**
     * 对账日期转换（20181209-->2018-12-09）
     */
    private String convertDate(String date) {
        // The string must have at least eight characters, or substring throws.
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }
}
