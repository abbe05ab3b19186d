/*
 * Creates a YeePay WeChat user-scan prepay order and returns its QR code value. dealPay first
 * validates the request, then calls the handler registered for the general YEE_PAY method to get a
 * transaction token. That call must come first because the token goes into the prepay request,
 * along with the platform merchant number, the merchant number from the request's parameter map
 * and the converted amount. The request is sent through the shared static client, and a result
 * code of 00000 becomes response code 0000; every other outcome becomes 8888.
 */
package com.zenronix.payment.pay.payable.impl;

import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.PayAbleManager;
import com.yeepay.yop.sdk.service.aggpay.AggpayClient;
import com.yeepay.yop.sdk.service.aggpay.AggpayClientBuilder;
import com.yeepay.yop.sdk.service.aggpay.model.PrePayOrderResponseDTOResult;
import com.yeepay.yop.sdk.service.aggpay.request.PrePayRequest;
import com.yeepay.yop.sdk.service.aggpay.response.PrePayResponse;

import java.math.BigDecimal;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 易宝微信扫码支付
 */
@Service
public class YeePayWeChatCodeAbleImpl extends AbstractYeePayAble {
    private static final Logger log = LoggerFactory.getLogger(YeePayWeChatCodeAbleImpl.class);

    @Value("${yee.pay.app.key:123}")
    private String appKey; //易宝商户id

    @Value("${yee.pay.private.key:123}")
    private String privateKey; //易宝私钥

    @Value("${yee.pay.public.key:123}")
    private String publicKey;//易宝公钥

    @Value("${yee.pay.notify.url:123}")
    private String notifyUrl; //支付结果通知地址

    @Value("${yee.pay.cashier.url:https://cash.yeepay.com/cashier/std}")
    private String yeePayCashierUrl;//易宝自有支付收银台地址

    @Value("${yee.pay.platform.merchantNo}")
    private String platformMerchantNo;//易宝自有平台商商编号

    @Autowired
    private PayAbleManager payAbleManager;

    /** 易宝支付客户端 */
    private static final AggpayClient api = AggpayClientBuilder.builder().build();

    //易宝响应成功返回码
    private static final String SUCCESS = "00000";
    /**
     * Key used to read the sub-merchant number from the request's paraMap.
     */
    private static final String MERCHANT_NO = "merchantNo";

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.YEE_PAY_WECHAT_CODE.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo rspBo = new PayAbleDealPayRspBo();
        // A null result means valid; any message is returned at once with code 8888 and nothing is
        // sent to YeePay.
        String validateArgs = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateArgs)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(validateArgs);
            return rspBo;
        }
        //(1)调交易处理与受理接口
        PayAble payAbleByPayMethod = payAbleManager.getPayAbleByPayMethod(PayProConstants.PayMethod.YEE_PAY.getPayMethod());
        // Only the YeePay token from this delegated result is used below.
        PayAbleDealPayRspBo ableRspBo = payAbleByPayMethod.dealPay(reqBo);
        //(2)获取商户编号
        Map<String, String> paraMap = reqBo.getParaMap();
        // Validation only ensures paraMap is not null, so this key may be absent and yield null.
        String merchantNo = paraMap.get(MERCHANT_NO);
        //(3)微信扫码下单
        PrePayRequest request = new PrePayRequest();
        request.setParentMerchantNo(platformMerchantNo);//易宝自有平台商编号
        request.setToken(ableRspBo.getYeePayToken());//交易令牌
        request.setMerchantNo(merchantNo);
        request.setOrderId(reqBo.getPayOrderId()); //支付订单号
        Long payFee = reqBo.getPayFee();
        // Divides the fee by 100, e.g. 1234 becomes 12.34; going through toString gives BigDecimal
        // the short text "12.34" rather than the exact binary expansion of the double.
        Double fee = payFee.doubleValue() / 100;
        request.setOrderAmount(new BigDecimal(fee.toString()));
        request.setNotifyUrl(notifyUrl);
        request.setRedirectUrl(reqBo.getRedirectUrl()); //页面跳转地址
        request.setGoodsName(reqBo.getDetailName());
        request.setFundProcessType("REAL_TIME");
        request.setPayWay("USER_SCAN");
        request.setChannel("WECHAT");
        request.setScene("OFFLINE");
        request.setUserIp("203.0.113.10");
        PrePayResponse response = null;
        // Any exception from the call is logged and leaves response null, which falls through to
        // the 8888 failure path.
        try {
            response = api.prePay(request);
            log.info("易宝支付下单返回报文-->result:{}", response.getResult());
        } catch (Exception e) {
            log.error("易宝支付下单异常：{}", e.getMessage());
        }
        // Treats a missing response or result alike, so both are reported as failure.
        PrePayOrderResponseDTOResult result = response == null ? null : response.getResult();
        if (!ObjectUtils.isEmpty(result) && SUCCESS.equals(result.getCode())) {
            // Copies same-named properties from the request into the response before the success
            // fields are set.
            BeanUtils.copyProperties(reqBo, rspBo);
            rspBo.setQrCodeUrl(result.getPrePayTn());
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            return rspBo;
        }
        // Reached for a null result or any code other than 00000.
        rspBo.setRespCode("8888");
        rspBo.setRespDesc("失败");
        return rspBo;

    }

    /**
     * 校验入参
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        // Checks run in this order and only the first failing field's message is returned.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }
        // isEmpty on a non-string is true only for null, so a fee of zero passes.
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        // Likewise only a null map fails here; an empty map passes.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性'paraMap'不能为空";
        }
        return null;
    }
}
