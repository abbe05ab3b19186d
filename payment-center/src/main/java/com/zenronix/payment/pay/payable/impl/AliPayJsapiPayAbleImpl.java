/*
 * Builds a signed, URL-encoded Alipay trade-pay order string without contacting Alipay, and
 * returns it in orderInfoStr. dealPay first runs validateArgs, which may also fill a default
 * expiry. It then reads the notify URL from PayPropertiesVo, takes appid and privateKey from the
 * request's paraMap, stamps the time from the database, signs the parameters with RSA2 and encodes
 * them. Input errors come back as a response code, while missing configuration, signing failures
 * and encoding failures are thrown as BusinessException.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayMobilePublicMultiMediaClient;
import com.alipay.api.internal.util.AlipaySignature;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 支付宝小程序下单
 */
@Service
public class AliPayJsapiPayAbleImpl extends AbstractAliPayAble {

    private static final Logger LOGGER = LoggerFactory.getLogger(AliPayJsapiPayAbleImpl.class);
    private static final String PRODUCT_CODE = "QUICK_MSECURITY_PAY";   //手机app支付快捷支付产品码
    private static final String CHARSET = "UTF-8";

    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.ALI_XCX.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // Validation must come first because it can set extTime to "3"; a non-null message ends
        // the call with code 212031 instead of throwing.
        String validateStr = this.validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            String respCode = "212031";
            String respDesc = "入参校验失败：" + validateStr;
            LOGGER.error(respDesc);
            retBo.setRespCode(respCode);
            retBo.setRespDesc(respDesc);
            return retBo;
        }
        //从配置文件查询订单部分信息
        String aliNotifyUrl = payPropertiesVo.getAliNotifyUrl();
        // A missing notify URL is a configuration fault, so it throws BusinessException 216029
        // rather than returning a response code.
        if (StringUtils.isEmpty(aliNotifyUrl)) {
            LOGGER.error("支付宝回调地址'aliNotifuUrl'未配置");
            throw new BusinessException("216029", "支付宝回调地址'aliNotifuUrl'未配置");
        }

        Map<String, String> paraMap = reqBo.getParaMap();
        String privateKey = paraMap.get("privateKey");
        String appId = paraMap.get("appid");

        // The timestamp comes from the database clock via QueryDBDateBusiService rather than the
        // local JVM clock.
        String timeStr = new DateTime(queryDBDateBusiService.getDBDate()).toString("yyyy-MM-dd HH:mm:ss");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("subject", reqBo.getDetailName());
        jsonObject.put("out_trade_no", reqBo.getPayOrderId());
        // Minutes with an "m" suffix: with the default from validateArgs, extTime "3" becomes
        // "3m".
        jsonObject.put("timeout_express", reqBo.getExtTime() + "m");
        jsonObject.put("total_amount", MoneyUtils.fenToYuan(reqBo.getPayFee()).toString());
        jsonObject.put("product_code", PRODUCT_CODE);
        jsonObject.put("goods_type", "1"); //0 虚拟类商品、1 实物类商品（默认）
        String jsonStr = jsonObject.toJSONString();

        Map<String, String> reqMap = new HashMap<>(16);
        reqMap.put("app_id", appId);
        reqMap.put("method", "alipay.trade.app.pay");
        reqMap.put("charset", CHARSET);
        reqMap.put("format", "JSON");
        reqMap.put("sign_type", "RSA2");
        reqMap.put("timestamp", timeStr);
        reqMap.put("version", "1.0");
        reqMap.put("notify_url", aliNotifyUrl);
        reqMap.put("biz_content", jsonStr);
        // getSignContent sorts the parameters by key and joins them as key=value pairs with &. The
        // sign entry is added only afterwards, so it is not part of the content it signs.
        String signContent = AlipaySignature.getSignContent(reqMap);
        String sign = null;
        try {
            // RSA2 signing (SHA256withRSA) uses the merchant private key from paraMap. Any
            // failure, such as a malformed key, is rethrown as BusinessException 216029.
            sign = AlipaySignature.rsa256Sign(signContent, privateKey, CHARSET);
        } catch (Exception e) {
            LOGGER.error("参数签名异常" + e);
            throw new BusinessException("216029", "参数签名异常" + e);
        }
        reqMap.put("sign", sign);
        String encodeStr = null;
        try {
            // buildQuery URL-encodes every parameter, sign included, into one UTF-8 query string,
            // which is returned as orderInfoStr.
            encodeStr = AlipayMobilePublicMultiMediaClient.buildQuery(reqMap, CHARSET);
        } catch (Exception e) {
            LOGGER.error("参数进行Encode异常");
            throw new BusinessException("216029", "参数进行Encode异常");
        }
        // Copies matching request properties before the order string and success code are set, so
        // the values set afterwards are the ones returned.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setOrderInfoStr(encodeStr);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Returns null when the request is acceptable, otherwise the message of the first failing
     * check. Because the checks run in a fixed order, only one problem is reported per call.
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性'paraMap'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");
        String publicKey = paraMap.get("publicKey");
        String privateKey = paraMap.get("privateKey");
        if (StringUtils.isEmpty(appId)) {
            return "入参对象属性'paraMap'中key(appId)不能为空";
        }
        if (StringUtils.isEmpty(privateKey)) {
            return "入参对象属性'paraMap'中key(privateKey)不能为空";
        }
        if (StringUtils.isEmpty(publicKey)) {
            return "入参对象属性'paraMap'中key(publicKey)不能为空";
        }
        // Writes the default back onto the caller's request object, which dealPay then reads for
        // timeout_express.
        if (StringUtils.isEmpty(reqBo.getExtTime())) {
            reqBo.setExtTime("3");
        }
        return null;
    }
}
