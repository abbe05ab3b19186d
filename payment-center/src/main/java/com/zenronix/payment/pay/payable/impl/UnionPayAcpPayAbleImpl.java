/*
 * Builds a UnionPay gateway payment page as an HTML form that submits itself. dealPay validates
 * the request, then loadProperties passes paraMap to UnionPayAcpSdkConfigUtils to set up the
 * merchant configuration. It then fetches the pay order for its creation time, builds the request
 * map in createPayReqContent, signs it with AcpService, and wraps it in a form posting to the
 * configured front URL. The order of steps matters: the request map, the signature and the front
 * URL all read SdkConfig.getConfig(), so loadProperties must run first. Bad input returns code
 * 212027, while configuration and form errors throw BusinessException 216024.
 */
package com.zenronix.payment.pay.payable.impl;

import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.sdk.unionpay.AcpService;
import com.zenronix.payment.pay.sdk.unionpay.SdkConfig;
import com.zenronix.payment.pay.util.UnionPayAcpSdkConfigUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 支付能力：银联渠道
 */
@Service
public class UnionPayAcpPayAbleImpl extends AbstractUnionPayAble implements PayAble {

    private static final Logger LOG =  LoggerFactory.getLogger(UnionPayAcpPayAbleImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Resource
    private FileClient fileClient;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.UNION_PAY_ACP.getPayMethod();
    }

    /**
     * 操作：获取网关支付html表单
     * @param reqBo
     * @return
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {


        if(LOG.isDebugEnabled()){
            LOG.info("进入银联网关支付能力实现类："+reqBo);
        }

        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();

        // 1、入参合法化校验
        String validataArgStr = validataArg(reqBo);
        // Validation errors come back as a response with code 212027 instead of an exception.
        if(! StringUtils.isEmpty(validataArgStr)){
            retBo.setRespCode("212027");
            retBo.setRespDesc("入参校验失败："+validataArgStr);
            return retBo;
        }

        // 2、加载银联支付配置信息
        loadProperties(reqBo);

        // 3、获取支付订单对象
        String payOrderId = reqBo.getPayOrderId();
        // The order is loaded only to supply its creation time as txnTime.
        PorderPayTransAtomRspBo orderInfo = super.getOrderPayTrans(payOrderId);

        // 4、组装支付请求参数
        Map<String, String> payReqContent = createPayReqContent(reqBo, orderInfo);

        // 5、对请求参数进行签名
        Map<String, String> submitFromData = AcpService.sign(payReqContent, "UTF-8");
        // 6、获取网关支付地址
        String requestFrontUrl = SdkConfig.getConfig().getFrontRequestUrl();

        // The URL is checked after signing but before building the form; an empty value stops the
        // payment.
        if(StringUtils.isEmpty(requestFrontUrl)){
            LOG.error("银联网关支付接口地址未配置");
            throw new BusinessException("216024","银联网关支付接口地址未配置");
        }

        String html;
        try {
            // Any exception from form generation is wrapped as 216024, with the exception text in
            // the message.
            html= AcpService.createAutoFormHtml(requestFrontUrl, submitFromData, "UTF-8");
        } catch (Exception e) {
            LOG.error("银联网关支付获取html表单异常："+e);
            throw new BusinessException("216024","银联网关支付获取html表单异常："+e);
        }

        if(StringUtils.isEmpty(html)){
            LOG.error("银联网关支付接口返回的html表单为空");
            throw new BusinessException("216024","银联网关支付接口返回的html表单为空");
        }

        // 7、返回结果处理
        BeanUtils.copyProperties(reqBo,retBo);
        // On success the response carries the form HTML plus the request fields copied just above.
        retBo.setHtmlBody(html);
        retBo.setRespCode("0000");
        retBo.setRespDesc("银联网关支付请求成功");
        return retBo;
    }


    /**
     * 创建支付请求内容
     * @param reqBo
     * @param orderInfo
     * @return
     */
    private   Map<String, String> createPayReqContent(PayAbleDealPayReqBo reqBo,PorderPayTransAtomRspBo orderInfo) {
        String merId = reqBo.getParaMap().get("merId");
        // The request map has an initial capacity of 64.
        Map<String, String> payReqContent = new HashMap<>(64);
        payReqContent.put("version",SdkConfig.getConfig().getVersion());
        payReqContent.put("encoding","UTF-8");
        payReqContent.put("signMethod", SdkConfig.getConfig().getSignMethod());
        payReqContent.put("txnType","01");
        payReqContent.put("txnSubType","01");
        payReqContent.put("bizType","000201");
        payReqContent.put("channelType","07");
        payReqContent.put("merId", merId);
        payReqContent.put("accessType","0");
        payReqContent.put("orderId", reqBo.getPayOrderId());
        // txnTime is the order's creation time, formatted as yyyyMMddHHmmss, not the current time.
        payReqContent.put("txnTime", DateUtils.dateToStr(orderInfo.getCreateTime(),"yyyyMMddHHmmss"));
        payReqContent.put("currencyCode","156");
        // payFee is sent as its plain string value with no unit conversion.
        payReqContent.put("txnAmt",String.valueOf(reqBo.getPayFee()));
        payReqContent.put("reqReserved","");
        payReqContent.put("riskRateInfo","{commodityName="+"}");
        payReqContent.put("frontUrl", SdkConfig.getConfig().getFrontUrl());
        payReqContent.put("backUrl",SdkConfig.getConfig().getBackUrl());
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        // 交易超时时间：15分钟后支付超时
        payReqContent.put("payTimeout", df.format(System.currentTimeMillis()+15*60*1000L));
        return payReqContent;
    }



    /**
     * 加载支付配置属信息
     * @param reqBo
     */
    private void loadProperties(PayAbleDealPayReqBo reqBo) {
        Map<String,String> paraMap = reqBo.getParaMap() ;
        // setMerInfoByMap receives a separate copy, so the request's own paraMap is not passed to
        // it. validataArg has already ensured paraMap is non-null.
        Map<String,String> payParaMap = new HashMap<>(paraMap.size());
        paraMap.forEach((key,value)->{
            payParaMap.put(key,value);
        });
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo,fileClient,payParaMap);
    }

    /**
     * 入参合法化校验
     * @param reqBo
     * @return
     */
    private String validataArg(PayAbleDealPayReqBo reqBo) {

        // The null check comes first so the getter calls below cannot fail on a missing request.
        if(reqBo==null){
            return "入参对象不能为空";
        }

        if(StringUtils.isEmpty(reqBo.getPayOrderId())){
            return "入参对象属性payOrderId不能为空";
        }

        // For a non-String payFee this check only catches null.
        if(StringUtils.isEmpty(reqBo.getPayFee())){
            return "入参对象属性payFee不能为空";
        }

        if(StringUtils.isEmpty(reqBo.getParaMap())){
            return "入参对象属性paraMap不能为空";
        }

        String merId = reqBo.getParaMap().get("merId");
        if(StringUtils.isEmpty(merId)){
            return "入参对象属性paraMap中(merid)不能为空";
        }

        return null;
    }
}
