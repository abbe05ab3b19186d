/*
 * Runs refunds, payment-status queries and trade closes against the Alipay open API, and verifies
 * Alipay payment-result notifications. Refund, query and close follow the same path: validate the
 * request, read the gateway domain from the injected properties, and build a fresh
 * DefaultAlipayClient from the "appid", "privateKey" and "publicKey" entries of the request's
 * paraMap. Each then sends a JSON biz content keyed by out_trade_no and maps the reply to a
 * response object with "0000" or a failure code. The notification path re-parses the raw callback
 * text and looks up the verifying public key through PayProGetParamsBusiService by pay order id.
 * It then checks the RSA signature before filling in the trade time and transaction id. No mutable
 * state is shared between calls; the only fields are the logger, a constant and the two injected
 * beans.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradeCloseRequest;
import com.alipay.api.request.AlipayTradeQueryRequest;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.api.response.AlipayTradeCloseResponse;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.alipay.api.response.AlipayTradeRefundResponse;
import com.zenronix.payment.pay.ali.common.Configs;
import com.zenronix.payment.pay.busi.PayProGetParamsBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleAliPayNotifyDataBean;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.busi.bo.PayCloseTradeReqBO;
import com.zenronix.payment.pay.busi.bo.PayCloseTradeRspBO;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 支付宝payable接口 抽象实现
 */
public abstract class AbstractAliPayAble implements PayAble {
    private static final Logger LOG = LoggerFactory.getLogger(AbstractAliPayAble.class);
    /**
     * Supplies the Alipay gateway domain. It is read again on every refund, query and close call
     * rather than cached.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    /**
     * Used only by signatureValidation to fetch the parameter map, and from it the public key, for
     * the order named in a notification.
     */
    @Autowired
    private PayProGetParamsBusiService payProGetParamsBusiService;
    //正常退款时 退款原因
    private static final String NORMAL_REFUND_DESC = "正常退款";

