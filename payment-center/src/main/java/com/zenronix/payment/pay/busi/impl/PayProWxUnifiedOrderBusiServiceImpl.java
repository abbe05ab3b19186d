/*
 * Sends one pay order to the WeChat Pay unified-order endpoint and maps the reply into a response
 * object. validateArg runs first, and besides checking the request it writes into it: the trade
 * type comes from the pay method and extTime gets a default. The rest of unifiedOrder depends on
 * those writes. The request is then built with the database start time and the paraMap merchant id
 * and key, posted, and parsed from XML. The reply is checked for two SUCCESS codes and a valid
 * signature, and its prepay, code and mweb fields are copied out. Bad input and a failed WeChat
 * reply return 212005, while build, transport, empty-reply and signature problems throw
 * BusinessException 216005.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProWxUnifiedOrderBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.OrderConstant;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.wx.req.bo.WXApiUnifiedOrderReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiUnifiedOrderRspBO;
import com.zenronix.payment.pay.wx.util.HttpsRequest;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class PayProWxUnifiedOrderBusiServiceImpl implements PayProWxUnifiedOrderBusiService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProWxUnifiedOrderBusiServiceImpl.class);
    /**
     * Default order lifetime in minutes. validateArg writes it into extTime when the caller leaves
     * that field empty.
     */
    private static final String EXPIRE_TIME = "3";

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Override
    public PayProWxUnifiedOrderBusiRspBo unifiedOrder(PayProWxUnifiedOrderBusiReqBo reqBo){
        PayProWxUnifiedOrderBusiRspBo retBo = new PayProWxUnifiedOrderBusiRspBo();

        // 1 入参校验
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null on success, so any text is a rejection reason; it is returned
        // in respDesc with code 212005 rather than thrown.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212005");
            retBo.setRespDesc("入参校验失败："+ validateArgStr);
            return retBo;
        }

        // Set early so that the 212005 response for a failed WeChat reply still carries the order
        // id.
        retBo.setPayOrderId(reqBo.getPayOrderId());

        // 支付订单开始时间及过期时间
        Date startTime = queryDBDateBusiService.getDBDate();
        // Example: a database time of 10:00:00 with extTime "3" gives an expiry of 10:03:00. The
        // parse cannot fail here because validateArg has already checked or defaulted extTime.
        Date expireTime = (new DateTime(startTime)).plusMinutes(Integer.parseInt(reqBo.getExtTime())).toDate();

        // 2 微信统一下单地址
        String wxUnifiedOrderUrl = payPropertiesVo.getWXUnifiedOrderUrl();
        if (LOG.isDebugEnabled()) {
            LOG.debug("微信统一下单服务 -> 微信统一下单地址："+wxUnifiedOrderUrl);
        }


        Map<String, String> paraMap = reqBo.getParaMap();

        String payMethod = reqBo.getPayMethod();
        // 商户号
        String mchId = paraMap.get("mchid");
        // 商户号密钥
        String signKey = paraMap.get("signkey");
        // 应用ID
        String appId = paraMap.get("appid");
        // 小程序支付，获取小程序支付时的APPID
        if ("15".equals(payMethod)) {
            // Codes 15 and 12 replace paraMap's appid with an id that validateArg has already
            // required for them. Other codes keep paraMap's "appid", which is never checked and
            // may be null.
            appId = reqBo.getAppletAppId();
        } else if ("12".equals(payMethod)) {
            // APP支付，获取APP支付时的APPID
            appId = reqBo.getAppPayAppId();
        }

        String wxPayResultNotifyUrl = payPropertiesVo.getWxPayResultNotifyUrl();
        if (LOG.isDebugEnabled()) {
            LOG.debug("微信统一下单服务 -> 回调地址："+wxPayResultNotifyUrl);
        }

        WXApiUnifiedOrderReqBO unifiedOrderReqData =null;
        try {
            // The paraMap signkey stored here with setKey is read back after the reply to verify
            // the reply's signature.
            unifiedOrderReqData = new WXApiUnifiedOrderReqBO()
                    .setAppid(appId)
                    .setMch_id(mchId)
                    .setDevice_info(reqBo.getDeviceInfo())
                    .setBody(reqBo.getBody())
                    .setOut_trade_no(reqBo.getPayOrderId())
                    .setTotal_fee(Integer.parseInt(reqBo.getTotalFee()))
                    .setSpbill_create_ip(reqBo.getSpbillCreateIp())
                    .setProduct_id(reqBo.getProductId())
                    .setTrade_type(reqBo.getTradeType())
                    .setOpenid(reqBo.getOpenId())
                    .setNotify_url(wxPayResultNotifyUrl)
                    .setScene_info(reqBo.getSceneInfo())
                    .setTime_start(startTime)
                    .setTime_expire(expireTime)
                    .setNonce_str("")
                    .setKey(signKey);
        } catch (ParseException e) {
            LOG.error("微信统一下单(payPro)服务异常："+e);
            throw new BusinessException("216005","微信统一下单(payPro)服务异常："+e);
        }

        if (unifiedOrderReqData == null) {
            LOG.error("微信统一下单对象(WXApiUnifiedOrderReqBO)为空");
            throw new BusinessException("216005","微信统一下单对象(WXApiUnifiedOrderReqBO)为空");
        }

        String resultString = null;
        try {
            HttpsRequest httpsRequest= new HttpsRequest();

            // Any exception while sending is logged and rethrown as 216005; the raw reply is
            // logged at info level before parsing.
            resultString = httpsRequest.sendPostPayPro(wxUnifiedOrderUrl, unifiedOrderReqData);
            LOG.info("----------------------------微信下单返回信息如下----------------------------");
            LOG.info(resultString);
        } catch (Exception e) {
            LOG.error("向微信下单异常："+e);
            throw new BusinessException("216005","向微信下单异常："+e);
        }

        if (StringUtils.isEmpty(resultString)) {
            LOG.error("微信下单返回字符串为空");
            throw new BusinessException("216005","微信下单返回字符串为空");
        }

        // 3 相应报文解析为WXApiUnifiedOrderRspBO对象
        WXApiUnifiedOrderRspBO rsp = Util.getObjectFromXMLGeneric(resultString, WXApiUnifiedOrderRspBO.class);
        // Both return_code and result_code must equal SUCCESS. A null parse result or either
        // mismatch returns 212005 with err_code_des and return_msg joined by a dash, and the
        // signature is then not checked.
        if (rsp == null || !SUCCESS.equals(rsp.getReturn_code()) || !SUCCESS.equals(rsp.getResult_code())) {
            retBo.setRespCode("212005");
            if (rsp != null) {
                retBo.setRespDesc("微信接口调用失败："+rsp.getErr_code_des()+"-"+rsp.getReturn_msg());
            } else {
                retBo.setRespDesc("微信接口调用失败：rsp对象为空");
            }
            return retBo;
        }

        // 4 微信下单接口返回后验签名
        try {
            // A false result throws inside this try, so the catch below wraps it into a second
            // 216005 BusinessException whose message embeds the first.
            if (!Signature.checkIsSignValidFromResponseString(resultString, unifiedOrderReqData.getKey())) {
                LOG.error("微信下单返回后签名错误");
                throw new BusinessException("216005","微信下单返回后签名错误");
            }
        } catch (Exception e) {
            LOG.error("微信下单返回后签名异常："+e);
            throw new BusinessException("216005","微信下单返回后签名异常："+e);
        }

        // The app id returned is the one actually sent, taken after the pay-method override above.
        retBo.setAppId(appId);
        retBo.setCodeUrl(rsp.getCode_url());
        retBo.setMwebUrl(rsp.getMweb_url());
        retBo.setPrepayId(rsp.getPrepay_id());
        retBo.setRespCode("0000");
        retBo.setRespDesc("微信下单成功");
        return retBo;
    }

    private static final String SUCCESS = "SUCCESS";

    /**
    * @Description 校验入参
    *
    * @param reqBo
    * @return 校验失败原因，通过时为null
    */
    private String validateArg(PayProWxUnifiedOrderBusiReqBo reqBo) {
        // Checks stop at the first failure and return its message. On success reqBo also carries a
        // trade type and an extTime, which unifiedOrder then reads.
        if (reqBo == null) {
            return "入参对象不能为空";
        }

        Map<String, String> paraMap = reqBo.getParaMap();
        if (paraMap == null || paraMap.isEmpty()) {
            return "入参对象属性paraMap不能为空";
        }

        if (StringUtils.isEmpty(paraMap.get("mchid"))) {
            return "paraMap中mchid必传";
        }

        if (StringUtils.isEmpty(paraMap.get("signkey"))) {
            return "paraMap中signkey必传";
        }

        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }

        String payMethod = reqBo.getPayMethod();
        if(StringUtils.isEmpty(payMethod)){
            return "入参对象属性payMethod不能为空";
        }

        // Supported codes map to trade types: 14 and 15 to JSAPI, 13 to MWEB, 12 to APP and 11 to
        // NATIVE. JSAPI codes also need the client IP and openId, APP needs the client IP, and any
        // other code is rejected.
        if ("14".equals(payMethod) || "15".equals(payMethod)) {
            if (StringUtils.isEmpty(reqBo.getSpbillCreateIp())) {
                return "小程序或公众号支付时:spbillCreateIp必传";
            }

            if (StringUtils.isEmpty(reqBo.getOpenId())) {
                return"小程序或公众号支付时:openId必传";
            }

            reqBo.setTradeType(OrderConstant.WxTradeType.JSAPI.getTradeType());
        } else if("13".equals(payMethod)){
            reqBo.setTradeType(OrderConstant.WxTradeType.MWEB.getTradeType());
        } else if ("12".equals(payMethod)) {
            if (StringUtils.isEmpty(reqBo.getSpbillCreateIp())) {
                return "app支付时:spbillCreateIp必传";
            }

            reqBo.setTradeType(OrderConstant.WxTradeType.APP.getTradeType());
        } else if ("11".equals(payMethod)) {
            reqBo.setTradeType(OrderConstant.WxTradeType.NATIVE.getTradeType());
        } else {
            return "不支持的支付方式（"+payMethod+"）";
        }

        // Runs after the branch above, so for code 15 the IP and openId messages take precedence
        // over this one.
        if ("15".equals(payMethod) && StringUtils.isEmpty(reqBo.getAppletAppId())) {
            return "小程序支付时，appletAppId必传";
        }

        if ("12".equals(payMethod) && StringUtils.isEmpty(reqBo.getAppPayAppId())) {
             return "APP支付时，appPayAppId必传";
        }

        if (StringUtils.isEmpty(reqBo.getBody())) {
            return "商品描述：body必传";
        }

        //支付总金额 fen
        String totalFee = reqBo.getTotalFee();
        // Only checks that totalFee parses as a long; no sign or range check is made here.
        if (StringUtils.isEmpty(totalFee)) {
            return "totalFee必传";
        } else {
            try {
                Long.parseLong(totalFee);
            } catch (NumberFormatException e) {
                return "totalFee必须为数字";
            }
        }

        // A non-empty extTime only has to parse as an int, so "0" or a negative value passes.
        if (StringUtils.isEmpty(reqBo.getExtTime())) {
            reqBo.setExtTime(EXPIRE_TIME);
        } else {
            try {
                Integer.parseInt(reqBo.getExtTime());
            } catch (NumberFormatException e) {
                return "extTime必须为整数";
            }
        }

        return null;
    }

}
