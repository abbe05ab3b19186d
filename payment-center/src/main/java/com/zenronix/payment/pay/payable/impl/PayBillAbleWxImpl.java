/*
 * Downloads the WeChat Pay bill for one date and turns each of its data rows into a reconciliation
 * record. downLoadFile reads appid, mchid and signkey from the request's paraMap and picks the
 * configured download URL, or the built-in default when none is set. It then fetches the bill text
 * through WXPayUtil and hands it to parseAndAssignRspBos. That method skips the header line, and
 * buildWxPayTrans splits each backtick-marked row into fixed columns. assignToRetBo then
 * classifies the row as an order or a refund and appends it to the response's data list.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.bill.busi.bo.BillWxPayTransCreateReqBO;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.util.DownloadBillReqData;
import com.zenronix.payment.bill.util.WXPayUtil;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.payable.api.PayBillAble;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspDataBo;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 微信对账文件下载
 */
@Component
public class PayBillAbleWxImpl implements PayBillAble {

    private static final Logger log = LoggerFactory.getLogger(PayBillAbleWxImpl.class);

    /**默认微信账单下载路径配置 **/
    private static final String WX_DEFAULT_DOWNLOAD_BILL_URL  = "https://api.mch.weixin.qq.com/pay/downloadbill";
    /**退款标识 **/
    private static final String REFUND_FLAG  = "0";

    @Autowired
    private PayPropertiesVo payPropertiesVo;


    @Override
    public Long paymentIns() {
        return BillConstant.PaymentIns.WX_PAY.getPaymentInsId();
    }


    @Override
    public PayBillAbleDownloadRspBo downLoadFile(PayBillAbleDownloadReqBo reqBo) {

        //1、返回对象
        PayBillAbleDownloadRspBo retBo = PayProRspUtil.generateSucRspBo(PayBillAbleDownloadRspBo.class);

        //  获取请求参数
        Map<String,String> paramMap = reqBo.getParaMap();
        String appid = paramMap.get("appid");
        String mchid = paramMap.get("mchid");
        String sign = paramMap.get("signkey");
        String bill_date = reqBo.getBillDate().toString();
        String bill_type = "ALL";
        //获取配置属性中的微信账单下载路径
        String billUrl = payPropertiesVo.getWXDownloadBill();
        // A null or empty configured URL falls back to the default, so the property is optional.
        billUrl = StringUtils.isEmpty(billUrl)?WX_DEFAULT_DOWNLOAD_BILL_URL :billUrl;
        log.info("本次账单下载地址为：{}",billUrl);
        // 构建对象请求参数
        DownloadBillReqData downloadReqBo = new DownloadBillReqData(appid,mchid,sign,"",bill_date,bill_type,"");
        //查询下载账单
        String billStr = null;
        try {
            billStr =  WXPayUtil.doDownloadBillBusiness(downloadReqBo,billUrl);
        }catch (Exception e){

            // The request is logged only at debug level, and from a copy of the map, so removing
            // signkey for the log leaves the caller's paraMap untouched.
            if(log.isDebugEnabled()){
                // 签名密钥不写入日志
                Map<String,String> logParamMap = new HashMap<>(paramMap);
                logParamMap.remove("signkey");
                log.debug("微信账单下载失败，请求参数为：{}", JSON.toJSONString(logParamMap));
            }
            // Any download failure surfaces as code 218009 carrying only the cause's message; the
            // original exception is not attached.
            throw new BusinessException("218009",e.getMessage());
        }
        parseAndAssignRspBos(billStr, retBo);
        return retBo;
    }

    /**
     * 获取账单信息解析后赋值到返回对象中
     * @param billStr
     * @param retBo
     */
    private void parseAndAssignRspBos(String billStr, PayBillAbleDownloadRspBo retBo) {

        //1、将微信返回的账单数据转成字节输入流
        InputStream billStream = new ByteArrayInputStream(billStr.getBytes());
        // Both getBytes above and this reader use the platform default charset, so the text reads
        // back the way it was encoded.
        Reader reader = new InputStreamReader(billStream);
        BufferedReader bufferedReader = new BufferedReader(reader);
        try{
            //2、依次读取每一行的数据
            String content;
            // The first line is taken as the column header and discarded before parsing starts.
            bufferedReader.readLine();//跳过第一行标题数据
            // Reading stops at the end of the text or at the first line without a backtick, so
            // nothing after that line is parsed.
            while ((content = bufferedReader.readLine()) !=null && content.contains("`")){
                //3、将读取的每一行数据做数据处理  固定每行含义处理
                BillWxPayTransCreateReqBO wxPayTrans = buildWxPayTrans(content);
                //4、数据做业务处理，分类处理
                assignToRetBo(wxPayTrans,retBo);
            }
        }catch (Exception ex){
            // Any row error, such as too few columns or a non-numeric amount, aborts the whole
            // parse; rows already appended to retBo stay in its list.
            throw new BillDownAndTransException("微信支付账单数据解析异常："+ex.getMessage(),ex);
        }

        // Streams are closed only after a successful parse, and a failure to close is logged
        // rather than thrown.
        try{
            bufferedReader.close();
            reader.close();
            billStream.close();
        }catch (IOException ex){
            log.warn("关闭微信支付账单数据读取流异常："+ex.getMessage());
        }
    }

