/*
 * Implements the refund, payment-status query and notification-callback steps of a PayAble channel
 * that exchanges signed JSON with a remote payment gateway. Refund and query each validate the
 * request, read their endpoint from PayPropertiesVo, build a string map, sign it with the merchant
 * private key, POST it, and then require success=="true" and a valid response signature before
 * reading the nested result object. The callback path has no paraMap, so it looks up the merchant
 * parameters through PayProGetParamsBusiService by the notification's outTradeNo and then verifies
 * the raw body with the public key. Key files are fetched through FileClient once per path and
 * kept in a cache that only keyFile touches, under that cache's lock. Each method reports the
 * failures it checks through respCode and respDesc, with "0000" for success.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.bestpay.util.BestPayAppResponseBean;
import com.zenronix.payment.pay.bestpay.util.BestPayNotifyDataBean;
import com.zenronix.payment.pay.bestpay.util.BestPaySign;
import com.zenronix.payment.pay.bestpay.util.HttpClientPost;
import com.zenronix.payment.pay.busi.PayProGetParamsBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * Left abstract; validateParaMap, generateSign and checkSign are protected so subclasses can reuse
 * the parameter check and the signing helpers.
 */
public abstract class AbstractBastPayAble implements PayAble {

    /**
     * Built from getClass(), so log lines carry the concrete subclass name.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    /**
     * Maps a key-file identifier taken from paramMap (the priKeyFile or pubKeyFile value) to the
     * local File returned by FileClient. It is filled lazily and read only inside
     * synchronized(fileCache), because HashMap is not safe for concurrent callers.
     */
    private final Map<String, File> fileCache = new HashMap<String, File>();

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Resource
    private FileClient fileClient;

    @Autowired
    private PayProGetParamsBusiService payProGetParamsBusiService;

