/*
 * Places an Alipay precreate order and returns the QR code content for the payer to scan. dealPay
 * runs validateArg, which may default extTime, then reads the gateway domain and notify URL from
 * PayPropertiesVo. It builds a DefaultAlipayClient from the appid and key pair in paraMap and
 * sends an AlipayTradePrecreateRequest. Bad input, a null response or a non-success reply is
 * returned as code 212007 with a message. Missing configuration or an AlipayApiException is thrown
 * as BusinessException 216006.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradePrecreateRequest;
import com.alipay.api.response.AlipayTradePrecreateResponse;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.BeanUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * className: AliPayQrCodePayAbleImpl
 * function: 支付宝二维码下单
 **/
@Service
public class AliPayQrCodePayAbleImpl extends AbstractAliPayAble implements PayAble {
    private final static Logger LOG = LoggerFactory.getLogger(AliPayQrCodePayAbleImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.ALI_QR.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // Must run before paraMap is read, since it rejects a null request or paraMap and fills
        // extTime.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212007");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        String aliNotifyUrl = payPropertiesVo.getAliNotifyUrl();
        // Both settings are checked before any client is built; either one missing throws rather
        // than returning a code.
        if (StringUtils.isEmpty(aliOpenApiDomain)) {
            LOG.error("支付宝请求地址(aliOpenApiDomain)未配置");
            throw new BusinessException("216006", "支付宝请求地址(aliOpenApiDomain)未配置");
        }
        if (StringUtils.isEmpty(aliNotifyUrl)) {
            LOG.error("支付宝回调地址(aliNotifyUrl)未配置");
            throw new BusinessException("216006", "支付宝回调地址(aliNotifyUrl)未配置");
        }
        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");

        String publicKey = paraMap.get("publicKey");
        // A new client is built on every call. It signs the request with privateKey using RSA2,
        // uses publicKey (the Alipay public key) to verify the reply, and works with JSON in
        // UTF-8.
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain, appId, privateKey, "json", "UTF-8", publicKey, "RSA2");
        AlipayTradePrecreateRequest request = new AlipayTradePrecreateRequest();
        request.setNotifyUrl(aliNotifyUrl); //设置回调地址
        // LinkedHashMap keeps the keys in insertion order in the biz_content JSON.
        Map<String, String> dataMap = new LinkedHashMap<>();
        dataMap.put("out_trade_no", reqBo.getPayOrderId());
        // payFee goes through MoneyUtils.fenToYuan and is sent in its string form.
        dataMap.put("total_amount", MoneyUtils.fenToYuan(reqBo.getPayFee()).toString());
        dataMap.put("subject", reqBo.getDetailName());
        // The order expiry and the QR expiry share one value: with the default extTime of "3",
        // both become "3m".
        dataMap.put("timeout_express", reqBo.getExtTime() + "m");
        dataMap.put("qr_code_timeout_express", reqBo.getExtTime() + "m");
        request.setBizContent(JSON.toJSONString(dataMap));

        AlipayTradePrecreateResponse response = null;
        try {
            // execute makes the network call; the whole response is logged as JSON before it is
            // inspected.
            response = alipayClient.execute(request);
            LOG.info("支付宝二维码下单返回值为：" + (response != null ? JSON.toJSONString(response) : "null"));
            if (response == null) {
                LOG.error("调用支付宝接口失败：返回对象为空");
                retBo.setRespCode("212007");
                retBo.setRespDesc("调用支付宝接口失败：返回对象为空");
                return retBo;
            }
            // isSuccess is false when Alipay reports an error, and subMsg then carries Alipay's
            // description into respDesc.
            if (response.isSuccess()) {
                String qrCode = response.getQrCode();
                // The request fields are copied first, so the QR code and success code set
                // afterwards take precedence.
                BeanUtils.copyProperties(reqBo, retBo);
                retBo.setQrCodeUrl(qrCode);
                retBo.setRespCode("0000");
                retBo.setRespDesc("支付宝二维码下单成功");
            } else {
                LOG.error("调用支付宝接口失败：" + response.getSubMsg());
                retBo.setRespCode("212007");
                retBo.setRespDesc("调用支付宝接口失败：" + response.getSubMsg());
                return retBo;
            }
        } catch (AlipayApiException e) {
            LOG.error("调用支付宝二维码下单异常：" + e);
            // Transport and signature errors surface as AlipayApiException and are rethrown with
            // the cause attached, unlike business failures, which are returned.
            throw new BusinessException("216006", "调用支付宝二维码下单异常：" + e, e);
        }
        return retBo;
    }

    /**
     * Returns null when the request is valid, otherwise the first failing message; here payFee is
     * checked before payOrderId.
     */
    private String validateArg(PayAbleDealPayReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性detailName不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性payFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");
        String publicKey = paraMap.get("publicKey");
        if (StringUtils.isEmpty(appId)) {
            return "入参对象属性paraMap中key(appId)不能为空";
        }
        if (StringUtils.isEmpty(privateKey)) {
            return "入参对象属性paraMap中key(privateKey)不能为空";
        }
        if (StringUtils.isEmpty(publicKey)) {
            return "入参对象属性paraMap中key(publicKey)不能为空";
        }
        // Defaults extTime to "3" on the caller's object, which gives three-minute order and QR
        // expiries in dealPay.
        if (StringUtils.isEmpty(reqBo.getExtTime())) {
            reqBo.setExtTime("3");
        }
        return null;
    }

}