    /**
     * Validation failures and Alipay business failures come back as response codes ("212010"). A
     * missing gateway domain or an AlipayApiException is thrown as BusinessException "216011".
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();
        //1.参数校验
        String validateArgStr = validateRefundArg(reqBo);
        // A non-empty message from validateRefundArg means the request is unusable. The first
        // failed rule's text is returned to the caller instead of an exception.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212010");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        //2.获取支付宝地址
        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        if (StringUtils.isEmpty(aliOpenApiDomain)) {
            LOG.error("支付宝请求地址(aliOpenApiDomain)未配置");
            throw new BusinessException("216011",
                    "支付宝请求地址(aliOpenApiDomain)未配置");
        }
        //3.构造客户端
        Map<String, String> paraMap = reqBo.getParaMap();
        // These three entries are guaranteed non-empty at this point, because validateMap has
        // already checked them in validateRefundArg.
        String appId = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");
        String publicKey = paraMap.get("publicKey");
        // The client signs requests with the merchant private key using RSA2, and uses the Alipay
        // public key to check the signature on the reply.
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain,
                appId, privateKey, "json", "UTF-8",
                publicKey, "RSA2");
        //4.构造request对象
        AlipayTradeRefundRequest request = new AlipayTradeRefundRequest();
        // LinkedHashMap keeps the keys in insertion order, so the serialized biz content lists
        // them as written here.
        Map<String, String> dataMap = new LinkedHashMap<>();
        dataMap.put("out_trade_no", reqBo.getPayOrderId());//原付款商户订单号
        //转换为元
        dataMap.put("refund_amount", MoneyUtils.fenToYuan(reqBo.getRefundFee()).toString());
        // An empty or null refund reason falls back to NORMAL_REFUND_DESC, so Alipay always
        // receives a reason.
        dataMap.put("refund_reason", StringUtils.isEmpty(reqBo.getRefundReason()) ? NORMAL_REFUND_DESC : reqBo.getRefundReason());
        // The refund order id is sent as out_request_no, which separates this refund from other
        // refunds against the same out_trade_no.
        dataMap.put("out_request_no", reqBo.getRefundOrderId());//商户退款请求号
        request.setBizContent(JSON.toJSONString(dataMap));
        //5.请求
        try {
            AlipayTradeRefundResponse response = alipayClient.execute(request);
            if (response.isSuccess()) {
                // Copies matching properties from the request onto the response, so the caller's
                // ids and amounts are echoed back. The default reason is then applied again
                // because the copied reason may still be empty.
                BeanUtils.copyProperties(reqBo, retBo);
                if (StringUtils.isEmpty(retBo.getRefundReason())) {
                    retBo.setRefundReason(NORMAL_REFUND_DESC);
                }
                //系统退款流水号
                retBo.setRefundTransId(response.getTradeNo());
                //交易时间
                String tradeTime = new DateTime(response.getGmtRefundPay()).toString("yyyyMMddHHmmss");
                retBo.setTradeTime(tradeTime);
                retBo.setRespCode("0000");
                retBo.setRespDesc("支付宝退款成功");
                return retBo;
            } else {
                // isSuccess() false means Alipay answered but refused the refund. Its sub message
                // is passed through in the response description rather than thrown.
                LOG.error("调用支付宝退款接口失败：" + response.getSubMsg());
                retBo.setRespCode("212010");
                retBo.setRespDesc("调用支付宝退款接口失败：" + response.getSubMsg());
                return retBo;
            }
        } catch (AlipayApiException e) {
            LOG.error("调用支付宝退款异常：" + e);
            throw new BusinessException("216011",
                    "调用支付宝退款异常：" + e, e);
        }
    }


    /**
     * 查询支付接口状态
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
        // Follows the same validate, configure, build-client and execute steps as dealRefund, but
        // with query codes: "212008" for bad input or a refused query, "216010" for missing
        // configuration and "216007" for a client exception.
        PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();
        //1.参数校验
        String validateArgStr = validateQryArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212008");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        //2.获取支付宝地址
        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        // The domain is logged before the emptiness check, so an unconfigured domain still shows
        // up in the log as null or empty.
        LOG.info("调用支付宝接口的地址（查状态）：" + aliOpenApiDomain);
        if (StringUtils.isEmpty(aliOpenApiDomain)) {
            LOG.error("支付宝请求地址(aliOpenApiDomain)未配置");
            throw new BusinessException("216010",
                    "支付宝请求地址(aliOpenApiDomain)未配置");
        }
        //3.构造客户端
        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");
        String publicKey = paraMap.get("publicKey");
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain,
                appId, privateKey, "json", "UTF-8",
                publicKey, "RSA2");
        AlipayTradeQueryRequest request = new AlipayTradeQueryRequest();
        //4.构造参数
        Map<String, String> dataMap = new LinkedHashMap<>();
        // The trade is identified only by the merchant order number; no Alipay trade number is
        // sent.
        dataMap.put("out_trade_no", reqBo.getPayOrderId());
        request.setBizContent(JSON.toJSONString(dataMap));
        //5.查询
        try {
            AlipayTradeQueryResponse response = alipayClient.execute(request);
            LOG.info("支付宝查询出参为：" + JSON.toJSONString(response));
            if (response.isSuccess()) {
                // On a successful reply, sortQryStatusRetBo sets the response codes and translates
                // Alipay's trade status into SUCCESS, PAYING or FAIL.
                sortQryStatusRetBo(reqBo, retBo, response);
                return retBo;
            } else {
                retBo.setRespCode("212008");
                retBo.setRespDesc("调用支付宝查询接口返回失败：" + response.getSubMsg());
                return retBo;
            }
        } catch (AlipayApiException e) {
            LOG.error("调用支付宝查询接口异常：" + e);
            throw new BusinessException("216007",
                    "调用支付宝查询接口异常：" + e, e);
        }
    }

    /**
     * 支付结果回调处理方法
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        // Every rejection in this method returns code "212053" instead of throwing. This covers
        // empty data, a missing order id, a bad signature and an unparsable payment time.
        LOG.info("进入支付宝支付结果回调处理方法：" + reqBo);
        PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();
        //1.入参校验
        if (StringUtils.isEmpty(reqBo.getReqData())) {
            LOG.error("支付宝回调处理方法入参校验失败：参数'reqData'不能为空");
            retBo.setRespCode("212053");
            retBo.setRespDesc("支付宝回调处理方法入参校验失败：参数'reqData'不能为空");
            return retBo;
        }
        //2.将报文转换为JSONObject对象
        JSONObject reqDataJson = JSONObject.parseObject(reqBo.getReqData());
        //3.将JSONObject转换为bean对象
        PayAbleAliPayNotifyDataBean notifyDataBean = JSONObject.toJavaObject(reqDataJson,
                PayAbleAliPayNotifyDataBean.class);
        LOG.info("将报文字符串转为对象：" + notifyDataBean);
        // If the JSON has no out_trade_no, it is treated as a failed conversion. The order id is
        // needed both to fetch the verifying key and for the response.
        if (StringUtils.isEmpty(notifyDataBean.getOut_trade_no())) {
            LOG.error("将报文转换为对象失败");
            retBo.setRespCode("212053");
            retBo.setRespDesc("将报文转换为对象失败");
            return retBo;
        }
        //4.校验签名
        String payOrderId = notifyDataBean.getOut_trade_no();
        boolean isSuccess;
        try {
            // contractId is passed as null, so the key lookup depends on the pay order id alone.
            // Any exception from the lookup or the crypto calls becomes a "212053" response.
            isSuccess = signatureValidation(reqBo, payOrderId, null);
        } catch (Exception e) {
            LOG.error("校验签名异常：" + e.getMessage());
            retBo.setRespCode("212053");
            retBo.setRespDesc("校验签名异常：" + e.getMessage());
            return retBo;
        }
        // The signature is checked before any field of the notification is copied into the
        // response, so unverified data never reaches a success reply.
        if (!isSuccess) {
            LOG.error("校验签名失败");
            retBo.setRespCode("212053");
            retBo.setRespDesc("校验签名失败");
            return retBo;
        }
        //5.设置返回对象
        //交易完成时间
        String tradeTime = notifyDataBean.getGmt_payment();
        try {
            // gmt_payment is parsed as "yyyy-MM-dd HH:mm:ss" and re-rendered as yyyyMMddHHmmss,
            // which drops the separators but keeps the same fields.
            tradeTime = new DateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tradeTime)).toString("yyyyMMddHHmmss");
        } catch (ParseException e) {
            LOG.error("转换时间格式异常：" + e);
            retBo.setRespCode("212053");
            retBo.setRespDesc("支付宝处理回调异常：" + e.getMessage());
            return retBo;
        }
        // The response carries only the trade time, the pay order id and Alipay's trade_no. The
        // amount and trade status in the notification are not copied.
        retBo.setTradeTime(tradeTime);
        //支付中心ID
        retBo.setPayOrderId(payOrderId);
        //交易流水号
        retBo.setPayNotifyTransId(notifyDataBean.getTrade_no());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }
    /**
     * 关闭交易接口
     */
    @Override
    public PayCloseTradeRspBO dealCloseTrade(PayCloseTradeReqBO reqBO) {
        // The response starts out as failure "8888", so the early return for invalid input reports
        // failure without saying which rule failed.
        PayCloseTradeRspBO rspBO = new PayCloseTradeRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc("失败");
        //1.校验入参
        String validateCloseArg = validateCloseArg(reqBO);
        // validateCloseArg checks only the request object and payOrderId; the paraMap keys are not
        // validated before they are read below.
        if (!StringUtils.isEmpty(validateCloseArg)) {
            return rspBO;
        }
        //2.获取支付宝地址
        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        LOG.info("调用支付宝接口的地址（关闭订单）：" + aliOpenApiDomain);
        if (StringUtils.isEmpty(aliOpenApiDomain)) {
            LOG.error("支付宝请求地址(aliOpenApiDomain)未配置");
            throw new BusinessException("216010",
                    "支付宝请求地址(aliOpenApiDomain)未配置");
        }
        //3.构造客户端
        Map<String, String> paraMap = reqBO.getParaMap();
        String appId = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");
        String publicKey = paraMap.get("publicKey");
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain,
                appId, privateKey, "json", "UTF-8",
                publicKey, "RSA2");
        AlipayTradeCloseRequest request = new AlipayTradeCloseRequest();
        //4.构造参数
        Map<String, String> dataMap = new LinkedHashMap<>();
        dataMap.put("out_trade_no", reqBO.getPayOrderId());
        request.setBizContent(JSON.toJSONString(dataMap));
        //5.关闭订单
        try {
            AlipayTradeCloseResponse response = alipayClient.execute(request);
            LOG.info("支付宝关闭订单接口出参为：" + JSON.toJSONString(response));
            // Any non-success reply is reported as "8888". Only an AlipayApiException is thrown,
            // with code "219002".
            if (response.isSuccess()) {
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("成功");
            } else {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("失败");
            }
            return rspBO;
        } catch (AlipayApiException e) {
            LOG.error("调用支付关闭订单接口异常：" + e);
            throw new BusinessException("219002",
                    "调用支付关闭订单接口异常：" + e, e);
        }
    }

    /**
     * 校验支付宝回调报文的签名
     */
    public Boolean signatureValidation(PayAbleCallBackReqBo reqBo, String payCenterId, String contractId) throws Exception {
        // Rebuilds the string Alipay signed and checks it with the order's public key. A failed
        // parameter lookup returns false, while crypto or parsing problems surface as exceptions
        // to the caller.
        LOG.info("开始校验签名");
        PayProGetParamsBusiReqBo getParamsBusiReqBo = new PayProGetParamsBusiReqBo();
        getParamsBusiReqBo.setPayOrderId(payCenterId);
        getParamsBusiReqBo.setContractId(contractId);
        PayProGetParamsBusiRspBo getParamsBusiRspBo = payProGetParamsBusiService.getParamMap(getParamsBusiReqBo);
        // Any response code other than "0000" from the parameter lookup counts as a failed
        // verification rather than an error.
        if (!"0000".equals(getParamsBusiRspBo.getRespCode())) {
            LOG.error("获取支付机构参数map失败：" + getParamsBusiRspBo.getRespDesc());
            return false;
        }
        // The raw reqData is parsed again instead of reusing the bean, so every field Alipay sent
        // goes into the signed string, including fields the bean does not declare.
        JSONObject reqDataJson = JSONObject.parseObject(reqBo.getReqData());
        String charset = reqDataJson.getString("charset");
        String sign = reqDataJson.getString("sign");
        // sign and sign_type are excluded from the content, because Alipay's notification
        // signature covers all the other parameters.
        reqDataJson.remove("sign");
        reqDataJson.remove("sign_type");
        StringBuilder content = new StringBuilder();
        //将json map 按键名 排序
        List<String> keys = new ArrayList<>(reqDataJson.keySet());
        // Keys are sorted in natural String order and joined as key=value with "&". For example,
        // {b:"2", a:"1", sign:"x"} gives "a=1&b=2".
        Collections.sort(keys);
        for (String key : keys) {
            String value = reqDataJson.getString(key);
            content.append((content.length() == 0 ? "" : "&") + key + "=" + value);
        }
        LOG.info("排序后的参数为：" + content.toString());
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // The stored publicKey is expected to be a Base64 X.509 (SubjectPublicKeyInfo) encoded RSA
        // public key.
        byte[] encodeKey = Base64.decodeBase64((String) getParamsBusiRspBo.getParamMap().get("publicKey"));
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodeKey));
        Signature signature = Signature.getInstance(Configs.getDecodSingTypeInstance());
        signature.initVerify(publicKey);
        // The content is encoded with the charset named in the notification itself, so that the
        // bytes match the ones Alipay signed.
        signature.update(content.toString().getBytes(charset));
        // The signature value is Base64-decoded before verify compares it with the content.
        return signature.verify(Base64.decodeBase64(sign));
    }

    /**
     * Fills a query response from a successful Alipay reply. It presets success codes, and only
     * the default branch overrides them.
     */
    public void sortQryStatusRetBo(PayAbleQryPayStatusReqBo reqBo, PayAbleQryPayStatusRspBo retBo, AlipayTradeQueryResponse response) {
        retBo.setOrderId(reqBo.getOrderId());
        retBo.setPayOrderId(reqBo.getPayOrderId());
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        String tradeStatus = response.getTradeStatus();
        // Enum valueOf throws IllegalArgumentException for a status name with no matching
        // constant. The default branch therefore only handles enum constants not listed in the
        // cases.
        PayProConstants.AliPayTradeStatus aliPayTradeStatus = PayProConstants.AliPayTradeStatus.valueOf(tradeStatus);
        switch (aliPayTradeStatus) {
            case TRADE_SUCCESS:
                //交易支付成功
                retBo.setTradeTime(new DateTime(response.getSendPayDate()).toString("yyyyMMddHHmmss"));
                retBo.setPayNotifyTransId(response.getTradeNo());
                retBo.setRealFee(MoneyUtils.yuanToFen(response.getTotalAmount()).longValue());
                retBo.setPayStatus("SUCCESS");
                retBo.setPayStatusMsg("支付成功(alipay)");
                break;
            case TRADE_CLOSED:
                retBo.setPayStatus("FAIL");
                retBo.setPayStatusMsg("订单已关闭(alipay)");
                break;
            case WAIT_BUYER_PAY:
                retBo.setPayStatus("PAYING");
                retBo.setPayStatusMsg("用户支付中(alipay)");
                break;
            // TRADE_FINISHED also maps to SUCCESS, but the pay time and amount are set only when
            // Alipay returns them.
            case TRADE_FINISHED:
                if (!StringUtils.isEmpty(response.getSendPayDate())) {
                    retBo.setTradeTime(new DateTime(response.getSendPayDate()).toString("yyyyMMddHHmmss"));
                }
                if (!StringUtils.isEmpty(response.getTotalAmount())) {
                    retBo.setRealFee(MoneyUtils.yuanToFen(response.getTotalAmount()).longValue());
                }
                retBo.setPayNotifyTransId(response.getTradeNo());
                retBo.setPayStatus("SUCCESS");
                retBo.setPayStatusMsg("支付已完成(alipay)");
                break;
            default:
                // The response code is changed back to "212008", so the caller sees a failed query
                // rather than a successful one with an unknown status.
                retBo.setRespCode("212008");
                retBo.setRespDesc("支付宝返回未知状态值");
                retBo.setPayStatus("FAIL");
                break;
        }
    }

    /**
     * 验证查询接口入参
     *
     * @param reqBo 入参对象
     * @return 验证字符串
     */
    public String validateQryArg(PayAbleQryPayStatusReqBo reqBo) {
        // Returns the message for the first failed rule, or null when the request is valid. The
        // order is: object, paraMap, payOrderId, then the three key entries.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        // Spring's StringUtils.isEmpty(Object) is true only for null or "". A Map therefore fails
        // here only when it is null, and an empty map is caught later by validateMap at "appid".
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        //校验map
        String validateMap = validateMap(reqBo.getParaMap());
        if (!StringUtils.isEmpty(validateMap)) {
            return validateMap;
        }
        return null;
    }

    /**
     * 验证退款接口入参
     *
     * @param reqBo 入参对象
     * @return 验证字符串
     */
    public String validateRefundArg(PayAbleRefundReqBo reqBo) {
        // Same contract as validateQryArg, with an explicit isEmpty() check on paraMap and
        // additional checks for refundFee and refundOrderId.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap()) || reqBo.getParaMap().isEmpty()) {
            return "入参对象属性paraMap不能为空";
        }
        // For a non-String fee, this check rejects only null; a zero fee passes.
        if (StringUtils.isEmpty(reqBo.getRefundFee())) {
            return "入参对象属性refundFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) {
            return "入参对象属性refundOrderId不能为空";
        }
        String validateMap = validateMap(reqBo.getParaMap());
        if (!StringUtils.isEmpty(validateMap)) {
            return validateMap;
        }
        return null;
    }


    /**
     * Checks appid, privateKey and publicKey in that order and returns the first missing one. The
     * caller must pass a non-null map.
     */
    private String validateMap(Map<String, String> paraMap) {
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
        return null;
    }

    /**
     * 验证关闭交易接口入参
     */
    private String validateCloseArg(PayCloseTradeReqBO reqBO) {
        // Only the request object and payOrderId are required; null means the close call may
        // proceed.
        if (reqBO == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getPayOrderId())) {
            return "入参对象属性(payOrderId)不能为空";
        }
        return null;
    }

    /**
     * 查询支付宝订单状态
     */
    private AlipayTradeQueryResponse qryAliOrderStatus(PayAbleQryPayStatusReqBo reqBo) {
        // Sends the same order-number query as qryPayStatus but hands back the raw reply. A
        // refused query returns null, and a client exception is thrown as "216007"; the domain is
        // used without checking that it is configured.
        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        //构造客户端
        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");
        String publicKey = paraMap.get("publicKey");
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain,
                appId, privateKey, "json", "UTF-8",
                publicKey, "RSA2");
        AlipayTradeQueryRequest request = new AlipayTradeQueryRequest();
        Map<String, String> dataMap = new LinkedHashMap<>();
        dataMap.put("out_trade_no", reqBo.getPayOrderId());
        request.setBizContent(JSON.toJSONString(dataMap));
        //查询
        try {
            AlipayTradeQueryResponse response = alipayClient.execute(request);
            if (!response.isSuccess()) {
                return null;
            }
            return response;
        } catch (AlipayApiException e) {
            LOG.error("调用支付宝查询接口异常：" + e);
            throw new BusinessException(
                    "216007",
                    "调用支付宝查询接口异常：" + e, e);
        }
    }
}