    /**
     * Runs in a fixed order: validate, read the refund and callback URLs, build and sign the body,
     * POST, then check the success flag, the response signature and result.tradeStatus. Every
     * checked failure returns respCode 212044 with the reason instead of throwing.
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
        LOGGER.info("进入翼支付退款方法：" + reqBo);
        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();
        String validateStr = validateRefundArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            LOGGER.error("翼支付退款方法，入参校验失败：" + validateStr);
            retBo.setRespCode("212044");
            retBo.setRespDesc("翼支付退款方法，入参校验失败：" + validateStr);
            return retBo;
        }
        //2.获取配置文件中的url地址
        String bestRefundRequestUrl = payPropertiesVo.getValueByKey("bestpay.app.refund.url");
        if (StringUtils.isEmpty(bestRefundRequestUrl)) {
            LOGGER.error("翼支付请求地址为空，请配置：bestpay.app.refund.url");
            retBo.setRespCode("212044");
            retBo.setRespDesc("翼支付请求地址为空，请配置：bestpay.app.refund.url");
            return retBo;
        }
        //获取回调地址
        String bestPayCallbackUrl = payPropertiesVo.getValueByKey("bestpay.app.callback.url");
        // The callback URL is required even for this synchronous refund call, because assertMap
        // sends it as notifyUrl.
        if (StringUtils.isEmpty(bestPayCallbackUrl)) {
            LOGGER.error("翼支付回调地址为空，请配置：bestpay.app.callback.url");
            retBo.setRespCode("212044");
            retBo.setRespDesc("翼支付回调地址为空，请配置：bestpay.app.callback.url");
            return retBo;
        }
        //3.拼装翼支付退款接口入参
        //获取支付机构参数
        Map<String, String> paramMap = reqBo.getParaMap();
        //获取公共入参，即商家口号
        String merchantId = paramMap.get("merchantId");
        //行业特殊参数
        Map<String, String> dataMap = new HashMap<>(16);
        // assertMap fills dataMap in place. It must run before generateSign so that the signature
        // covers every business field.
        assertMap(reqBo, dataMap, bestPayCallbackUrl);
        //获取生成的签名
        String sign = generateSign(paramMap, dataMap);
        //将签名放入参数
        dataMap.put("sign", sign);
        // sign is added only after generateSign has run, so it is not part of the signed content.
        // The serialized map, sign included, is the POST body.
        String bestPayRefDataStr = JSON.toJSONString(dataMap);
        LOGGER.info("翼支付退款接口入参：" + bestPayRefDataStr);
        //4.发送退款请求，接受返回
        String response = null;
        try {
            response = HttpClientPost.reqPost(bestRefundRequestUrl, bestPayRefDataStr);
        } catch (Exception e) {
            LOGGER.error("调用翼支付退款接口发生异常：" + e);
            retBo.setRespCode("212044");
            retBo.setRespDesc("向翼支付下单时发生异常：" + e);
            return retBo;
        }
        LOGGER.info("翼支付退款接口返回的报文：" + response);
        //5.解析返回报文
        JSONObject bestRetJson = JSONObject.parseObject(response);
        // Only the exact string "true" passes. A missing or false success field takes the error
        // path and reports errorMsg as the reason.
        if (!"true".equals(bestRetJson.getString("success"))) {
            LOGGER.error("向翼支付退款失败：" + bestRetJson.get("errorMsg"));
            retBo.setRespCode("212044");
            retBo.setRespDesc("向翼支付退款失败：" + bestRetJson.getString("errorMsg"));
            return retBo;
        }
        //验签
        boolean signFlag = checkSign(paramMap, response);
        // checkSign receives the raw response text rather than the parsed object. It returns false
        // on any exception during key loading or verification, so those problems also end up here
        // as a signature failure.
        if (!signFlag) {
            LOGGER.error("签名验证失败");
            retBo.setRespCode("212044");
            retBo.setRespDesc("签名验证失败");
            return retBo;
        }
        //获取result对象，解析为BestPayAppResponseBean对象
        String result = bestRetJson.getString("result");
        BestPayAppResponseBean bestRetBean = JSONObject.toJavaObject(JSON.parseObject(result), BestPayAppResponseBean.class);
        // The match ignores case, so SUCCESS and success both pass. Any other tradeStatus,
        // including a pending value or null, is reported as a failed refund.
        if (!"success".equalsIgnoreCase(bestRetBean.getTradeStatus())) {
            retBo.setRespCode("212044");
            retBo.setRespDesc("退款失败");
            return retBo;
        }

        // Same-named request properties are echoed onto the response first, so the gateway values
        // set on the lines below take precedence.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setRefundTransId(bestRetBean.getTradeNo());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Mirrors dealRefund but uses code 212045, or 212043 for a bad response signature, and catches
     * only IOException around the POST. It does not reject a non-success trade status; it reports
     * the status through setPayStatus instead.
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
        LOGGER.info("翼支付订单查询方法：" + reqBo);
        PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();
        String validateStr = validateQueryArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            LOGGER.error("翼支付订单查询，入参校验失败：" + validateStr);
            retBo.setRespCode("212045");
            retBo.setRespDesc("翼支付订单查询，入参校验失败：" + validateStr);
            return retBo;
        }
        //获取配置文件中的url地址
        String bestPayQueryUrl = payPropertiesVo.getValueByKey("bestpay.app.query.url");
        if (StringUtils.isEmpty(bestPayQueryUrl)) {
            LOGGER.error("翼支付请求地址为空，请配置：bestpay.app.query.url");
            retBo.setRespCode("212045");
            retBo.setRespDesc("翼支付请求地址为空，请配置：bestpay.app.query.url");
            return retBo;
        }
        //3.拼装翼支付订单查询接口入参
        //获取支付机构参数
        Map<String, String> paramMap = reqBo.getParaMap();
        Map<String, String> qryReqDataMap = new HashMap<>(16);
        //将订单查询信息放入数据请求中param
        qryReqDataMap.put("outTradeNo", reqBo.getPayOrderId());
        qryReqDataMap.put("merchantNo", paramMap.get("merchantId"));
        // tradeDate is derived from the order's createTime, which Joda formats in the JVM default
        // time zone as yyyy-MM-dd HH:mm:ss.
        qryReqDataMap.put("tradeDate", new DateTime(reqBo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        //获取签名
        String sign = generateSign(paramMap, qryReqDataMap);
        //4.签名进入请求参数
        qryReqDataMap.put("sign", sign);
        String qryReqDataStr = JSON.toJSONString(qryReqDataMap);
        LOGGER.info("翼支付订单查询接口入参：" + qryReqDataStr);
        //5.向翼支付请求订单查询
        String responseStr = null;
        try {
            responseStr = HttpClientPost.reqPost(bestPayQueryUrl, qryReqDataStr);
        } catch (IOException e) {
            LOGGER.error("调用翼支付接口时发生异常：" + e);
            retBo.setRespCode("212045");
            retBo.setRespDesc("调用翼支付接口时发生异常：" + e);
            return retBo;
        }
        LOGGER.info("翼支付返回的报文为：" + responseStr);
        JSONObject bestRetJson = JSONObject.parseObject(responseStr);
        if (!"true".equals(bestRetJson.getString("success"))) {
            LOGGER.error("调用翼支付订单查询接口失败：" + bestRetJson.get("errorMsg"));
            retBo.setRespCode("212045");
            retBo.setRespDesc("调用翼支付订单查询接口失败：" + bestRetJson.getString("errorMsg"));
            return retBo;
        }

        //验签
        boolean signFlag = checkSign(paramMap, responseStr);
        if (!signFlag) {
            LOGGER.error("签名验证失败");
            retBo.setRespCode("212043");
            retBo.setRespDesc("签名验证失败");
            return retBo;
        }
        //获取result对象，解析为BestPayAppResponseBean对象
        String result = bestRetJson.getString("result");
        BestPayAppResponseBean bestRetBean = JSONObject.toJavaObject(JSON.parseObject(result), BestPayAppResponseBean.class);

        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setPayStatus(setPayStatus(bestRetBean));
        //返回真实金额
        if (!StringUtils.isEmpty(bestRetBean.getTradeAmt())) {
            retBo.setRealFee(Long.valueOf(bestRetBean.getTradeAmt()));
        }
        //返回交易时间
        retBo.setTradeTime(bestRetBean.getPayFinishedDate());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * reqData is the raw notification body, and its result member holds the notification fields.
     * Failures use code 212046. The signature is checked against the whole raw body, not against
     * the extracted result.
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        LOGGER.info("进入翼支付回调处理方法：" + reqBo);
        PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();
        if (StringUtils.isEmpty(reqBo.getReqData())) {
            LOGGER.error("翼支付回调处理方法入参校验失败：参数'reqData'不能为空");
            retBo.setRespCode("212046");
            retBo.setRespDesc("翼支付回调处理方法入参校验失败：参数'reqData'不能为空");
            return retBo;
        }
        JSONObject reqDataJson = JSONObject.parseObject(reqBo.getReqData());
        LOGGER.info("jsonObject:" + reqDataJson);
        // result is itself a JSON string, so it is parsed a second time before being bound to
        // BestPayNotifyDataBean.
        BestPayNotifyDataBean notifyDataBean = JSONObject.toJavaObject(JSONObject.parseObject(reqDataJson.getString("result")), BestPayNotifyDataBean.class);
        LOGGER.info("转换后的回调对象：" + notifyDataBean);
        // An empty tradeNo after binding is treated as a failure to parse the notification.
        if (StringUtils.isEmpty(notifyDataBean.getTradeNo())) {
            LOGGER.error("将报文转换为对象失败");
            retBo.setRespCode("212046");
            retBo.setRespDesc("将报文转换为对象失败");
            return retBo;
        }
        //查找支付机构参数
        PayProGetParamsBusiReqBo getParamsBusiReqBo = new PayProGetParamsBusiReqBo();
        // outTradeNo carries this system's payOrderId, the same value dealRefund and qryPayStatus
        // send as outTradeNo, and it is used to find the merchant's key parameters.
        getParamsBusiReqBo.setPayOrderId(notifyDataBean.getOutTradeNo());
        PayProGetParamsBusiRspBo getParamsBusiRspBo = payProGetParamsBusiService.getParamMap(getParamsBusiReqBo);
        if (!"0000".equals(getParamsBusiRspBo.getRespCode())) {
            LOGGER.error("获取支付机构参数map失败：" + getParamsBusiRspBo.getRespDesc());
            retBo.setRespCode("212046");
            retBo.setRespDesc("获取支付机构参数map失败：" + getParamsBusiRspBo.getRespDesc());
            return retBo;
        }
        //回调验证签名
        boolean signFlag = checkSign(getParamsBusiRspBo.getParamMap(), reqBo.getReqData());
        if (!signFlag) {
            LOGGER.error("签名验证失败");
            retBo.setRespCode("212046");
            retBo.setRespDesc("签名验证失败");
            return retBo;
        }
        //设置retBo
        retBo.setPayNotifyTransId(notifyDataBean.getTradeNo());
        retBo.setPayOrderId(notifyDataBean.getOutTradeNo());
        //对交易时间进行格式化
        String tradeDate = notifyDataBean.getTradeFinishedDate();
        String[] DateStrs = tradeDate.split(" ");
        // The value is split on single spaces, and tokens 5, 1, 2 and 3 are concatenated with the
        // colons removed from token 3. For example, "a b c 12:30:45 e f" becomes "fbc123045".
        // Input with fewer than six tokens throws ArrayIndexOutOfBoundsException.
        tradeDate = DateStrs[5] + DateStrs[1] + DateStrs[2] + DateStrs[3].replace(":", "");
        retBo.setTradeTime(tradeDate);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }


    /**
     * Translates the gateway's tradeStatus into this system's status strings: SUCCESS and FAIL
     * pass through, CLOSE becomes CLOSED and WAITFORPAY becomes PAYING. Matching is
     * case-sensitive, and any other value leaves the result null.
     */
    private String setPayStatus(BestPayAppResponseBean bestRetBean) {
        String payStatus = null;
        //返回交易状态
        switch (bestRetBean.getTradeStatus()) {
            case "SUCCESS":
                payStatus = "SUCCESS";
                break;
            case "FAIL":
                payStatus = "FAIL";
                break;
            case "CLOSE":
                payStatus = "CLOSED";
                break;
            case "WAITFORPAY":
                payStatus = "PAYING";
                break;
            default:
                break;
        }
        return payStatus;
    }

