/*
 * Creates an Alipay desktop-web payment order and returns the HTML page form that starts the
 * payment. dealPay checks the request and reads the gateway domain and notify URL from
 * configuration. It builds a signed client from the app id and keys in paraMap. It sends the order
 * with a three-minute payment window and puts the returned form in htmlBody. Bad input and gateway
 * failures return respCode 212024. Missing configuration and SDK exceptions throw
 * BusinessException 216021.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradePagePayRequest;
import com.alipay.api.response.AlipayTradePagePayResponse;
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
 * 支付宝WEB支付
 */
@Service
public class AliPayWebPayAbleImpl extends AbstractAliPayAble implements PayAble {

    private static final Logger LOG = LoggerFactory.getLogger(AliPayWebPayAbleImpl.class);

    /**
     * Supplies the gateway domain and async notify URL; both must be non-empty or dealPay throws.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public Long getPayMethod() {
        // Ties this bean to the ALI_WEB pay method constant.
        return PayProConstants.PayMethod.ALI_WEB.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // Validation failure returns without logging, unlike the transfer implementation.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212024");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        //请求地址
        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        //回调地址
        String aliNotifyUrl = payPropertiesVo.getAliNotifyUrl();

        if (StringUtils.isEmpty(aliOpenApiDomain)) {
            LOG.error("支付宝请求地址(aliOpenApiDomain)未配置");
            throw new BusinessException("216021", "支付宝请求地址(aliOpenApiDomain)未配置");
        }
        if (StringUtils.isEmpty(aliNotifyUrl)) {
            LOG.error("支付宝回调地址(aliNotifyUrl)未配置");
            throw new BusinessException("216021", "支付宝回调地址(aliNotifyUrl)未配置");
        }

        //直接从请求过来的参数里获取
        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");// 必填
        String privateKey = paraMap.get("privateKey");// 必填
        String publicKey = paraMap.get("publicKey");// 必填


        // Same client setup as for transfers: RSA2 signing with privateKey, reply check with
        // publicKey, JSON in UTF-8.
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain, appId, privateKey, "json", "UTF-8", publicKey, "RSA2");
        AlipayTradePagePayRequest request = new AlipayTradePagePayRequest();

        //异步通知地址
        request.setNotifyUrl(aliNotifyUrl);
        //设置请求参数的集合
        Map<String, String> dataMap = new LinkedHashMap<>();
        dataMap.put("out_trade_no", reqBo.getPayOrderId());
        //产品编码
        dataMap.put("product_code", "FAST_INSTANT_TRADE_PAY");
        //金额单位：元
        dataMap.put("total_amount", MoneyUtils.fenToYuan(reqBo.getPayFee()).toString());
        // detailName becomes the order subject, which is why validateArg requires it.
        dataMap.put("subject", reqBo.getDetailName());
        //该笔订单允许的最晚付款时间，逾期将关闭交易
        dataMap.put("timeout_express", "3m");
        request.setBizContent(JSON.toJSONString(dataMap));

        try {
            // pageExecute builds the signed page request locally; its body is an HTML form for the
            // payer's browser to submit.
            AlipayTradePagePayResponse response = alipayClient.pageExecute(request);
            LOG.info("支付宝网站支付下单返回值为：" + (response != null ? JSON.toJSONString(response) : "null"));

            if (response == null) {
                LOG.error("调用支付宝接口失败：返回对象为空");
                retBo.setRespCode("212024");
                retBo.setRespDesc("调用支付宝接口失败：返回对象为空");
                return retBo;
            }

            if (response.isSuccess()) {
                // htmlBody gets the body of a pageExecute call on the same request; the caller is
                // expected to render this form.
                String form = alipayClient.pageExecute(request).getBody();
                BeanUtils.copyProperties(reqBo, retBo);
                // Set explicitly after the copy so payOrderId and payFee hold the request values
                // whatever the project BeanUtils copies.
                retBo.setPayOrderId(reqBo.getPayOrderId());
                retBo.setHtmlBody(form);
                retBo.setPayFee(reqBo.getPayFee());
                retBo.setRespCode("0000");
                retBo.setRespDesc("支付宝PC端下单成功");
                return retBo;
            } else {
                LOG.error("调用支付宝接口失败：" + response.getSubMsg());
                retBo.setRespCode("212024");
                retBo.setRespDesc("调用支付宝接口失败：" + response.getSubMsg());
                return retBo;
            }
        } catch (AlipayApiException e) {
            LOG.error("调用支付宝PC端下单异常：" + e);
            // Unlike the transfer implementation, an SDK exception is rethrown wrapped, with the
            // cause kept, instead of being turned into a failure code.
            throw new BusinessException("216021", "调用支付宝PC端下单异常：" + e, e);
        }
    }

    //入参校验，校验正确返回null，校验失败返回错误信息
    private String validateArg(PayAbleDealPayReqBo reqBo) {
        // Only the fields this order needs are checked. merchantId and busiReqData are not
        // required here. The first missing field's message is returned.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象payOrderId属性不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象detailName属性不能为空";
        }
        // isEmpty(Object) is true only for null or "", so an empty map gets through here and fails
        // on the appid check.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象paraMap属性不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象payFee属性不能为空";
        }

        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");// 必填
        String privateKey = paraMap.get("privateKey");// 必填
        String publicKey = paraMap.get("publicKey");// 必填

        if (StringUtils.isEmpty(appId)) {
            return "入参对象属性paraMap中(appId)不能为空";
        }
        if (StringUtils.isEmpty(privateKey)) {
            return "入参对象属性paraMap中(privateKey)不能为空";
        }
        if (StringUtils.isEmpty(publicKey)) {
            return "入参对象属性paraMap中(publicKey)不能为空";
        }

        return null;
    }

}
