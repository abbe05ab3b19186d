/*
 * Carries out refunds, payment-status queries and asynchronous payment-result callbacks against a
 * remote payment gateway for the PayAble contract. Refund and query follow one path. They check
 * the request arguments and read the merchant number, the private-key certificate path and the
 * certificate password from the request's paraMap. They then build a gateway request object, sign
 * it through getSign, post it with WoPayNewUtil.httpUrlPost, fold the returned key=value lines
 * into JSON with list2Json and parse that into a response object. The callback path instead
 * verifies the gateway's signature against a configured public certificate before trusting the
 * notification. Order and payment-transaction records come from PorderMapper and
 * PorderPayTransMapper; the class is abstract, so its injected fields are filled on concrete
 * subclass beans.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.WoPayNewNotifyBO;
import com.zenronix.payment.pay.payable.impl.transbo.WoPayNewQueryStatusReqBO;
import com.zenronix.payment.pay.payable.impl.transbo.WoPayNewQueryStatusRspBO;
import com.zenronix.payment.pay.payable.impl.transbo.WoPayNewRefundRspBO;
import com.zenronix.payment.pay.payable.impl.transbo.WopayNewRefundReqBO;
import com.zenronix.payment.pay.util.WoPayNewUtil;
import com.zenronix.payment.pay.wopay.util.SSLClient;
import com.zenronix.payment.pay.wopay.util.UniPaySignUtilsCer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public abstract class AbstractNewWopayPayAble implements PayAble {

    /**
     * This static logger is bound to this class, while LOGGER below is bound to the runtime
     * subclass, so their entries appear under different logger names.
     */
    private static final Logger log = LoggerFactory.getLogger(AbstractNewWopayPayAble.class);

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PorderMapper porderMapper;

    @Autowired
    private FileClient fileClient;

    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;

    /**
     * Certificate files keyed by the certificate path taken from paraMap; getSign looks here first
     * and falls back to fileClient when the path has no entry.
     */
    private final Map<String, File> fileCache = new HashMap<>();

    //签名算法
    private final String SIGN_TYPE = "RSA_SHA256";

    //回调交易结果成功标识
    private static final String SUCCESS = "1";
    //支付参数key
    public static final String MER_NO = "merNo";
    /**
     * Keys looked up in each request's paraMap: the merchant number, the storage path of the
     * merchant's signing certificate, and that certificate's password.
     */
    public static final String MER_PRIVATE_KEY_CERT = "merSignDir";
    public static final String CERT_PWD = "merSignKey";
    public static final String UTF_8 = "UTF-8";
    /**
     * Matched case-insensitively against queryResult in qryPayStatus, whereas REFUND_SUCCESS is
     * matched case-sensitively against transRet in dealRefund.
     */
    private static final String QUERY_SUCCESS = "SUCCESS";
    private static final String REFUND_SUCCESS = "SUCCESS";
    private final String QUERY_SUCCESS_VALUE = "SUCCESS";

    /**
     * Values of the query response's orderState; qryPayStatus maps anything other than these three
     * to FAIL.
     */
    public static final String QUERY_STATUS_SUCCESS = "1";  //成功
    public static final String QUERY_STATUS_PAYING = "0";   //处理中
    public static final String QUERY_STATUS_CLOSED = "2";   //关闭

    /**
     * Returns a response object with code 8888 for argument problems, a missing order, an unpaid
     * order or an unsuccessful gateway answer. It throws BusinessException instead when the refund
     * URL or any merchant parameter is missing, so callers must handle both outcomes. On success
     * the gateway's acceptNo becomes the refund transaction id and the current local time becomes
     * the trade time.
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {

        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();

        // validateRefundArg returns null when every check passes; StringUtils.isEmpty treats null
        // and "" alike, so either means valid.
        String validateArgStr = validateRefundArg(reqBo);

        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        String woPayNewRefundUrl = payPropertiesVo.getWoPayNewRefundUrl();

        if (StringUtils.isEmpty(woPayNewRefundUrl)) {
            throw new BusinessException("8888",
                    "沃支付（新）退款地址未配置");
        }
        // paraMap is known to be non-null and non-empty here, but individual keys may still be
        // absent, which the three checks below turn into exceptions.
        Map<String, String> paraMap = reqBo.getParaMap();
        String merNo = paraMap.get(MER_NO);
        String merPrivateKeyCert = paraMap.get(MER_PRIVATE_KEY_CERT);
        String certPwd = paraMap.get(CERT_PWD);
        if (StringUtils.isEmpty(merNo)) {
            throw new BusinessException("8888",
                    "商户号未配置");
        }
        if (StringUtils.isEmpty(merPrivateKeyCert)) {
            throw new BusinessException("8888",
                    "私钥证书未配置");
        }
        if (StringUtils.isEmpty(certPwd)) {
            throw new BusinessException("8888",
                    "证书密码未配置");
        }

        Long orderId = reqBo.getOrderId();
        PorderPo porderPo = porderMapper.selectByOrderId(orderId);
        if (ObjectUtils.isEmpty(porderPo)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("未查询到订单：" + orderId + ", 退款失败");
            return retBo;
        }
        // An order without tradeTime is treated as never paid, so no gateway call is made.
        String tradeTime = porderPo.getTradeTime();
        if (StringUtils.isEmpty(tradeTime)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("未交易成功， 退款失败");
            return retBo;
        }
        // Needs tradeTime to have at least 8 characters; a shorter value throws
        // StringIndexOutOfBoundsException instead of producing a response.
        String orderDate = tradeTime.substring(0,8);

        PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
        porderPayTransPo.setPayOrderId(reqBo.getPayOrderId());
        PorderPayTransPo orderPayTransPo = porderPayTransMapper.getOrderPayTransByPayOrderId(porderPayTransPo);


        WopayNewRefundReqBO wopayNewRefundReqBO = new WopayNewRefundReqBO();
        // The caller's refundOrderId becomes the refund request journal, and payNotifyTransId, the
        // journal reported when payment succeeded, identifies the original payment.
        wopayNewRefundReqBO.setRefundReqJournl(reqBo.getRefundOrderId());
        wopayNewRefundReqBO.setMerNo(merNo);
        wopayNewRefundReqBO.setOrderNo(reqBo.getPayOrderId());
        // orderDate is the first 8 characters (yyyyMMdd) of the stored order's tradeTime, which is
        // in yyyyMMddHHmmss form.
        wopayNewRefundReqBO.setOrderDate(orderDate);
        wopayNewRefundReqBO.setPayJournl(reqBo.getPayNotifyTransId());
        // Request time is formatted as 14 digits, yyyyMMddHHmmss, in the server's default time
        // zone.
        wopayNewRefundReqBO.setMerReqTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        wopayNewRefundReqBO.setAmount(String.valueOf(reqBo.getRefundFee()));
        wopayNewRefundReqBO.setReason(reqBo.getRefundReason());
        wopayNewRefundReqBO.setSignType(SIGN_TYPE);

        // 先把bo转成map再签名
        Map<String, String> sortMap = UniPaySignUtilsCer.obj2NormalMap(wopayNewRefundReqBO);
        String sign = getSign(sortMap,merPrivateKeyCert,certPwd);
        wopayNewRefundReqBO.setSignMsg(sign);
        // 带签名后再转成map调用退款接口
        Map<String, String> reqMap = UniPaySignUtilsCer.obj2NormalMap(wopayNewRefundReqBO);

        List<String> resultList = null;

        // Any exception from the post is printed and swallowed. resultList then stays null and the
        // empty check below returns 8888, so the caller sees a transport failure and an empty
        // reply the same way.
        try {
            resultList = WoPayNewUtil.httpUrlPost(woPayNewRefundUrl, reqMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (CollectionUtils.isEmpty(resultList)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("失败");
            return retBo;
        }

        // The gateway answers in key=value lines; list2Json turns them into a JSON object whose
        // keys must match WoPayNewRefundRspBO's property names for parsing to fill it.
        String resultJson = list2Json(resultList);

        WoPayNewRefundRspBO woPayNewRefundRspBO = JSON.parseObject(resultJson, WoPayNewRefundRspBO.class);
        //交易成功
        if (!StringUtils.isEmpty(woPayNewRefundRspBO.getTransRet()) && REFUND_SUCCESS.equals(woPayNewRefundRspBO.getTransRet())) {
            retBo.setRefundTransId(woPayNewRefundRspBO.getAcceptNo());
            retBo.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            return retBo;
        }

        retBo.setRespCode("8888");
        retBo.setRespDesc("失败");
        return retBo;
    }

    /**
     * Handles a gateway notification carried as JSON in reqData. The steps run in order: parse,
     * find the payment-transaction rows for the notified orderNo, verify the signature, then check
     * the transaction result. Any failing step returns code 8888 without throwing. Only a
     * verified, successful notification yields the pay method, trade time, pay order id and
     * gateway journal.
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        log.info("进入联通-沃支付回调处理方法：{}" + JSONObject.toJSONString(reqBo));
        PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();
        if (StringUtils.isEmpty(reqBo.getReqData())) {
            log.error("沃支付(新)回调处理方法入参校验失败：参数'reqData'不能为空");
            retBo.setRespCode("8888");
            retBo.setRespDesc("沃支付（新）回调处理方法入参校验失败：参数'reqData'不能为空");
            return retBo;
        }
        String reqData = reqBo.getReqData();

        // fastjson returns null for input such as the literal null, which the check below catches;
        // malformed JSON throws a JSONException out of this method instead.
        WoPayNewNotifyBO woPayNewNotifyBO = JSON.parseObject(reqData, WoPayNewNotifyBO.class);
        if (woPayNewNotifyBO == null) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("失败");
            return retBo;
        }

        PorderPayTransPo po = new PorderPayTransPo();
        po.setPayOrderId(woPayNewNotifyBO.getOrderNo());
        // Only existence matters here: a notification for an orderNo with no recorded transaction
        // is rejected before any signature work.
        List<PorderPayTransPo> resultList = porderPayTransMapper.getOrderPayTransByCondition(po);
        if(CollectionUtils.isEmpty(resultList)){
            retBo.setRespCode("8888");
            retBo.setRespDesc("失败");
            return retBo;
        }
        Long merchantId = resultList.get(0).getMerchantId();

        // The received signature is kept aside and cleared on the object, so the map rebuilt from
        // it holds only the fields to be verified.
        String sourceSign = woPayNewNotifyBO.getSignMsg();
        woPayNewNotifyBO.setSignMsg(null);

        // 判断签名是否合法
        Map<String, String> sortMap = UniPaySignUtilsCer.obj2NormalMap(woPayNewNotifyBO);
        // 去除空值后再验签
        sortMap.entrySet().removeIf((Map.Entry<String, String> entry) ->entry.getValue() == null || "".equals(entry.getValue()) ||  entry.getValue().equals(0L) || entry.getValue().equals(0));

        // The signature is checked before the result flag, so a notification that fails
        // verification never reaches isSuccess.
        if (!veriSign(sortMap, sourceSign)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("签名验证失败，数据可能被篡改");
            return retBo;
        }

        if (!isSuccess(woPayNewNotifyBO)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("失败");
            return retBo;
        }
        // tradeTime is the gateway's payTime exactly as received, with no reformatting.
        retBo.setPayMethod(PayProConstants.PayMethod.WOPAY_NEW_WQH.getPayMethod());
        retBo.setTradeTime(woPayNewNotifyBO.getPayTime());
        retBo.setPayOrderId(woPayNewNotifyBO.getOrderNo());
        retBo.setPayNotifyTransId(woPayNewNotifyBO.getPayJnlno());

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");

        return retBo;
    }

    /**
     * Asks the gateway for the state of one payment. A missing local transaction record or an
     * unsuccessful query answer returns code 211004, argument errors and transport failures return
     * 8888, and missing configuration throws BusinessException. When queryResult is SUCCESS the
     * response carries code 0000 and a payStatus of SUCCESS, PAYING, CLOSED or FAIL taken from
     * orderState.
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
        PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();

        // validateQryArg checks paraMap only for null, so an empty map passes here and then
        // reaches the merNo check below, which throws.
        String validateArgStr = validateQryArg(reqBo);

        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        String woPayNewQueryUrl = payPropertiesVo.getWoPayNewQueryUrl();

        if(StringUtils.isEmpty(woPayNewQueryUrl)){
            throw new BusinessException("8888",
                    "沃支付（新）查询地址未配置");
        }

        Map<String, String> paraMap =  reqBo.getParaMap();
        String merNo = paraMap.get(MER_NO);
        String merPrivateKeyCert = paraMap.get(MER_PRIVATE_KEY_CERT);
        String certPwd = paraMap.get(CERT_PWD);

        if(StringUtils.isEmpty(merNo)) {
            throw new BusinessException("8888",
                    "商户号未配置");
        }
        if(StringUtils.isEmpty(merPrivateKeyCert)) {
            throw new BusinessException("8888",
                    "私钥证书未配置");
        }
        if(StringUtils.isEmpty(certPwd)) {
            throw new BusinessException("8888",
                    "证书密码未配置");
        }

        //查询支付记录
        PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
        porderPayTransPo.setPayOrderId(reqBo.getPayOrderId());
        // The local transaction record supplies the order date sent to the gateway; without it no
        // query is made.
        PorderPayTransPo orderPayTransByPayOrderId = porderPayTransMapper.getOrderPayTransByPayOrderId(porderPayTransPo);

        if (ObjectUtils.isEmpty(orderPayTransByPayOrderId)) {
            retBo.setRespCode("211004");
            retBo.setRespDesc("失败");
            return retBo;
        }


        WoPayNewQueryStatusReqBO woPayNewQueryStatusReqBO = new WoPayNewQueryStatusReqBO();
        woPayNewQueryStatusReqBO.setMerNo(merNo);
        woPayNewQueryStatusReqBO.setCharSet(UTF_8);
        woPayNewQueryStatusReqBO.setSignType(SIGN_TYPE);
        woPayNewQueryStatusReqBO.setOrderNo(reqBo.getPayOrderId());
        // The order date is the record's createTime formatted as yyyyMMdd in the server's default
        // time zone.
        woPayNewQueryStatusReqBO.setOrderDate(new SimpleDateFormat("yyyyMMdd").format(orderPayTransByPayOrderId.getCreateTime()));

        // 先把bo转成map再签名
        Map<String, String> sortMap = UniPaySignUtilsCer.obj2NormalMap(woPayNewQueryStatusReqBO);
        String sign = getSign(sortMap,merPrivateKeyCert,certPwd);
        woPayNewQueryStatusReqBO.setSignMsg(sign);
        // 带签名后再转成map调用查询接口
        Map<String, String> reqMap = UniPaySignUtilsCer.obj2NormalMap(woPayNewQueryStatusReqBO);

        List<String> resultList = null;

        try {
            resultList = WoPayNewUtil.httpUrlPost(woPayNewQueryUrl, reqMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(CollectionUtils.isEmpty(resultList)){
            retBo.setRespCode("8888");
            retBo.setRespDesc("失败");
            return retBo;
        }
        log.debug("支付中心查询沃支付返回数据-----------------------------------" + resultList);
        String resultJson = list2Json(resultList);

        WoPayNewQueryStatusRspBO woPayNewQueryStatusRspBO = JSON.parseObject(resultJson, WoPayNewQueryStatusRspBO.class);
        log.debug("支付中心查询沃支付返回数据转换后参数-----------------------------------" + woPayNewQueryStatusRspBO);
        // queryResult tells whether the query itself succeeded and is matched case-insensitively;
        // the order's own state is read from orderState only after that.
        if(woPayNewQueryStatusRspBO != null && QUERY_SUCCESS.equalsIgnoreCase(woPayNewQueryStatusRspBO.getQueryResult())) {
            log.debug("进入支付中心查询沃支付已支付订单-----------------------------------");
            retBo.setOrderId(reqBo.getOrderId());
            retBo.setPayOrderId(reqBo.getPayOrderId());
            retBo.setRespCode("0000");
            retBo.setRespDesc("查询成功");
            if(QUERY_STATUS_SUCCESS.equalsIgnoreCase(woPayNewQueryStatusRspBO.getOrderState())) {
                log.debug("进入支付中心查询沃支付成功订单-----------------------------------");
                retBo.setTradeTime(reqBo.getTradeTime());
                // payAmount must be a decimal integer string; null or any other text throws
                // NumberFormatException out of this method.
                retBo.setRealFee(Long.parseLong(woPayNewQueryStatusRspBO.getPayAmount()));
                retBo.setTradeTime(woPayNewQueryStatusRspBO.getOrderCreateDatetime());
                retBo.setPayStatus("SUCCESS");
                retBo.setPayNotifyTransId(woPayNewQueryStatusRspBO.getPayJournl());
                retBo.setPayStatusMsg("支付成功");
            } else if (QUERY_STATUS_PAYING.equalsIgnoreCase(woPayNewQueryStatusRspBO.getOrderState())){
                log.debug("进入支付中心查询沃支付处理中订单-----------------------------------");
                retBo.setPayStatus("PAYING");
                retBo.setPayStatusMsg("用户支付中");
            } else if (QUERY_STATUS_CLOSED.equalsIgnoreCase(woPayNewQueryStatusRspBO.getOrderState())) {
                log.debug("进入支付中心查询沃支付交易关闭订单-----------------------------------");
                retBo.setPayStatus("CLOSED");
                retBo.setPayStatusMsg("订单已关闭");
            } else {
                log.debug("进入支付中心查询沃支付交易失败-----------------------------------");
                retBo.setPayStatus("FAIL");
                retBo.setPayStatusMsg("订单支付失败");
            }
            return retBo;
        }
        log.debug("进入支付中心查询未支付-----------------------------------");
        // Reached when the reply parsed to null or queryResult was anything but SUCCESS; the
        // response object is embedded in the description through its toString.
        LOGGER.error("沃支付移动支付-查询失败：" + woPayNewQueryStatusRspBO);
        retBo.setRespCode("211004");
        retBo.setRespDesc("沃支付移动支付-查询失败：" + woPayNewQueryStatusRspBO);
        return retBo;
    }


    /**
     * 生成沃支付下单签名串
     */
    public String getSign(Map<String, String> map, String certPath, String pinCode) {
        // Takes the certificate file from fileCache or, when absent, downloads it through
        // fileClient, then reads all of its bytes and passes them with the password to
        // UniPaySignUtilsCer.merSign using RSA_SHA256. An IOException is logged and rethrown as
        // BusinessException 8888, so a signing failure aborts the calling refund or query.
        String sign = "";
        File signFile = null;
        if (fileCache.get(certPath) == null) {
            signFile = fileClient.downloadToFile(certPath);
        } else {
            signFile = fileCache.get(certPath);
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(signFile);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] bb = new byte[4096];
            int len = 0;
            // read returns -1 at end of file, and each pass copies only the len bytes actually
            // read, so a final partial 4096-byte chunk is not padded.
            while ((len = fis.read(bb)) != -1) {
                baos.write(bb, 0, len);
            }
            fis.close();
            sign = UniPaySignUtilsCer.merSign(map, SIGN_TYPE, false, baos.toByteArray(), pinCode);
            LOGGER.info("沃支付(新)生成的签名串为：" + sign);
            baos.close();
            return sign;
        } catch (IOException e) {
            LOGGER.error("沃支付（新）下单异常：" + e.getMessage(),e);
            throw new BusinessException("8888", "沃支付下单异常：" + e.getMessage());
        }

    }

    /**
     * transRst must equal "1" exactly; null, empty or any other value counts as failure.
     */
    private boolean isSuccess(WoPayNewNotifyBO woPayNewNotifyBO) {
        if (StringUtils.isEmpty(woPayNewNotifyBO.getTransRst()) || !woPayNewNotifyBO.getTransRst().equals(SUCCESS)) {
            return false;
        }
        return true;
    }

    /**
     * Verifies with the gateway's public certificate, read from configuration in Base64 form, not
     * with the merchant certificate used for signing.
     */
    private boolean veriSign(Map map, String sign) {
        String base64Cer = payPropertiesVo.getWoPayNewBase64Cer();
        return UniPaySignUtilsCer.merVerify(map, SIGN_TYPE, sign, base64Cer, false);
    }

    /**
     * Checks the fields in order and returns the first problem as a message, or null when reqBo,
     * paraMap and payOrderId are all present.
     */
    public String validateQryArg(PayAbleQryPayStatusReqBo reqBo){
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getParaMap())){
            return "入参对象属性paraMap不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getPayOrderId())){
            return "入参对象属性payOrderId不能为空";
        }
        return null;
    }

    //post
    public static String doPost(String url, Map<String, String> map) {
        // Posts map as a UTF-8 form body through SSLClient and returns the response body decoded
        // as UTF-8. With an empty map, no entity or headers are set and a bare POST is sent. Any
        // exception is printed and null is returned, and a response without an entity also yields
        // null.
        String charset = "utf-8";
        HttpClient httpClient = null;
        HttpPost httpPost = null;
        String result = null;
        try {
            SSLClient client = new SSLClient();
            httpPost = new HttpPost(url);

            //set参数
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> elem = (Map.Entry<String, String>) iterator.next();
                list.add(new BasicNameValuePair(elem.getKey(), elem.getValue()));
            }
            if (list.size() > 0) {
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, charset);

                entity.setContentType("application/x-www-form-urlencoded");

                httpPost.setHeader("Accept", "text/plain;charset=utf-8");
                httpPost.setHeader("Content-type", "application/x-www-form-urlencoded; charset=utf-8");

                httpPost.setEntity(entity);
            }

            HttpResponse response = client.execute(httpPost);
            if (response != null) {
                HttpEntity resEntity = response.getEntity();
                if (resEntity != null) {
                    result = EntityUtils.toString(resEntity, charset);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }






    /**
     * Turns lines of the form key=value into a JSON object of strings. Each line is split at its
     * first '=' only, so "signMsg=ab=c" keeps "ab=c" as the value and "acceptNo=" gives acceptNo
     * an empty value. A line without '=' is skipped, and a repeated key keeps its last value.
     */
    private String list2Json(List<String> list) {
        HashMap<String,String> map = new HashMap<>();
        String[] split;
        for (String s : list) {
            split = s.split("=", 2);
            if (split.length != 2) {
                continue;
            }
            map.put(split[0],split[1]);
        }
        return JSON.toJSONString(map);
    }



    /**
     * 按支付成功填充查询结果
     * @param reqBo
     * @param woPayNewQueryStatusRspBO
     * @param retBO
     */
    private void sortQryStatusRetBo(PayAbleQryPayStatusReqBo reqBo, WoPayNewQueryStatusRspBO woPayNewQueryStatusRspBO, PayAbleQryPayStatusRspBo retBO){
        retBO.setOrderId(reqBo.getOrderId());
        retBO.setPayOrderId(reqBo.getPayOrderId());
        retBO.setRespCode("0000");
        retBO.setRespDesc("查询成功");
        retBO.setTradeTime(woPayNewQueryStatusRspBO.getOrderCreateDatetime());
        retBO.setRealFee(Long.valueOf(woPayNewQueryStatusRspBO.getPayAmount()));
        retBO.setPayStatus("SUCCESS");
        retBO.setPayNotifyTransId(woPayNewQueryStatusRspBO.getPayJournl());
        retBO.setPayStatusMsg("支付成功（沃支付）");
    }



    /**
     * Checks the fields in order and returns the first message, or null when all are valid. Unlike
     * validateQryArg it also rejects an empty paraMap. refundFee fails only when null, since
     * StringUtils.isEmpty on a non-string object is true only for null.
     */
    public String validateRefundArg(PayAbleRefundReqBo reqBo){
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getPayOrderId())){
            return "入参对象属性payOrderId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getParaMap()) || reqBo.getParaMap().isEmpty()){
            return "入参对象属性paraMap不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getRefundFee())){
            return "入参对象属性refundFee不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getRefundOrderId())){
            return "入参对象属性refundOrderId不能为空";
        }
        return null;
    }
}
