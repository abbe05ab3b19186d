/*
 * Creates an Alipay precreate order with installment parameters and returns the QR code URL Alipay
 * sends back. It first validates the request, including the allowed hbfqNum and hbfqSellerPercent
 * values. It then builds a DefaultAlipayClient from the keys in paraMap and the configured gateway
 * domain, and sends bizContent with the installment fields nested under extend_params. Argument
 * errors and unsuccessful replies are returned with code 212023. Missing configuration or an
 * AlipayApiException is thrown as BusinessException 216020. Unlike the H5 flow, no cashier lookup
 * or return URL is involved.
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

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 接入方式为：支付宝花呗分期的支付能力实现
 */
@Service
public class AliPayHbfqPayAbleImpl extends AbstractAliPayAble implements PayAble {
    private static final Logger LOG = LoggerFactory.getLogger(AliPayHbfqPayAbleImpl.class);
    /**
     * Source of the gateway domain and the async notify URL; if either is empty, dealPay throws.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.ALI_HB_FQ.getPayMethod();
    }

    /**
     * description: 支付宝花呗分期接入方式的支付实现
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // 入参校验
        String validateArgStr = this.validateArg(reqBo);
        // validateArg also defaults extTime to "3", which timeout_express below depends on.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212023");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        // 获取配置文件信息
        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        String aliNotifyUrl = payPropertiesVo.getAliNotifyUrl();
        // 配置项非空校验
        if (StringUtils.isEmpty(aliOpenApiDomain)) {
            LOG.error("支付宝请求地址(aliOpenApiDomain)未配置");
            throw new BusinessException("216020", "支付宝请求地址(aliOpenApiDomain)未配置");
        }
        if (StringUtils.isEmpty(aliNotifyUrl)) {
            LOG.error("支付宝回调地址(aliNotifyUrl)未配置");
            throw new BusinessException("216020", "支付宝回调地址(aliNotifyUrl)未配置");
        }
        // 准备参数
        Map<String, String> paraMap = reqBo.getParaMap();
        // validateArg has already checked that these keys are non-empty.
        String appId = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");
        String publicKey = paraMap.get("publicKey");
        //实例化客户端
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain, appId, privateKey, "json", "UTF-8", publicKey, "RSA2");
        AlipayTradePrecreateRequest request = new AlipayTradePrecreateRequest();
        request.setNotifyUrl(aliNotifyUrl);
        // 拼装bizContent参数
        Map<String, Object> dataMap = new LinkedHashMap<>();
        dataMap.put("out_trade_no", reqBo.getPayOrderId());
        dataMap.put("total_amount", MoneyUtils.fenToYuan(reqBo.getPayFee()).toString());
        dataMap.put("subject", reqBo.getDetailName());
        dataMap.put("timeout_express", reqBo.getExtTime() + "m");

        // Holds the validated strings. For example, hbfqNum "6" and hbfqSellerPercent "100" give
        // extend_params {"hb_fq_num":"6","hb_fq_seller_percent":"100"}; the key order of a HashMap
        // is not fixed.
        Map<String, String> hbfqMap = new HashMap<String, String>();
        hbfqMap.put("hb_fq_num", reqBo.getHbfqNum());
        hbfqMap.put("hb_fq_seller_percent", reqBo.getHbfqSellerPercent());
        // 花呗分期参数放入业务扩展参数
        dataMap.put("extend_params", hbfqMap);
        request.setBizContent(JSON.toJSONString(dataMap));
        //调用支付宝接口
        try {
            // execute sends the request to Alipay. A successful reply carries a QR code for the
            // buyer to scan; it does not mean the buyer has paid.
            AlipayTradePrecreateResponse response = alipayClient.execute(request);
            LOG.info("支付宝花呗分期下单返回值为：" + (response != null ? JSON.toJSONString(response) : "null"));
            // 判空
            if (response == null) {
                LOG.error("调用支付宝接口失败：返回对象为空");
                retBo.setRespCode("212023");
                retBo.setRespDesc("调用支付宝接口失败：返回对象为空");
                return retBo;
            }
            if (response.isSuccess()) {
                // Request fields are copied, using the project's BeanUtils, only on success, so
                // failure responses carry just a code and description.
                BeanUtils.copyProperties(reqBo, retBo);
                // payOrderId is taken from the out_trade_no Alipay echoes back rather than from
                // the request.
                retBo.setPayOrderId(response.getOutTradeNo());
                retBo.setPayFee(reqBo.getPayFee());
                retBo.setQrCodeUrl(response.getQrCode());
                retBo.setRespCode("0000");
                retBo.setRespDesc("支付宝花呗分期下单成功");
                return retBo;
            } else {
                LOG.error("调用支付宝接口失败：" + response.getSubMsg());
                retBo.setRespCode("212023");
                retBo.setRespDesc("调用支付宝接口失败：" + response.getSubMsg());
                return retBo;
            }
        } catch (AlipayApiException e) {
            // The SDK exception is kept as the cause of the BusinessException.
            LOG.error("调用支付宝花呗分期下单异常：" + e);
            throw new BusinessException("216020", "调用支付宝花呗分期下单异常：" + e, e);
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
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性detailName不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        // A non-null but empty map passes here and is then rejected by the appid check, because
        // get returns null.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性payFee不能为空";
        }
        // Exact string match: only "3", "6" or "12" pass, so "03" or " 6" is rejected.
        String hbfqNum = reqBo.getHbfqNum();
        if (StringUtils.isEmpty(hbfqNum)) {
            return "支付入参hbfqNum(花呗分期数)不能为空";
        } else if (!hbfqNum.equals("3") && !hbfqNum.equals("6") && !hbfqNum.equals("12")) {
            return "支付入参hbfqNum(花呗分期数)只能传入3或6或12";
        }
        // Only "100" or "0" pass; for example, "50" returns the error message below.
        String hbfqSellerPercent = reqBo.getHbfqSellerPercent();
        if (StringUtils.isEmpty(hbfqSellerPercent)) {
            return "支付入参hbfqSellerPercent(承担手续费比例)不能为空";
        } else if (!hbfqSellerPercent.equals("100") && !hbfqSellerPercent.equals("0")) {
            return "支付入参hbfqSellerPercent(承担手续费比例)只能传入100或0";
        }

        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");
        String publicKey = paraMap.get("publicKey");
        if (StringUtils.isEmpty(appId)) {
            return "入参对象属性paraMap中appId不能为空";
        }
        if (StringUtils.isEmpty(privateKey)) {
            return "入参对象属性paraMap中privateKey不能为空";
        }
        if (StringUtils.isEmpty(publicKey)) {
            return "入参对象属性paraMap中publicKey不能为空";
        }
        // Side effect: a missing extTime is written back into reqBo as "3", which becomes
        // timeout_express "3m".
        if (StringUtils.isEmpty(reqBo.getExtTime())) {
            reqBo.setExtTime("3");
        }
        return null;
    }
}
