/*
 * Makes a one-shot bar-code payment (scene "bar_code") through the Alipay SDK, using the buyer
 * auth code that was scanned. dealPay first runs validateArg, which checks the request and fills
 * in a default timeout. It then reads the gateway domain from PayPropertiesVo, builds a signed
 * client from the paraMap credentials and maps the AlipayTradePayResponse onto a
 * PayAbleDealPayRspBo. respCode reports whether the call itself went through, and payResultCode
 * (SUCCESS, PAYING or FAIL) reports the payment outcome. Bad input and null or failed replies come
 * back as codes, while a missing domain or an SDK exception is thrown as BusinessException.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradePayRequest;
import com.alipay.api.response.AlipayTradePayResponse;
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

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Desc 支付宝条码支付能力实现
 **/
@Service
public class AliPayBarCodePayAbleImpl extends AbstractAliPayAble implements PayAble {

    private static final Logger LOG = LoggerFactory.getLogger(AliPayBarCodePayAbleImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * 支付宝返回码
     **/
    private static final String ALI_CODE_USER_PAYING   = "10003";
    /**
     * These are compared with response.getCode() only after the SDK reports the call a success;
     * any other code maps to FAIL, with Alipay's msg as the result text.
     */
    private static final String ALI_CODE_SUCCESS = "10000";
    
    @Override
    public Long getPayMethod() {
        return  PayProConstants.PayMethod.ALI_BAR.getPayMethod();
    }

    /**
     * <p>支付</p> <p>1、封装请求参数</p> <p>2、支付接口调用</p> <p>3、调用响应处理</p>
     * @Param [reqBo]
     * @return com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // 1、入参校验
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when every check passes, so any text here is the first failed
        // check; it is answered with 212016 without contacting Alipay.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212016");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        // 查询支付宝请求地址
        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        // Unlike bad input, a missing domain is thrown rather than returned, so callers see an
        // exception here and not a response code.
        if (StringUtils.isEmpty(aliOpenApiDomain)) {
            LOG.error("支付宝请求地址(aliOpenApiDomain)未配置");
            throw new BusinessException("216017", "支付宝请求地址(aliOpenApiDomain)未配置");
        }
        // 2、封装请求参数
        Map<String , String> paraMap = reqBo.getParaMap();
        String appid = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");
        String publicKey = paraMap.get("publicKey");
        // The client is built on every call from the request's own appid and keys, signing with
        // RSA2 over JSON in UTF-8.
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain, appid, privateKey, "json", "UTF-8" , publicKey, "RSA2");
        AlipayTradePayRequest request = new AlipayTradePayRequest();
        // LinkedHashMap keeps insertion order, so the fields appear in the biz content JSON in the
        // order they are put below.
        Map<String, String> dataMap = new LinkedHashMap<String, String>();

        // 请求参数中的商户订单号要设置为能力平台的流水号
        dataMap.put("out_trade_no" , reqBo.getPayOrderId());

        dataMap.put("scene", "bar_code");

        dataMap.put("auth_code",reqBo.getAuthCode());
        
        dataMap.put("subject", reqBo.getDetailName());
        dataMap.put("total_amount", MoneyUtils.fenToYuan(reqBo.getPayFee()).toString());
        // This relies on validateArg having run first, because it replaces an empty extTime with
        // "3" so the default sends "3m"; without that step the text would be "nullm".
        dataMap.put("timeout_express", reqBo.getExtTime()+"m");
        request.setBizContent(JSON.toJSONString(dataMap));
        // 3、调用支付接口，执行支付操作
        try {
            AlipayTradePayResponse response = alipayClient.execute(request);
            LOG.info("支付宝条码下单返回值为：" + (response != null ? JSON.toJSONString(response) : "null"));
            if(response == null) {
                LOG.error("调用支付宝接口失败：返回对象为空");
                retBo.setRespCode("212016");
                retBo.setRespDesc("调用支付宝接口失败：返回对象为空");
                retBo.setPayResultCode("FAIL");
                return retBo;
            }
            // Inside a successful call respCode is always "0000", whatever the payment outcome.
            // PAYING means the buyer still has to enter a password, so the order is neither paid
            // nor failed yet.
            if (response.isSuccess()) {
                // 接口调用成功，处理支付结果
                BeanUtils.copyProperties(reqBo , retBo);
                String returnCode = response.getCode();
                String returnMsg = response.getMsg();
                String payResultCode = null;
                // 4、处理支付结果
                if(ALI_CODE_SUCCESS.equals(returnCode)) {
                    payResultCode = "SUCCESS";
                    BeanUtils.copyProperties(reqBo , retBo);
                    retBo.setPayResultMsg("支付宝条码支付成功");
                    retBo.setPayNotifyTransId(response.getTradeNo());
                    // Joda formats gmt_payment as a 14-digit yyyyMMddHHmmss text; a null payment
                    // time makes Joda use the current time.
                    retBo.setTradeTime(new DateTime(response.getGmtPayment()).toString("yyyyMMddHHmmss"));
                } else if(ALI_CODE_USER_PAYING.equals(returnCode)) {
                    payResultCode = "PAYING";
                    retBo.setPayResultMsg("需要用户输入密码(aliPay)");
                } else {
                    payResultCode = "FAIL";
                    retBo.setPayResultMsg(returnMsg);
                }
                retBo.setPayResultCode(payResultCode);
                retBo.setRespCode("0000");
                retBo.setRespDesc("支付宝条码支付接口调用成功");
            } else {
                // 接口调用失败
                LOG.error("调用支付宝接口失败：" + response.getSubMsg());
                // The SDK reported failure: Alipay's sub message is logged and appended to
                // respDesc, and payResultCode is forced to FAIL.
                retBo.setRespCode("212016");
                retBo.setRespDesc("调用支付宝条码支付接口失败：" + response.getSubMsg());
                retBo.setPayResultCode("FAIL");
            }
        }  catch (AlipayApiException e) {
            LOG.error("调用支付宝条码下单异常：" + e);
            throw new BusinessException("216017" , "调用支付宝条码下单异常：" + e , e);
        }
        return retBo;
    }

    /**
     * Returns the text of the first failed check, or null when all pass. Spring's
     * StringUtils.isEmpty treats only null and "" as empty, so an empty paraMap passes its own
     * check and then fails on the appid lookup, and a non-null payFee always passes.
     */
    private String validateArg(PayAbleDealPayReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参detailName不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参payFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参payOrderId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getAuthCode())) {
            return "入参authCode不能为空";
        }
        Map<String , String> paraMap = reqBo.getParaMap();
        String appid = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");
        String publicKey = paraMap.get("publicKey");
        if (StringUtils.isEmpty(appid)) {
            return "入参paraMap中key(appid)不能为空";
        }
        if (StringUtils.isEmpty(privateKey)) {
            return "入参paraMap中key(privateKey)不能为空";
        }
        if (StringUtils.isEmpty(publicKey)) {
            return "入参paraMap中key(publicKey)不能为空";
        }
        // 设置超时时间，默认3分钟
        if(StringUtils.isEmpty(reqBo.getExtTime())) {
            // This changes the caller's request object, and dealPay depends on the default when it
            // builds timeout_express.
            reqBo.setExtTime("3");
        }
        return null;
    }
}