    /**
     * Returns the message of the first rule that fails, or null when all rules pass. Callers treat
     * any non-empty result as a rejection. paraMap is null-checked here before validateParaMap is
     * called, because validateParaMap dereferences the map without checking it.
     */
    private String validateRefundArgs(PayAbleRefundReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) {
            return "入参对象属性'refundOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundFee())) {
            return "入参对象属性'refundFee'不能为空";
        }
        if (reqBo.getParaMap() == null) {
            return "入参对象属性'paramMap'不能为空";
        }
        String validateMapStr = validateParaMap(reqBo.getParaMap());
        if (!StringUtils.isEmpty(validateMapStr)) {
            return validateMapStr;
        }
        return null;
    }

    /**
     * Same contract as validateRefundArgs. createTime (of the pay row, the day the order was placed) is required because it is sent as tradeDate.
     */
    private String validateQueryArgs(PayAbleQryPayStatusReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (reqBo.getCreateTime() == null) {
            return "入参对象属性'createTime'不能为空";
        }
        if (reqBo.getParaMap() == null) {
            return "入参对象属性'paraMap'不能为空";
        }
        String validateMapStr = validateParaMap(reqBo.getParaMap());
        if (!StringUtils.isEmpty(validateMapStr)) {
            return validateMapStr;
        }
        return null;
    }

    /**
     * Checks, in order, the four keys that every signed call needs: merchantId for the payload,
     * priKeyPwd and priKeyFile for generateSign, and pubKeyFile for checkSign. The caller must
     * pass a non-null map.
     */
    protected String validateParaMap(Map<String, String> paramMap) {
        if (StringUtils.isEmpty(paramMap.get("merchantId"))) {
            return "入参对象属性'paramMap'中的'merchantId'不能为空";
        }
        if (StringUtils.isEmpty(paramMap.get("priKeyPwd"))) {
            return "入参对象属性'paramMap'中的'priKeyPwd'不能为空";
        }
        if (StringUtils.isEmpty(paramMap.get("priKeyFile"))) {
            return "入参对象属性'paramMap'中的'priKeyFile'不能为空";
        }
        if (StringUtils.isEmpty(paramMap.get("pubKeyFile"))) {
            return "入参对象属性'paramMap'中的'pubKeyFile'不能为空";
        }
        return null;
    }

    /**
     * Writes the refund payload into the caller's dataMap and returns nothing. merchantId fills
     * merchantNo, operator and institutionCode alike. tradeChannel, accessCode, ccy and
     * institutionType are fixed values.
     */
    private void assertMap(PayAbleRefundReqBo reqBo, Map<String, String> dataMap, String bestPayCallbackUrl) {
        //获取支付机构参数
        Map<String, String> paramMap = reqBo.getParaMap();
        //获取公共入参，即商家口号
        String merchantId = paramMap.get("merchantId");
        //行业特殊参数
        dataMap.put("outRequestNo", reqBo.getRefundOrderId());
        dataMap.put("merchantNo", merchantId);
        dataMap.put("outTradeNo", reqBo.getPayOrderId());
        // Concatenation turns the fee into text; validateRefundArgs has already rejected an empty
        // fee.
        dataMap.put("refundAmt", reqBo.getRefundFee() + "");
        // requestDate is taken from queryDBDateBusiService.getDBDate() rather than the JVM clock,
        // and is formatted like the query's tradeDate.
        dataMap.put("requestDate", new DateTime(queryDBDateBusiService.getDBDate()).toString("yyyy-MM-dd HH:mm:ss"));
        dataMap.put("operator", merchantId);
        dataMap.put("tradeChannel", "APP");
        dataMap.put("accessCode", "CASHIER");
        dataMap.put("ccy", "156");
        dataMap.put("institutionCode", merchantId);
        dataMap.put("notifyUrl", bestPayCallbackUrl);
        dataMap.put("institutionType", "MERCHANT");
    }

    /**
     * Signs dataMap with the cached private key file and priKeyPwd from paramMap. Any exception is
     * printed and swallowed, and in that case the method returns null.
     */
    protected String generateSign(Map<String, String> paramMap, Map<String, String> dataMap) {
        String priKeyFile = paramMap.get("priKeyFile");
        String priKeyPwd = paramMap.get("priKeyPwd");
        //私钥文件下载后缓存
        File signFile = keyFile(priKeyFile);
        String sign = null;
        //调用翼支付签名方法
        try (FileInputStream fis = new FileInputStream(signFile)) {
            sign = BestPaySign.getSign(dataMap, fis, priKeyPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LOGGER.info("生成的签名为：" + sign);
        return sign;
    }

    /**
     * Verifies the complete response text against the public key file. flag starts false, so a
     * failed download, file open or verification exception all yield false.
     */
    protected boolean checkSign(Map<String, String> paramMap, String responseStr) {
        boolean flag = false;
        String pubKeyFile = paramMap.get("pubKeyFile");
        File signFile = keyFile(pubKeyFile);
        try (FileInputStream fis = new FileInputStream(signFile)) {
            flag = BestPaySign.validateSign(responseStr, fis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /** 密钥文件下载后缓存 */
    private File keyFile(String keyFile) {
        // Holding the lock across the download means concurrent first lookups for the same path
        // download it only once, but every key lookup waits while any download is running. No
        // entry is ever removed, so a path keeps its first local copy for the life of this object.
        // A null from downloadToFile is not treated as a hit, so the next call tries the download
        // again.
        synchronized (fileCache) {
            if (fileCache.get(keyFile) == null) {
                fileCache.put(keyFile, fileClient.downloadToFile(keyFile));
            }
            return fileCache.get(keyFile);
        }
    }
}
