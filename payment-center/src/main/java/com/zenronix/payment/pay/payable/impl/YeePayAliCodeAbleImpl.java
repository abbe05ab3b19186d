/*
 * Creates an Alipay user-scan payment through the Yeepay aggregate pay API and returns the QR code
 * content. It first runs the regular Yeepay order flow by looking up the YEE_PAY payable through
 * PayAbleManager, then passes that call's token to the prepay request, so each call creates the
 * trade order before the prepay. Request fields mirror that order: the platform merchant as
 * parent, the merchant number from paraMap and the fee converted from cents.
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

@Service
public class YeePayAliCodeAbleImpl extends AbstractYeePayAble{

    private static final Logger log = LoggerFactory.getLogger(YeePayAliCodeAbleImpl.class);

    @Value("${yee.pay.app.key:123}")
    private String appKey;

    @Value("${yee.pay.private.key:123}")
    private String privateKey;

    @Value("${yee.pay.public.key:123}")
    private String publicKey;

    @Value("${yee.pay.notify.url:123}")
    private String notifyUrl;

    @Value("${yee.pay.cashier.url:https://cash.yeepay.com/cashier/std}")
    private String yeePayCashierUrl;

    @Value("${yee.pay.platform.merchantNo}")
    private String platformMerchantNo;

    @Autowired
    private PayAbleManager payAbleManager;

    /**
     * One aggregate pay client built at class load and shared by every call.
     */
    private static final AggpayClient api =
            AggpayClientBuilder.builder().build();

    /**
     * Success code for the prepay result; it differs from the code the trade API returns in the
     * YEE_PAY implementation.
     */
    private static final String SUCCESS = "00000";
    private static final String MERCHANT_NO = "merchantNo";

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.YEE_PAY_ALI_CODE.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo rspBo = new PayAbleDealPayRspBo();
        String validateArgs = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateArgs)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(validateArgs);
            return rspBo;
        }
        // The delegate receives the same reqBo and its response is used only for its token; an
        // exception it throws propagates out of this method.
        PayAble payAbleByPayMethod = payAbleManager.getPayAbleByPayMethod(PayProConstants.PayMethod.YEE_PAY.getPayMethod());
        PayAbleDealPayRspBo ableRspBo = payAbleByPayMethod.dealPay(reqBo);
        Map<String, String> paraMap = reqBo.getParaMap();
        String merchantNo = paraMap.get(MERCHANT_NO);

        PrePayRequest request = new PrePayRequest();
        request.setToken(ableRspBo.getYeePayToken());
        request.setParentMerchantNo(platformMerchantNo);
        request.setMerchantNo(merchantNo);
        request.setOrderId(reqBo.getPayOrderId());
        Long payFee = reqBo.getPayFee();
        // A payFee of 1999 gives 19.99, passed as BigDecimal("19.99"); building the BigDecimal
        // from the Double's text keeps that short decimal form.
        Double fee = Double.valueOf(payFee) / 100d;
        request.setOrderAmount(new BigDecimal(fee.toString()));
        request.setNotifyUrl(notifyUrl);
        request.setRedirectUrl(reqBo.getRedirectUrl());
        request.setGoodsName(reqBo.getDetailName());
        // These fixed values select real-time funds processing and a user-scanned Alipay payment
        // in the offline scene, whatever reqBo holds.
        request.setFundProcessType("REAL_TIME");
        request.setPayWay("USER_SCAN");
        request.setChannel("ALIPAY");
        request.setScene("OFFLINE");
        //用户ip地址（固定值）
        request.setUserIp("203.0.113.10");
        PrePayResponse response = null;
        try {
            // Exceptions are only logged here; a null response then leaves result null, which the
            // check below turns into respCode 8888 instead of an exception.
            response = api.prePay(request);
            log.info("易宝支付下单返回报文-->result:{}", response.getResult());
        } catch (Exception e) {
            log.error("易宝支付下单异常：{}", e.getMessage());
        }
        PrePayOrderResponseDTOResult result = response == null ? null : response.getResult();
        if (ObjectUtils.isEmpty(result) || !SUCCESS.equals(result.getCode())) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("失败");
            return rspBo;
        }
        BeanUtils.copyProperties(reqBo, rspBo);
        // The result's prePayTn is returned as the QR code URL; copyProperties runs first so these
        // values override any copied ones.
        rspBo.setQrCodeUrl(result.getPrePayTn());
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }

    /**
     * Applies the same checks as the YEE_PAY implementation, so a request that passes here also
     * passes the delegate's own validation.
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性'paraMap'不能为空";
        }
        return null;
    }
}
