/*
 * Shared WeChat Pay logic for refunds and order-status queries, plus helpers that subclasses use
 * to check pay requests and build client launch parameters. dealRefund and qryPayStatus follow the
 * same path: validate the request, build a WeChat request object from paraMap, post it, parse the
 * XML reply, verify its signature with the caller's signkey, then map it into the response through
 * sortRefundRetBo or sortQryStatusRetBo. The appid source depends on getPayMethod(): applet and
 * app orders read it from request fields, others from paraMap. Validators return a message string
 * or null, and callers turn any message into an error response; configuration, transport,
 * certificate and signature problems throw BusinessException instead.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiRspDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiRspBo;
import com.zenronix.payment.pay.common.util.EntityConvertUtils;
import com.zenronix.payment.pay.common.util.HttpClientUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.wx.req.bo.WXApiOrderQueryReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiRefundReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiOrderQueryRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiRefundRspBO;
import com.zenronix.payment.pay.wx.util.HttpsRequest;
import com.zenronix.payment.pay.wx.util.RandomStringGenerator;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

import java.util.Base64;

/**
 * 微信支付公共抽象类
 */
public abstract class AbstractWxPayAble implements PayAble {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractWxPayAble.class);

    /**
     * Supplies the refund URL, the order-query URL, and the flag and URL that switch refunds to an
     * external program.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Used here only to read the database clock when stamping a successful refund.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;
    
    /**
     * Turns the paraMap "certname" value into a local certificate file that the refund calls can
     * read.
     */
    @Resource
    private FileClient fileClient;

    /**
     * Compared with WeChat's return_code and result_code; the case labels inside
     * sortQryStatusRetBo's switch are enum constants, not this field.
     */
    private static final String SUCCESS = "SUCCESS";

    /**
     * When the configured out-refund flag equals this value, dealRefund hands the refund to the
     * external program instead of calling WeChat directly.
     */
    private static final String OUT_REFUND_FLAG = "1";

    private static final String PAY_CENTER_BASE_PATH = "payCenter/";

    /**
     * 微信返回参数的key
     */
    private static final String WX_OUT_RETURN_CODE = "respCode";

    /**
     * 微信签名类型
     */
    private static final String MD5 = "MD5";

    /**
     * Returns 212015 for bad input or a WeChat-reported failure; missing configuration,
     * certificate download failures, transport failures and signature failures throw
     * BusinessException with code 216018.
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();

        //1，参数校验
        String validataArgStr = validateRefundArg(reqBo);
        // Validation failures come back as a normal response and are not thrown, so callers must
        // check respCode.
        if (!StringUtils.isEmpty(validataArgStr)) {
            retBo.setRespCode("212015");
            retBo.setRespDesc("入参校验失败：" + validataArgStr);
            return retBo;
        }

        // The direct refund URL is required even when the external branch below is taken, because
        // this check runs before the flag is read.
        String wxRefundUrl = payPropertiesVo.getWXRefund();
        if (StringUtils.isEmpty(wxRefundUrl)) {
            LOG.error("微信退款地址(wxRefundUrl)未配置");
            throw new BusinessException("216018", "微信退款地址(wxReFundURl)未配置");
        }

        //2，组装退款参数信息
        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = null;
        // Applet orders take appid from appletAppId. Every other pay method, app pay included,
        // reads it from paraMap here, unlike qryPayStatus.
        if (PayProConstants.PayMethod.WX_APPLET.getPayMethod().equals(getPayMethod())) {
            appId = reqBo.getAppletAppId();
        } else {
            appId = paraMap.get("appid");
        }
        String mchId = paraMap.get("mchid");
        String signKey = paraMap.get("signkey");
        String certPath = paraMap.get("certname");
        String certPassword = paraMap.get("certpassword");
        // Fees go through string concatenation before parseInt, so any numeric fee type works
        // (1500 becomes "1500", then 1500). A value outside the int range throws
        // NumberFormatException, which is not caught here.
        WXApiRefundReqBO refundReqData = new WXApiRefundReqBO()
                .setAppid(appId).setMch_id(mchId)
                .setOut_trade_no(reqBo.getPayOrderId())
                .setOut_refund_no(reqBo.getRefundOrderId())
                .setTotal_fee(Integer.parseInt(reqBo.getTotalFee() + ""))
                .setRefund_fee(Integer.parseInt(reqBo.getRefundFee() + ""))
                .setNonce_str("")
                .setKey(signKey);

        //3，实际执行退款
        if (StringUtils.isEmpty(refundReqData)) {
            LOG.error("微信退款对象(WXApiRefundReqBO)为空");
            throw new BusinessException("216018", "微信退款对象(WXApiRefundReqBO)为空");
        }
        
        try {
			// Both branches below need a filesystem path, so the stored certificate is downloaded
			// and its absolute path replaces the "certname" value.
			File downLoadFile = fileClient.downloadToFile(certPath);
			certPath = downLoadFile.getAbsolutePath();
		} catch (Exception e) {
			LOG.error("获取证书异常："+e);
			throw new BusinessException("216018", "获取证书异常：" + e);
		}

        String resultString = null;
        String outRefundFlag = payPropertiesVo.getWXOutRefundFlag();
        // Any flag value other than "1" sends the refund straight to WeChat.
        if (outRefundFlag.equals(OUT_REFUND_FLAG)) {
            LOG.info("微信走外部程序退款");
            String outReFundUrl = payPropertiesVo.getWXOutRefundUrl();
            LOG.info("调用外部退款地址为：" + outReFundUrl);
            try {
                resultString = doOutRefund(certPath, certPassword, outReFundUrl, refundReqData);
                LOG.info("调用外部退款返回结果为：" + resultString);
            } catch (Exception e) {
            	LOG.error("调用外部退款接口异常：" + e);
                throw new BusinessException("216018", "调用外部退款接口异常：" +e);
			}

            // The external service answers in JSON and wraps WeChat's raw XML in "resultStr". If
            // parsing yields null, resultString becomes null and the empty check below throws.
            Map<String, String> resultMap = JSONObject.parseObject(resultString, new TypeReference<Map<String, String>>() {
            });
            resultString = resultMap == null ? null : resultMap.get("resultStr");
            LOG.info("调用外部退款,微信返回结果为：" + resultString);
        } else {
            // 初始化微信文件和密码
            try {
                // The refund request is sent with the merchant certificate and its password. The
                // order query below posts without them.
                HttpsRequest httpsRequest = new HttpsRequest(
                        certPath,
                        certPassword);
                resultString = httpsRequest.sendPostPayPro(wxRefundUrl, refundReqData);
            } catch (Exception e) {
                LOG.error("调用微信退款接口失败：" + e);
                throw new BusinessException("216018", "调用微信退款接口失败：" + e);
            }
        }
        //4，处理相应的数据结构
        if (StringUtils.isEmpty(resultString)) {
            LOG.error("微信退款接口返回字符串为空");
            throw new BusinessException("216018", "微信退款返回字符串为空");
        }
        // A parse failure (rsp null) and a non-SUCCESS return_code or result_code all return
        // 212015. err_code_des is only copied when rsp exists.
        WXApiRefundRspBO rsp = Util.getObjectFromXMLGeneric(resultString, WXApiRefundRspBO.class);
        if (rsp == null || !SUCCESS.equals(rsp.getReturn_code()) || !SUCCESS.equals(rsp.getResult_code())) {
            retBo.setRespCode("212015");
            if (rsp != null) {
                retBo.setRespDesc("微信退款接口调用失败：" + rsp.getErr_code_des());
                retBo.setRefundMsg(rsp.getErr_code_des());
            }
            return retBo;
        } else {
            //验签操作
            boolean checkIsSignValidFromResponseString = false;
            try {
                // The reply is signed with the same signkey that signed the request. A mismatch
                // throws inside this try, so the catch below rethrows it as a new
                // BusinessException with the same code.
                if (!Signature.checkIsSignValidFromResponseString(resultString, refundReqData.getKey())) {
                    LOG.error("微信退款返回后签名错误");
                    throw new BusinessException("216018", "微信查询订单返回后签名错误");
                } else {
                    checkIsSignValidFromResponseString = true;
                }
            } catch (Exception e) {
                LOG.error("微信退款返回后签名异常：" + e);
                throw new BusinessException("216018", "微信查询订单返回后签名异常：" + e);
            }
            // This is true whenever control reaches here, because every false outcome above
            // throws.
            if (checkIsSignValidFromResponseString) {
                retBo = sortRefundRetBo(reqBo, retBo, rsp);

                return retBo;
            }

        }
        return retBo;
    }

    /**
     * Input errors return 212013. A reply that parses always ends with respCode 0000, and the
     * payment outcome is carried in payStatus.
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
        PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();

        //1，入参校验
        String validateArgStr = validateQryArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212013");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        String wxOrderQueryUrl = payPropertiesVo.getWXOrderQueryUrl();
        if (StringUtils.isEmpty(wxOrderQueryUrl)) {
            LOG.error("微信查询订单地址(WX_ORDER_QUERY_URL)未配置");
            throw new BusinessException("216015", "微信查询订单地址(WX_ORDER_QUERY_URL)未配置");
        }
        //2，执行查询请求
        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = null;
        // This appid choice matches validateQryArg: applet uses appletAppId, app pay uses
        // appPayAppId, and other methods use paraMap.
        if (PayProConstants.PayMethod.WX_APPLET.getPayMethod().equals(getPayMethod())) {
            appId = reqBo.getAppletAppId();
        } else if (PayProConstants.PayMethod.WX_APP.getPayMethod().equals(getPayMethod())) {
            appId = reqBo.getAppPayAppId();
        } else {
            appId = paraMap.get("appid");
        }
        String mchId = paraMap.get("mchid");
        String signKey = paraMap.get("signkey");
        WXApiOrderQueryReqBO orderQueryReqData = new WXApiOrderQueryReqBO()
                .setAppid(appId).setMch_id(mchId)
                .setOut_trade_no(reqBo.getPayOrderId())
                .setNonce_str("")
                .setKey(signKey);
        if (orderQueryReqData == null) {
            LOG.error("微信查询订单对象(WXApiOrderQueryReqBO)为空");
            throw new BusinessException("216015", "微信查询订单对象(WXApiOrderQueryReqBO)为空");
        }
        LOG.info("微信查询订单api" + orderQueryReqData);
        String resultString = null;
        try {
            // The order query is posted without a client certificate, unlike the refund.
            HttpsRequest httpsRequest = new HttpsRequest();
            resultString = httpsRequest.sendPostPayPro(wxOrderQueryUrl, orderQueryReqData);
        } catch (Exception e) {
            LOG.error("向微信查询订单异常：" + e);
            throw new BusinessException("216015", "向微信查询订单异常：" + e);
        }
        //3，处理返回结果
        if (StringUtils.isEmpty(resultString)) {
            LOG.error("微信查询订单返回字符串为空");
            throw new BusinessException("216015", "微信查询订单返回字符串为空");
        }

        WXApiOrderQueryRspBO rsp = Util.getObjectFromXMLGeneric(resultString, WXApiOrderQueryRspBO.class);
        // Unlike dealRefund, a reply that cannot be parsed throws here instead of returning an
        // error code.
        if (rsp == null) {
            LOG.error("微信查询订单返回结果解析失败");
            throw new BusinessException("216015", "微信查询订单返回结果解析失败");
        }

        // The signature is checked only on fully successful replies. Failure replies go unverified
        // to sortQryStatusRetBo, which marks them FAIL.
        if (rsp != null && SUCCESS.equals(rsp.getReturn_code()) && SUCCESS.equals(rsp.getResult_code())) {
            //验签操作
            try {
                if (!Signature.checkIsSignValidFromResponseString(resultString, orderQueryReqData.getKey())) {
                    LOG.error("微信查询订单返回后签名错误");
                    throw new BusinessException("216015", "微信查询订单返回后签名错误");
                }
            } catch (Exception e) {
                LOG.error("微信查询订单返回后签名异常：" + e);
                throw new BusinessException("216015", "微信查询订单返回后签名异常：" + e);
            }
        }
        retBo = sortQryStatusRetBo(reqBo, retBo, rsp);

        // The code is set after mapping, so it overwrites the 0000 that the FAIL branches also
        // set. Callers must read payStatus to learn the outcome.
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");

        return retBo;
    }


    /**
     * This class returns null for every callback. A subclass must override the method to handle
     * WeChat notifications.
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        return null;
    }

    /**
     * 通过调用外部程序进行退款、
     *
     * @param certPath:  证书路径
     * @param certPassword: 证书密码
     * @param outReFundUrl: 外部url
     * @param refundReqData: 退款请求对象
     * @return 调用外部程序退款返回结果
     */
    private String doOutRefund(String certPath, String certPassword, String outReFundUrl, WXApiRefundReqBO refundReqData) throws Exception {
        // The whole certificate is read in one read call into a buffer sized to the file length.
        // If nothing is read, an empty Base64 string is sent.
        File file = new File(certPath);
        FileInputStream inputFile = new FileInputStream(file);
        String certPathStr = "";
        try {
            byte[] buffer = new byte[(int) file.length()];
            int read = inputFile.read(buffer);
            if (read > 0) {
                // The MIME encoder inserts line breaks every 76 output characters, so the
                // receiving program must accept MIME-style Base64.
                certPathStr = Base64.getMimeEncoder().encodeToString(buffer);
            }
        }finally {
            inputFile.close();
        }

        // The request entity's fields are sent as form parameters, together with the certificate,
        // its password and the request's sign value as realSignStr.
        Map<String, String> paraMap = EntityConvertUtils.entityToMap(refundReqData);
        paraMap.put("fileBase64Str", certPathStr);
        paraMap.put("certPassword", certPassword);
        paraMap.put("realSignStr", refundReqData.getSign());
        try {
            // A failure here becomes a 216018 BusinessException, which dealRefund's own catch
            // wraps once more.
            return HttpClientUtils.doPost(outReFundUrl, paraMap);
        }catch (Exception e) {
        	LOG.error("调用外部微信退款接口异常：" + e);
            throw new BusinessException("216018", "调用外部微信退款接口异常：" + e);
        }

    }

    /**
     * 微信退款结果处理
     */
    public PayAbleRefundRspBo sortRefundRetBo(PayAbleRefundReqBo reqBo, PayAbleRefundRspBo retBo, WXApiRefundRspBO rsp) {
        // Reached from dealRefund only after result_code is SUCCESS, so there this branch is
        // skipped. Other callers get 0000 with the failure text in refundMsg.
        if (!SUCCESS.equals(rsp.getResult_code())) {
            retBo.setRespCode("0000");
            retBo.setRespDesc(rsp.getReturn_msg());
            retBo.setRefundMsg(rsp.getErr_code_des());
            return retBo;
        }
        // Success also requires an empty err_code. The request's same-named properties are copied
        // first, then the refund id and a 14-digit yyyyMMddHHmmss database timestamp are set.
        if (SUCCESS.equals(rsp.getResult_code()) && StringUtils.isEmpty(rsp.getErr_code())) {

            // copy reqBo
            BeanUtils.copyProperties(reqBo, retBo);

            // 获取当前数据库时间
            Date dbDate = payMethodMapper.getDBDate().getDate();
            String tradeTime = new DateTime(dbDate).toString("yyyyMMddHHmmss");

            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            retBo.setRefundTransId(rsp.getRefund_id());
            retBo.setTradeTime(tradeTime);
            return retBo;
        }

        // result_code is SUCCESS but an err_code is present: code 8888 with WeChat's messages.
        retBo.setRespCode("8888");
        retBo.setRespDesc(rsp.getReturn_msg());
        retBo.setRefundMsg(rsp.getErr_code_des());
        return retBo;
    }

    /**
     * 微信查询订单结果处理
     */
    public PayAbleQryPayStatusRspBo sortQryStatusRetBo(PayAbleQryPayStatusReqBo reqBo, PayAbleQryPayStatusRspBo retBo, WXApiOrderQueryRspBO rsp) {
    	// copy reqBo
        BeanUtils.copyProperties(reqBo, retBo);
    	
    	// The request is copied before any branch, so even FAIL results carry the request's
    	// fields. Transport-level failure uses return_msg, while business failure below uses
    	// err_code_des.
    	if (!SUCCESS.equals(rsp.getReturn_code())) {
    		retBo.setRespCode("0000");
	        retBo.setRespDesc(rsp.getReturn_msg());
	        retBo.setPayStatus("FAIL");
	        return retBo;
        }
        if (!SUCCESS.equals(rsp.getResult_code())) {
        	retBo.setRespCode("0000");
	        retBo.setRespDesc(rsp.getErr_code_des());
	        retBo.setPayStatus("FAIL");
	        return retBo;
        }
        String tradeStatus = rsp.getTrade_state();
        // valueOf throws IllegalArgumentException for a trade_state that is not an enum constant,
        // and NullPointerException for null. So default only catches constants that have no case
        // here.
        PayProConstants.WxPayTradeStatus wxPayTradeStatus = PayProConstants.WxPayTradeStatus.valueOf(tradeStatus);

        switch(wxPayTradeStatus) {
        	case SUCCESS:
        		// Only a paid order gets the trade time, the WeChat transaction id and the real
        		// fee from total_fee.
        		retBo.setTradeTime(rsp.getTime_end());
                retBo.setPayNotifyTransId(rsp.getTransaction_id());
                retBo.setRealFee(Long.valueOf(rsp.getTotal_fee()));
	        	retBo.setPayStatus("SUCCESS");
	        	retBo.setPayStatusMsg("支付成功(wxpay)");
	        	break;
	    	// NOTPAY and USERPAYING both map to PAYING, so callers should poll again later.
	    	case NOTPAY: 
	    		retBo.setPayStatus("PAYING");
	    		retBo.setPayStatusMsg("用户支付中(wxpay)");
	    		break;
	    	case USERPAYING://用户支付中，需要输入密码	
	        	retBo.setPayStatus("PAYING");
	        	retBo.setPayStatusMsg("用户支付中(wxpay)");
	    		break;	
	    	// A revoked order and a closed order both report CLOSED, and only the message tells
	    	// them apart.
	    	case REVOKED: 
	    		retBo.setPayStatus("CLOSED");
	            retBo.setPayStatusMsg("订单已撤销(wxpay)");
	            break;
	    	case PAYERROR:
	    		retBo.setPayStatus("FAIL");
	        	retBo.setPayStatusMsg(rsp.getErr_code_des()+ "(wxpay)");
	        	break;         	
	    	case CLOSED://已关闭
	    		retBo.setPayStatus("CLOSED");
	        	retBo.setPayStatusMsg("订单已关闭(wxpay)");
	    		break;
	    	// A refunded order was paid before, so it still reports SUCCESS, with WeChat's state
	    	// description as the message.
	    	case REFUND:
	    		retBo.setPayStatus("SUCCESS");
	        	retBo.setPayStatusMsg(rsp.getTrade_state_desc()+ "(wxpay)");
	        	break;
	    	default: 
	    		retBo.setPayStatusMsg("微信返回未知状态值");
	    		retBo.setPayStatus("FAIL");
	    		
        }

        return retBo;
    }

    /**
     * 查询订单接口参数校验
     */
    public String validateQryArg(PayAbleQryPayStatusReqBo reqBo) {
        // Checks stop at the first failure and return its message; null means the request is
        // valid.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        // Spring's isEmpty(Object) is true only for null or "", so an empty map passes here. An
        // empty map is then rejected by validateMap, because it has no mchid.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        if (PayProConstants.PayMethod.WX_APPLET.getPayMethod().equals(getPayMethod())) {
            if (StringUtils.isEmpty(reqBo.getAppletAppId())) {
                return "查询小程序所下订单时，入参对象属性appletAppId不能为空";
            }

        }
        // App pay requires appPayAppId because qryPayStatus takes its appid from that field.
        if (PayProConstants.PayMethod.WX_APP.getPayMethod().equals(getPayMethod())) {
            if (StringUtils.isEmpty(reqBo.getAppPayAppId())) {
                return "查询APP支付的订单时，入参对象属性appPayAppId不能为空";
            }
        }
        String validateMap = validateMap(reqBo.getParaMap());
        if (!StringUtils.isEmpty(validateMap)) {
            return validateMap;
        }
        return null;
    }

    /**
     * 微信退款校验
     */
    public String validateRefundArg(PayAbleRefundReqBo reqBo) {
        // The fee checks reject only null: isEmpty(Object) treats a numeric 0 as present.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundFee())) {
            return "入参对象属性refundFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            return "入参对象属性totalFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) {
            return "入参对象属性refundOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        if (PayProConstants.PayMethod.WX_APPLET.getPayMethod().equals(getPayMethod())) {
            if (StringUtils.isEmpty(reqBo.getAppletAppId())) {
                return "小程序所下订单退款时，入参对象属性appletAppId不能为空";
            }

        }
        Map<String, String> paraMap = reqBo.getParaMap();
        String validateMap = validateMap(paraMap);
        if (!StringUtils.isEmpty(validateMap)) {
            return validateMap;
        }
        // Certificate name and password are required only for refunds, which need them to build
        // the certificate-backed request.
        String certPath = paraMap.get("certname");
        String certPassword = paraMap.get("certpassword");
        if (StringUtils.isEmpty(certPath)) {
            return "入参对象属性paraMap中(certname)不能为空";
        }
        if (StringUtils.isEmpty(certPassword)) {
            return "入参对象属性paraMap中(certpassword)不能为空";
        }
        return null;
    }

    /**
     * Both callers confirm paraMap is non-null first, so get() here cannot fail on a null map.
     */
    private String validateMap(Map<String, String> paraMap) {
        String appId = paraMap.get("appid");
        String mchId = paraMap.get("mchid");
        if (StringUtils.isEmpty(mchId)) {
            return "入参对象属性paraMap中(mchid)不能为空";
        }
        // APP支付和小程序支付的appid不从paraMap中取
        if (StringUtils.isEmpty(appId) && !PayProConstants.PayMethod.WX_APP.getPayMethod().equals(getPayMethod())
                && !PayProConstants.PayMethod.WX_APPLET.getPayMethod().equals(getPayMethod())) {
            return "入参对象属性paraMap中(appid)不能为空";
        }
        return null;
    }


    /**
     * 结果转换
     */
    protected void sortRetBo(PayAbleDealPayReqBo reqBo, PayAbleDealPayRspBo retBo, String signKey,
                             PayProWxUnifiedOrderBusiRspBo unifiedRetBo) {
        // copy reqBo
        BeanUtils.copyProperties(reqBo, retBo);

        // Builds the parameters a client needs to launch payment, signs them with signKey through
        // Signature.getSign, and stores them as JSON in busiRspData. The request's properties are
        // copied into retBo first.
        String appId = unifiedRetBo.getAppId();
        String prepayId = unifiedRetBo.getPrepayId();
        // 二维码链接
        String codeUrl = unifiedRetBo.getCodeUrl();
        // H5连接
        String mwebUrl = unifiedRetBo.getMwebUrl();
        // 签名
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String packageBody = "prepay_id=" + prepayId;
        // A fresh 32-character nonce goes into both the signed map and the response, so the client
        // sees exactly the signed values.
        String nonceStr = RandomStringGenerator.getRandomStringByLength(32);
        Map<String, Object> signMsg = new HashMap<String, Object>(16);
        //如果是微信APP支付加出参，其余参数不变
        PayAbleBusiRspDataBo busiRspData = new PayAbleBusiRspDataBo();
        // App pay signs lowercase keys: appid, partnerid (the mchid), prepayid, the fixed package
        // "Sign=WXPay", noncestr and timestamp. The same values are returned, and the response
        // labels signType MD5 even though that key is not part of this signed map.
        if (PayProConstants.PayMethod.WX_APP.getPayMethod().equals(getPayMethod())) {
            String mchId = reqBo.getParaMap().get("mchid");
            signMsg.put("appid", appId);
            signMsg.put("partnerid", mchId);
            signMsg.put("prepayid", prepayId);
            String packee = "Sign=WXPay";
            signMsg.put("package", packee);
            signMsg.put("noncestr", nonceStr);
            signMsg.put("timestamp", timeStamp);
            // 签名
            String sign = Signature.getSign(signMsg, signKey);

            busiRspData.setAppId(appId);
            busiRspData.setPartnerId(mchId);
            busiRspData.setPrepayId(prepayId);
            busiRspData.setPackageBody(packee);
            busiRspData.setTimeStamp(timeStamp);
            busiRspData.setNonceStr(nonceStr);
            busiRspData.setSignType(MD5);
            busiRspData.setPaySign(sign);
        } else {
            // Other methods sign camelCase keys, with package set to "prepay_id=" plus the prepay
            // id, and signType included in the signed map.
            signMsg.put("appId", appId);
            signMsg.put("timeStamp", timeStamp);
            signMsg.put("nonceStr", nonceStr);
            signMsg.put("package", packageBody);
            signMsg.put("signType", MD5);

            // 签名
            String sign = Signature.getSign(signMsg, signKey);
            busiRspData.setAppId(appId);
            busiRspData.setTimeStamp(timeStamp);
            busiRspData.setNonceStr(nonceStr);
            busiRspData.setPackageBody(packageBody);
            busiRspData.setSignType(MD5);
            busiRspData.setPaySign(sign);
        }

        // The client data is serialized to a JSON string, so consumers must parse busiRspDataBo
        // again.
        retBo.setBusiRspDataBo(JSON.toJSONString(busiRspData));
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");

    }

    /**
     * 适用于微信公众号支付
     */
    protected String validWxJsapiaArgs(PayAbleDealPayReqBo reqBo) {
        // Returns the first missing-field message or null. payFee is rejected only when null, and
        // paraMap is rejected only when null, because isEmpty(Object) checks for null or "".
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性'paraMap'不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiReqData())) {
            return "入参对象属性'busiReqData'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getCreateIpAddress())) {
            return "入参对象属性'createIpAddress'不能为空";
        }

        return null;
    }

}
