/*
 * Implements the PayAble refund, payment-callback and payment-status operations against a remote
 * payment platform that exchanges JSON messages, and builds an auto-submitting HTML form for
 * browser-side requests. Refunds and status queries serialize a request object to a map and post
 * it through SftHttpClient. isSuccess rejects responses carrying errorCode or errorMsg, then the
 * Data field is decoded and parsed into a response object; callbacks follow the same path starting
 * from text already received. Failures caught by these checks return respCode 8888, and success
 * returns 0000. buildHtml depends on encryptionData running init first, which loads the endpoint
 * URL, system id and keys into instance fields that are overwritten on every call.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PayProOrderQueryMapper;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.SftCallBackRspBO;
import com.zenronix.payment.pay.payable.impl.transbo.SftQueryOrderStateReqBO;
import com.zenronix.payment.pay.payable.impl.transbo.SftQueryOrderStateRspBO;
import com.zenronix.payment.pay.payable.impl.transbo.SftReFundReqBO;
import com.zenronix.payment.pay.payable.impl.transbo.SftRefundRspBO;
import com.zenronix.payment.pay.sft.MD5;
import com.zenronix.payment.pay.sft.RSATool;
import com.zenronix.payment.pay.util.SftHttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public abstract class AbstractSftPayAble implements PayAble {
    private static final Logger log = LoggerFactory.getLogger(AbstractSftPayAble.class);
    private static final String UTF_8 = "UTF-8";

    /**
     * Templates whose placeholders URL, CODE and VALUE are replaced as plain text in buildHtml;
     * the submit button is hidden because the trailing script submits the form itself.
     */
    private String formHead = "<form name=\"message_form\" method=\"post\" action=\"URL\">";
    private String inputItem = "<input type=\"hidden\" name=\"CODE\" value=\"VALUE\">";
    private String submit = "<input type=\"submit\" value=\"提交\" style=\"display:none\">";
    private String script = "<script>document.forms[0].submit();</script>";

    /**
     * Filled from PayPropertiesVo by init on each encryptionData call; they stay null until the
     * first buildHtml.
     */
    private String requestUrl;
    private String thirdSysId;
    private String publicKey;
    private String md5Key;

    @Autowired
    private SftHttpClient sftHttpClient;
    @Autowired
    private PayProOrderQueryMapper payProOrderQueryMapper;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Refunds in three stages: argument validation, the remote call with an error-field check,
     * then decoding of Data. Success only requires that the decoded text parse into an
     * SftRefundRspBO; none of its fields are inspected.
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();
        String validateArgStr = validateRefundArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        // 组织请求入参
        SftReFundReqBO sftReFundReqBO = new SftReFundReqBO();
        sftReFundReqBO.setTxcode("SFT10013");
        sftReFundReqBO.setTransId(String.valueOf(PayProSequence.nextId()));
        sftReFundReqBO.setPaybackNo(reqBo.getRefundOrderId());
        sftReFundReqBO.setOrderNo(reqBo.getPayOrderId());
        // refundFee is a numeric string in the smallest currency unit: "1050" gives 1050.0 / 100 =
        // "10.5", and "100" gives "1.0".
        sftReFundReqBO.setAmount(String.valueOf(Double.valueOf(reqBo.getRefundFee()) / 100));
        sftReFundReqBO.setSellerUserIdThirdSys("123456789");

        // 发起远程调用退款信息
        String jsonString = JSONObject.toJSONString(sftReFundReqBO);
        // The round trip through JSON gives doPost a map keyed by the field names as fastjson
        // serializes them.
        Map<String, Object> reqMap = JSONObject.parseObject(jsonString, Map.class);
        String body = sftHttpClient.doPost(reqMap);
        if (!isSuccess(body)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("失败");
            return retBo;
        }
        JSONObject refundBodyJsonObj = JSONObject.parseObject(body);
        // Data is encoded, so it must pass through sftHttpClient.decode before it can be parsed as
        // JSON.
        String decode = sftHttpClient.decode(refundBodyJsonObj.getString("Data"));
        SftRefundRspBO sftRefundRspBO = JSONObject.parseObject(decode, SftRefundRspBO.class);
        if (sftRefundRspBO == null) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("失败");
            return retBo;
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Handles a payment notification whose reqData is the platform's raw JSON: checked for error
     * fields, its Data decoded and parsed, with the first order entry supplying the trade time and
     * order number.
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        log.info("进入建行-善付通支付结果回调处理方法：{}" + JSONObject.toJSONString(reqBo));
        PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();
        if (StringUtils.isEmpty(reqBo.getReqData())) {
            log.error("建行-善付通回调处理方法入参校验失败：参数'reqData'不能为空");
            retBo.setRespCode("8888");
            retBo.setRespDesc("建行-善付通回调处理方法入参校验失败：参数'reqData'不能为空");
            JSONObject.parseObject(reqBo.getReqData());
            return retBo;
        }
        String reqData = reqBo.getReqData();

        // The same error-field check as on outgoing calls, applied to the callback text itself.
        if (!isSuccess(reqData)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("失败");
            return retBo;
        }
        JSONObject jsonObject = JSONObject.parseObject(reqData);
        String data = jsonObject.getString("Data");
        // 响应报文解码
        String decode = sftHttpClient.decode(data);
        SftCallBackRspBO sftCallBackRspBO = JSONObject.parseObject(decode, SftCallBackRspBO.class);
        if (sftCallBackRspBO == null) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("失败");
            return retBo;
        }
        // 组织返回报文
        String payTime = sftCallBackRspBO.getOrderInfos().get(0).getPayTime();
        String tradeTime = payTime.replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "");
        retBo.setTradeTime(tradeTime);
        retBo.setPayOrderId(sftCallBackRspBO.getOrderInfos().get(0).getOrderNo());
        retBo.setPayOrderId(sftCallBackRspBO.getOrderInfos().get(0).getOrderNo());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Queries one order's payment state. It sends payOrderId in a one-element order list and maps
     * the returned status onto retBo through sortQryStatusRetBo.
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
        PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();
        String validateArgStr = validateQryArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        // 组织业务请求参数
        SftQueryOrderStateReqBO sftQueryOrderStateReqBO = new SftQueryOrderStateReqBO();
        sftQueryOrderStateReqBO.setTxCode("SFT10003");
        sftQueryOrderStateReqBO.setTransID(String.valueOf(PayProSequence.nextId()));
        SftQueryOrderStateReqBO.OrderInfos orderInfos = new SftQueryOrderStateReqBO.OrderInfos();
        orderInfos.setOrder_No(reqBo.getPayOrderId());
        ArrayList<SftQueryOrderStateReqBO.OrderInfos> orderInfosList = new ArrayList<>();
        orderInfosList.add(orderInfos);
        sftQueryOrderStateReqBO.setOrderInfos(orderInfosList);

        // 发起远程调用查询信息
        String jsonString = JSONObject.toJSONString(sftQueryOrderStateReqBO);

        Map reqMap = JSONObject.parseObject(jsonString, Map.class);

        // 请求局方平台
        String body = sftHttpClient.doPost(reqMap);
        if (!isSuccess(body)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("失败");
            return retBo;
        }
        JSONObject jsonBody = JSONObject.parseObject(body);
        String decodeBodyStr = sftHttpClient.decode(jsonBody.getString("Data"));
        SftQueryOrderStateRspBO sftQueryOrderStateRspBO = JSONObject.parseObject(decodeBodyStr, SftQueryOrderStateRspBO.class);
        if (sftQueryOrderStateRspBO == null) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("查询失败");
            return retBo;
        }
        // Reached only when the response had no error fields and Data decoded into an object.
        sortQryStatusRetBo(reqBo, sftQueryOrderStateRspBO, retBo);
        return retBo;
    }

    /**
     * Returns the first failing rule's message, or null when all pass; qryPayStatus treats any
     * non-empty result as a validation failure.
     */
    public String validateQryArg(PayAbleQryPayStatusReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        return null;
    }

    /**
     * respCode starts as 0000 so the known statuses report success, and the default branch
     * overwrites it with 8888 for any status other than "1" or "0".
     */
    private void sortQryStatusRetBo(PayAbleQryPayStatusReqBo reqBo, SftQueryOrderStateRspBO sftQueryOrderStateRspBO, PayAbleQryPayStatusRspBo retBo) {
        retBo.setOrderId(reqBo.getOrderId());
        retBo.setPayOrderId(reqBo.getPayOrderId());
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        switch (sftQueryOrderStateRspBO.getStatus()) {
            // 已支付
            case "1":
                retBo.setTradeTime(sftQueryOrderStateRspBO.getOrderInfos().get(0).getPayTime());
                // orderMoney is in major units and is converted back to the smallest unit: "10.5"
                // * 100 = 1050.0, rounded to 1050. Math.round absorbs binary fractions such as
                // 1049.9999.
                retBo.setRealFee(Math.round(Double.parseDouble(sftQueryOrderStateRspBO.getOrderInfos().get(0).getOrderMoney()) * 100));
                retBo.setPayNotifyTransId(sftQueryOrderStateRspBO.getOrderInfos().get(0).getOrderNo());
                retBo.setPayStatus("SUCCESS");
                retBo.setPayStatusMsg("支付成功(建行-善付通)");
                break;
            // A status of "0" still returns respCode 0000, because the query itself succeeded and
            // only the payment failed.
            case "0":
                retBo.setPayStatus("FAIL");
                retBo.setPayStatusMsg("支付失败");
                break;
            default:
                retBo.setRespCode("8888");
                retBo.setRespDesc("失败");
                break;
        }
    }


    /**
     * Checks are ordered, so only the first missing field is reported. refundFee is checked only
     * for presence, yet dealRefund needs it to be numeric.
     */
    public String validateRefundArg(PayAbleRefundReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap()) || reqBo.getParaMap().isEmpty()) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundFee())) {
            return "入参对象属性refundFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) {
            return "入参对象属性refundOrderId不能为空";
        }
        return null;
    }

    /**
     * 组装自动提交到善付通请求地址的表单HTML
     */
    public <T> String buildHtml(String txCode, T sftReqBO) {
        // This call must precede the next line, because requestUrl is set only by init inside
        // encryptionData.
        Map<String, String> dataMap = encryptionData(txCode, sftReqBO);
        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append(formHead.replace("URL", requestUrl));
        // 添加input组件
        for (String key : dataMap.keySet()) {
            String input = inputItem.replace("CODE", key).replace("VALUE", dataMap.get(key));
            htmlBuilder.append(input);
        }
        htmlBuilder.append(submit);
        htmlBuilder.append("</form>");
        // The script runs after the closing tag so the form exists, and it submits
        // document.forms[0], so this output must be the first form on its page.
        htmlBuilder.append(script);
        if (log.isDebugEnabled()) {
            log.debug("组装好的HTML为：{}", htmlBuilder);
        }
        return htmlBuilder.toString();
    }

    /**
     * 对请求报文进行RSA加密、urlEncode，并生成MD5签名
     */
    private <T> Map<String, String> encryptionData(String txCode, T sftReqBO) {
        // 从配置文件中获取第三方系统Id、请求接口URL地址、MD5密钥、公钥
        String initResult = init();
        // Missing configuration aborts with a BusinessException carrying init's message, so no
        // half-configured request is built.
        if (!StringUtils.isEmpty(initResult)) {
            log.error("善付通缺少配置信息:{}", initResult);
            throw new BusinessException("219001", initResult);
        }
        // 对拼接好的数据进行RSA加密
        String reqJsonStr = JSONObject.toJSONString(sftReqBO);
        String enCodeStr = "";
        try {
            enCodeStr = RSATool.clientEncrypt(reqJsonStr, publicKey);
        } catch (Exception e) {
            log.error("善付通请求报文RSA加密失败");
            throw new BusinessException("219001", "善付通请求报文RSA加密失败");
        }
        // 对加密数据urlEncode
        String data = "";
        try {
            // UTF-8 is a charset every JVM must support, so this catch is not reached in practice.
            data = URLEncoder.encode(enCodeStr, UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 对数据第三方系统Id、交易功能码、Data、MD5密钥 通过md5算法
        String auth = MD5.getMD5(thirdSysId + txCode + data + md5Key, "utf-8");
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("ThirdSysID", thirdSysId);
        dataMap.put("Data", data);
        dataMap.put("TxCode", txCode);
        dataMap.put("Auth", auth);
        return dataMap;
    }

    /**
     * Reads the four settings in a fixed order and returns a message for the first one that is
     * empty, or null when all are present. Fields read before the failing one keep their new
     * values.
     */
    private String init() {
        thirdSysId = payPropertiesVo.getSFTThirdSysId();
        if (StringUtils.isEmpty(thirdSysId)) {
            return "配置文件善付通三方Id信息未配置";
        }
        requestUrl = payPropertiesVo.getSFTRequestUrl();
        if (StringUtils.isEmpty(requestUrl)) {
            return "配置文件善付通请求地址信息未配置";
        }
        md5Key = payPropertiesVo.getSFTMD5Key();
        if (StringUtils.isEmpty(md5Key)) {
            return "配置文件善付通md5Key信息未配置";
        }
        publicKey = payPropertiesVo.getSFTPublicKey();
        if (StringUtils.isEmpty(publicKey)) {
            return "配置文件善付通publicKey信息未配置";
        }
        return null;
    }

    /**
     * A null body counts as failure. Otherwise the body must be JSON, and it passes only when both
     * errorCode and errorMsg are absent or empty.
     */
    private boolean isSuccess(String body) {
        if (body == null) {
            return false;
        }
        JSONObject jsonObject = JSONObject.parseObject(body);
        return StringUtils.isEmpty(jsonObject.get("errorCode")) && StringUtils.isEmpty(jsonObject.get("errorMsg"));
    }


}
