/*
 * Sends an Alipay transfer to the account named in the request, then records the finished
 * transfer. dealPay checks the request and reads the gateway domain and notify URL from
 * configuration. It builds a signed client from the app id and keys in paraMap and sends one
 * transfer request. It maps the gateway reply into a response object. Only when the transfer
 * succeeds does it call writeTransform, which inserts a row using a new sequence id. Every failure
 * returns respCode 212035, except missing configuration and a failed insert, which throw
 * BusinessException 216030.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayFundTransToaccountTransferRequest;
import com.alipay.api.response.AlipayFundTransToaccountTransferResponse;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.PaySequenceConfigManager;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.constant.PaySequenceKeys;
import com.zenronix.payment.pay.dao.PorderTransforTransMapper;
import com.zenronix.payment.pay.dao.po.PorderTransforTransPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 支付宝转账
 */
@Service
public class AliPayTransPayAbleImpl extends AbstractAliPayAble implements PayAble {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * Top-level code Alipay returns for a transfer that went through; any other code, even with
     * isSuccess true, is treated as a failed transfer.
     */
    private static final String ALI_CODE_SUCCESS = "10000";

    /**
     * Supplies the gateway domain and notify URL; dealPay throws if either is empty.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    /**
     * Stores one row per successful transfer, written by writeTransform.
     */
    @Autowired
    private PorderTransforTransMapper pOrderTransforTransMapper;
    /**
     * Hands out the transId used as the key of each stored transfer row.
     */
    @Autowired
    private PaySequenceConfigManager paySequenceConfigManager;

    @Override
    public Long getPayMethod() {
        // The ALI_TRANS pay method constant; writeTransform stores the same value on the row.
        return PayProConstants.PayMethod.ALI_TRANS.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // validateArg returns null when the request is valid, so any non-empty text means failure
        // and nothing is sent to Alipay.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            LOGGER.error("入参校验失败：" + validateArgStr);
            retBo.setRespCode("212035");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        //请求地址
        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        //回调地址
        String aliNotifyUrl = payPropertiesVo.getAliNotifyUrl();
        // Unlike bad input, missing configuration throws instead of returning a failure code.
        if (StringUtils.isEmpty(aliOpenApiDomain)) {
            LOGGER.error("支付宝请求地址(aliOpenApiDomain)未配置");
            throw new BusinessException("216030", "支付宝请求地址(aliOpenApiDomain)未配置");
        }
        if (StringUtils.isEmpty(aliNotifyUrl)) {
            LOGGER.error("支付宝回调地址(aliNotifyUrl)未配置");
            throw new BusinessException("216030", "支付宝回调地址(aliNotifyUrl)未配置");
        }

        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");// 必填
        String privateKey = paraMap.get("privateKey");// 必填
        String publicKey = paraMap.get("publicKey");// 必填
        // busiReqData was already parsed once in validateArg, which checked that payeeType and
        // payeeAccount are present before this typed parse.
        PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(JSON.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);

        // The client signs with privateKey using RSA2 and checks replies with publicKey, sending
        // JSON in UTF-8 to aliOpenApiDomain.
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain, appId, privateKey, "json", "UTF-8", publicKey, "RSA2");
        AlipayFundTransToaccountTransferRequest request = new AlipayFundTransToaccountTransferRequest();
        request.setNotifyUrl(aliNotifyUrl);
        // A LinkedHashMap keeps the keys in insertion order in biz_content; fastjson leaves out
        // null values by default, so a missing remark or payer show name is simply not sent.
        Map<String, String> dataMap = new LinkedHashMap<String, String>();
        dataMap.put("out_biz_no", reqBo.getPayOrderId());
        dataMap.put("amount", MoneyUtils.fenToYuan(reqBo.getPayFee()).toString());          //单位：元
        dataMap.put("payee_type", reqDataBo.getPayeeType());
        dataMap.put("payee_account", reqDataBo.getPayeeAccount());
        dataMap.put("payer_show_name", reqDataBo.getPayerShowName());
        dataMap.put("payee_real_name", reqDataBo.getPayeeRealName());
        dataMap.put("remark", reqBo.getRemark());
        request.setBizContent(JSON.toJSONString(dataMap));
        AlipayFundTransToaccountTransferResponse response;
        try {
            // A synchronous call; an AlipayApiException here skips both the result mapping and
            // writeTransform.
            response = alipayClient.execute(request);
            LOGGER.info("支付宝转账返回值为：" + (response != null ? JSON.toJSONString(response) : "null"));
            if (response == null) {
                LOGGER.error("调用支付宝转账接口失败：返回对象为空");
                retBo.setRespCode("212035");
                retBo.setRespDesc("调用支付宝转账接口失败：返回对象为空");
                return retBo;
            }
            // This path sets payResultCode FAIL but does not copy request fields, unlike the code
            // check below.
            if (!response.isSuccess()) {
                LOGGER.error("调用支付宝接口失败：" + response.getSubMsg());
                retBo.setPayResultCode("FAIL");
                retBo.setRespCode("212035");
                retBo.setRespDesc("调用支付宝接口失败：" + response.getSubMsg());
                return retBo;
            }

            // Spring copies the same-named properties from the request, so both the FAIL result
            // below and the success result carry the request's fields.
            BeanUtils.copyProperties(reqBo, retBo);
            //转账失败
            String returnCode = response.getCode();
            if (!ALI_CODE_SUCCESS.equals(returnCode)) {
                LOGGER.error("转账失败：" + response.getSubMsg());
                retBo.setPayResultCode("FAIL");
                retBo.setRespCode("212035");
                retBo.setRespDesc(response.getSubMsg());
                return retBo;
            }

            //转账成功
            retBo.setPayNotifyTransId(response.getOrderId());
            retBo.setPayResultCode("SUCCESS");
            retBo.setPayResultMsg("支付宝转账成功");
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
        } catch (AlipayApiException e) {
            LOGGER.error("调用支付宝接口异常：" + e);
            retBo.setRespCode("212035");
            retBo.setRespDesc("调用支付宝接口异常：" + e);
            return retBo;
        }