    /**
     * 数据分类处理 包含订单和退单信息
     * @param wxPayTrans
     * @param retBo
     */
    public void assignToRetBo(BillWxPayTransCreateReqBO wxPayTrans, PayBillAbleDownloadRspBo retBo) {

        PayBillAbleDownloadRspDataBo trans = new PayBillAbleDownloadRspDataBo();

        // A row counts as an order when its refund id is empty or equals REFUND_FLAG ("0"); any
        // other refund id makes it a refund. Either way the amount is made positive with abs()
        // before conversion to fen.
        if(StringUtils.isEmpty(wxPayTrans.getRefundId()) || REFUND_FLAG.equals(wxPayTrans.getRefundId())){
            // For orders the business key is the merchant's own trade number, and for refunds it
            // is the merchant refund number.
            trans.setTypeOrderId(wxPayTrans.getOutTradeNo());

            //订单
            trans.setOrderType("01");
            //交易id
            trans.setTypeTransId(wxPayTrans.getTransactionId());
            //设置金额，元转成成分（注意正负值问题）
            trans.setRealFee(MoneyUtils.yuanToFen(wxPayTrans.getTotalFee().abs()).longValue());
        }else{
            //退单
            trans.setTypeOrderId(wxPayTrans.getOutRefundNo());
            //退款单ID
            trans.setOrderType("02");
            // A refund is keyed by its refund id instead of the payment transaction id.
            trans.setTypeTransId(wxPayTrans.getRefundId());
            //设置退款金额（包含正负值问题）
            trans.setRealFee(MoneyUtils.yuanToFen(wxPayTrans.getSettlementRefundFee().abs()).longValue());
        }

        //设置账单日
        trans.setBillDate(wxPayTrans.getBillDate());
        //设置支付机构
        trans.setPaymentInsId(BillConstant.PaymentIns.WX_PAY.getPaymentInsId());
        //对账标记
        trans.setBillFlag("0");
        //支付机构商户编码
        trans.setPaymentMchId(wxPayTrans.getMchId());
        trans.setPaymentInsId(BillConstant.PaymentIns.WX_PAY.getPaymentInsId());
        // The time must match "yyyy-MM-dd HH:mm:ss" exactly, otherwise parsing throws and the
        // whole bill parse fails. For example, "2020-10-14 09:30:05" becomes "20201014093005".
        DateTime transTime = DateTime.parse(wxPayTrans.getTransTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        trans.setTradeTime(transTime.toString("yyyyMMddHHmmss"));
        //交易记录
        trans.setPaymentInsObj(wxPayTrans);
        // This relies on getRspDataBos returning a list that can be added to.
        retBo.getRspDataBos().add(trans);

    }

    /**
     * 解析每行的微信订单
     * @param row
     * @return
     */
    private BillWxPayTransCreateReqBO buildWxPayTrans(String row) {

        BillWxPayTransCreateReqBO reqBO = new BillWxPayTransCreateReqBO();
        int index = 0;
        //去掉微信的引号
        String[] columns = row.replace("`", "").split(",");
        reqBO.setTransTime(columns[index++]);
        reqBO.setAppId(columns[index++]);
        reqBO.setMchId(columns[index++]);
        reqBO.setSubMchId(columns[index++]);
        reqBO.setDeviceInfo(columns[index++]);
        reqBO.setTransactionId(columns[index++]);
        reqBO.setOutTradeNo(columns[index++]);
        reqBO.setOpenId(columns[index++]);
        reqBO.setTradeType(columns[index++]);
        reqBO.setResultCode(columns[index++]);
        reqBO.setBank(columns[index++]);
        reqBO.setFeeType(columns[index++]);
        // new BigDecimal throws on an empty or non-numeric cell, which aborts the parse.
        reqBO.setTotalFee( new BigDecimal(columns[index++]));
        reqBO.setRedFee( new BigDecimal(columns[index++]));
        reqBO.setRefundId(columns[index++]);
        reqBO.setOutRefundNo(columns[index++]);
        reqBO.setSettlementRefundFee(new BigDecimal(columns[index++]));
        reqBO.setRedRefundFee(new BigDecimal(columns[index++]));
        reqBO.setRefundType(columns[index++]);
        reqBO.setRefundCode(columns[index++]);
        reqBO.setBody(columns[index++]);
        reqBO.setDetail(columns[index++]);
        reqBO.setMerFee(new BigDecimal(columns[index++]));
        reqBO.setRateFee(columns[index]);
        // The bill date is derived from the transaction time. For example, "2020-10-14 09:30:05"
        // loses its dashes to become "20201014 09:30:05", is cut to its first 8 characters
        // "20201014", and is stored as 20201014L.
        String billDate =  reqBO.getTransTime();
        billDate = billDate.replaceAll("-", "");
        billDate = billDate.substring(0, 8);
        reqBO.setBillDate(Long.valueOf(billDate));
        reqBO.setBillCheckFlag("0");

        return reqBO;
    }
    /**
     * Downloads a fixed date from the default URL and prints the raw text. On failure the error is
     * logged without the exception, and "billStr:null" is printed.
     */
    public static void main(String[] args) throws IOException {
        String appid =  "YOUR_APP_ID";
        String mchid = "YOUR_MCH_ID";
        String sign = "YOUR_SIGN_KEY";
        String bill_date = "20201014";
        String bill_type = "ALL";
        DownloadBillReqData downloadReqBo = new DownloadBillReqData(appid,mchid,sign,"",bill_date,bill_type,"");
        String billStr = null;
        try {
            billStr = WXPayUtil.doDownloadBillBusiness(downloadReqBo,WX_DEFAULT_DOWNLOAD_BILL_URL);
        }catch (Exception e){
            log.error("获取微信账单失败");
        }
        System.out.println("billStr:"+billStr);

    }

}
