/*
 * Turns a pay request into an Alipay mobile-web (WAP) payment form. It checks the request, reads
 * the gateway domain and notify URL from PayPropertiesVo, builds a DefaultAlipayClient from the
 * keys in paraMap, and looks up a cashier template for the business id. It then assembles a return
 * URL and a JSON bizContent, calls pageExecute and puts the returned HTML form into
 * PayAbleDealPayRspBo. Bad input, a failed cashier lookup or an unsuccessful Alipay reply come
 * back as a response code. Missing configuration or an AlipayApiException is thrown as
 * BusinessException 216019.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradeWapPayRequest;
import com.alipay.api.response.AlipayTradeWapPayResponse;
import com.zenronix.payment.pay.busi.QueryCashierService;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.common.util.OrderCiphertext;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 接入方式为：支付宝H5接入方式的支付能力实现
 */
@Service
public class AliPayH5PayAbleImpl extends AbstractAliPayAble implements PayAble {
    private static final Logger LOG = LoggerFactory.getLogger(AliPayH5PayAbleImpl.class);
    /**
     * Supplies the Alipay gateway domain, the async notify URL and, by key, the base of the
     * front-end return URL.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    /**
     * Consulted on every payment; without a cashier template URL for the business id the payment
     * is refused.
     */
    @Autowired
    private QueryCashierService queryCashierService;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.ALI_H5.getPayMethod();
    }

    /**
     * description: 支付宝H5接入方式的支付实现
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        LOG.info("支付宝H5支付能力实现：" + reqBo);
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // 入参校验
        String validateArgStr = this.validateArg(reqBo);
        // validateArg returns null when every check passes and also fills in a default extTime, so
        // it must run before extTime is read for timeout_express.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212022");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        // 获取配置文件信息
        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        String aliNotifyUrl = payPropertiesVo.getAliNotifyUrl();
        // 配置项非空校验
        if (StringUtils.isEmpty(aliOpenApiDomain)) {
            LOG.error("支付宝请求地址(aliOpenApiDomain)未配置");
            throw new BusinessException("216019", "支付宝请求地址(aliOpenApiDomain)未配置");
        }
        if (StringUtils.isEmpty(aliNotifyUrl)) {
            LOG.error("支付宝回调地址(aliNotifyUrl)未配置");
            throw new BusinessException("216019", "支付宝回调地址(aliNotifyUrl)未配置");
        }
        // 准备参数
        Map<String, String> paraMap = reqBo.getParaMap();
        // validateArg has already ensured these three keys are non-empty.
        String appId = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");
        String publicKey = paraMap.get("publicKey");
        //实例化客户端
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain, appId, privateKey, "json", "UTF-8", publicKey, "RSA2");

        //从收银台查询收银台模板地址，若查询不到提示该参数对应的收银台地址未配置
        QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();
        // busiId is turned into text by concatenation, so a null busiId becomes the string "null"
        // instead of failing here.
        queryCashierReqBo.setBusiId(reqBo.getBusiId() + "");
        queryCashierReqBo.setReqWay("3");
        QueryCashierRspBo queryCashierRspBo = queryCashierService.queryCashier(queryCashierReqBo);
        // Any code other than "0000" from the cashier service is passed through unchanged, with
        // its name as the description.
        if (!"0000".equals(queryCashierRspBo.getRspCode())) {
            retBo.setRespCode(queryCashierRspBo.getRspCode());
            retBo.setRespDesc(queryCashierRspBo.getRspName());
            return retBo;
        }
        String cashierTemplateUrl = queryCashierRspBo.getCashierTemplateUrl();
        if (StringUtils.isEmpty(cashierTemplateUrl)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("该接入方式对应的收银台没有配置收银台地址");
            return retBo;
        }
        // 创建API对应的request
        AlipayTradeWapPayRequest request = new AlipayTradeWapPayRequest();
        // 订单号编码，结果未被使用
        OrderCiphertext.encode(reqBo.getOrderId().toString().getBytes());
        // 前台页面回调地址
        String returnUrl = payPropertiesVo.getValueByKey("pay.one.code.result.url")+
                "&orderId="+reqBo.getOrderId()+"&detailName="+urlEncode(reqBo.getDetailName())+
                "&totalFee="+reqBo.getPayFee()+"&channel=23";
        // The return URL adds its parameters to the configured base with '&', and detailName is
        // URL-encoded. For example, orderId 1001, detailName "A B" and payFee 250 append
        // "&orderId=1001&detailName=A+B&totalFee=250&channel=23".
        LOG.info("页面工程获取支付宝H5支付页面回调地址为：" + returnUrl);
        request.setNotifyUrl(aliNotifyUrl);
        request.setReturnUrl(returnUrl);
        // 拼装bizContent参数
        Map<String, String> dataMap = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so the JSON keys come out as subject, out_trade_no,
        // total_amount, product_code, timeout_express.
        dataMap.put("subject", reqBo.getDetailName());
        dataMap.put("out_trade_no", reqBo.getPayOrderId());
        dataMap.put("total_amount", MoneyUtils.fenToYuan(reqBo.getPayFee()).toString());
        dataMap.put("product_code", "QUICK_WAP_WAY");
        // Minutes suffix: the default extTime "3" becomes "3m".
        dataMap.put("timeout_express", reqBo.getExtTime() + "m");
        request.setBizContent(JSON.toJSONString(dataMap));
        // Request fields are copied before the call, so the null-response and failure replies
        // below also carry them.
        BeanUtils.copyProperties(reqBo, retBo);
        //调用支付宝接口
        try {
            // Success here means the payment form was built, not that the buyer paid. The result
            // is reported later through the notify and return URLs set above.
            AlipayTradeWapPayResponse response = alipayClient.pageExecute(request);
            LOG.info("支付宝条码下单返回值为：" + (response != null ? JSON.toJSONString(response) : "null"));
            // 判空
            if (response == null) {
                LOG.error("调用支付宝接口失败：返回对象为空");
                retBo.setRespCode("212022");
                retBo.setRespDesc("调用支付宝接口失败：返回对象为空");
                return retBo;
            }
            if (response.isSuccess()) {
                String form=response.getBody();
                retBo.setHtmlBody(form);//完整的表单html
                retBo.setPayOrderId(reqBo.getPayOrderId());
                retBo.setOrderId(reqBo.getOrderId());
                retBo.setPayFee(reqBo.getPayFee());
                retBo.setRespCode("0000");
                retBo.setRespDesc("支付宝PC端下单成功");
                return retBo;
            } else {
                // An unsuccessful reply surfaces Alipay's subMsg in both the log and the response
                // description.
                LOG.error("调用支付宝接口失败：" + response.getSubMsg());
                retBo.setRespCode("212022");
                retBo.setRespDesc("调用支付宝接口失败：" + response.getSubMsg());
                return retBo;
            }
        } catch (AlipayApiException e) {
            // The SDK exception is kept as the cause of the BusinessException.
            LOG.error("调用支付宝PC端下单异常：" + e);
            throw new BusinessException("216019", "调用支付宝PC端下单异常：" + e, e);
        }
    }

    /**
     * Uses form encoding, so spaces become '+'. UTF-8 is always supported, so the checked
     * exception is only rethrown unchecked. A null value is ruled out for detailName because
     * validateArg rejects it first.
     */
    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * description: 参数校验
     */
    private String validateArg(PayAbleDealPayReqBo reqBo) {
        // Checks run in order and the first failing message is returned; null means all passed.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性detailName不能为空";
        }
        // StringUtils.isEmpty(Object) is true only for null or "", so any other non-null payFee
        // passes.
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性payFee不能为空";
        }
        // A non-null but empty map passes here; the appid check below then rejects it, because get
        // returns null.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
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
        // Side effect: a missing extTime is written back into reqBo as "3", and dealPay then uses
        // it for timeout_express.
        if (StringUtils.isEmpty(reqBo.getExtTime())) {
            reqBo.setExtTime("3");
        }
        return null;
    }
}