        //写表
        writeTransform(reqBo, reqDataBo, response);
        return retBo;
    }

    private void writeTransform(PayAbleDealPayReqBo reqBo, PayAbleBusiReqDataBo reqDataBo, AlipayFundTransToaccountTransferResponse response) {
        // A new key is taken from the sequence for each write, so a repeated call inserts a second
        // row rather than updating the first.
        Long transId = paySequenceConfigManager.nextId(PaySequenceKeys.SEQUENCE_TRANS_ID.getSequenceName());
        PorderTransforTransPo transPo = new PorderTransforTransPo();
        //初始化主键ID，租户号，
        BeanUtils.copyProperties(reqBo, transPo);
        transPo.setTransId(transId);
        transPo.setPaymentInsId(Long.valueOf("2"));
        // validateArg checks that merchantId parses as a Long before the transfer is made; this
        // runs after the transfer has gone through.
        transPo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
        transPo.setPayMethod(PayProConstants.PayMethod.ALI_TRANS.getPayMethod());
        // The fee is stored in whatever unit fenToHao returns, which differs from the conversion
        // used for the amount sent to Alipay.
        transPo.setPayFee(MoneyUtils.fenToHao(reqBo.getPayFee()).longValue());

        //返回
        transPo.setPayNotifyTransId(response.getOrderId());
        transPo.setReceiverAccount(reqDataBo.getPayeeAccount());
        transPo.setReceiverName(reqDataBo.getPayeeRealName());
        // The trade time is taken from Alipay's payDate, not from the local clock.
        transPo.setTradeTime(response.getPayDate());
        int result = pOrderTransforTransMapper.insert(transPo);
        // insert returns the affected row count. If it is below 1, the exception reaches the
        // caller after the money has already moved, so retBo is never returned.
        if (result < 1) {
            throw new BusinessException("216030", "写表时返回值小于1");
        }
    }

    //入参校验，校验正确返回null，校验失败返回错误信息
    private String validateArg(PayAbleDealPayReqBo reqBo) {
        // Checks run in order, and the first failure's message is returned. For example,
        // merchantId "12a" passes the empty check but fails Long.valueOf and returns the format
        // message.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        // Spring's isEmpty(Object) is true only for null or "", so an empty map passes here and is
        // then rejected by the appid check below.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性'paraMap'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiReqData())) {
            return "入参对象属性'busiReqData'不能为空";
        }
        Object merchantId = reqBo.getMerchantId();
        if (StringUtils.isEmpty(merchantId)) {
            return "入参对象属性'merchantId'不能为空";
        }
        try {
            Long.valueOf(merchantId.toString());
        } catch (NumberFormatException e) {
            return "入参对象属性'merchantId'格式不正确";
        }

        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");// 必填
        String privateKey = paraMap.get("privateKey");// 必填
        String publicKey = paraMap.get("publicKey");// 必填
        if (StringUtils.isEmpty(appId)) {
            return "入参对象属性'paraMap'中key(appId)不能为空";
        }
        if (StringUtils.isEmpty(privateKey)) {
            return "入参对象属性'paraMap'中key(privateKey)不能为空";
        }
        if (StringUtils.isEmpty(publicKey)) {
            return "入参对象属性'paraMap'中key(publicKey)不能为空";
        }

        // Malformed JSON in busiReqData makes parseObject throw instead of returning a message. A
        // non-string payeeType or payeeAccount makes the cast throw.
        JSONObject busiReqJson = JSONObject.parseObject(reqBo.getBusiReqData());
        String payeeType = (String) busiReqJson.get("payeeType");
        String payeeAccount = (String) busiReqJson.get("payeeAccount");
        if (StringUtils.isEmpty(payeeType)) {
            return "入参对象属性'busiReqJson'中'payeeType'不能为空";
        }
        if (StringUtils.isEmpty(payeeAccount)) {
            return "入参对象属性'busiReqJson'中'payeeAccount'不能为空";
        }

        return null;
    }

}
