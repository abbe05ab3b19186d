/*
 * Builds and signs a UnionPay mobile-web payment request for an existing pay order and returns an
 * auto-submitting HTML form instead of a payment reply. dealPay validates input, passes the
 * merchant parameters to UnionPayAcpSdkConfigUtils, loads the order, builds the request map and
 * signs it. It then asks AcpService for form HTML aimed at the front request URL. Bad input
 * returns response code 212026. A missing URL, a failure while creating the form or empty HTML
 * throws BusinessException 216023.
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 银联 手机网站支付能力  服务实现类
 */
@Service
public class UnionPayWapPayAbleImpl extends AbstractUnionPayAble implements PayAble {
    private static final Logger LOG = LoggerFactory.getLogger(UnionPayWapPayAbleImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;
    
    @Resource
    private FileClient fileClient;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.UNION_PAY_WAP.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("进入银联手机网页支付能力实现类");
        }

        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();

        //入参检验
        String validataArgStr = validataArg(reqBo);
        // Input errors are returned as respCode 212026 with the reason, not thrown.
        if (!StringUtils.isEmpty(validataArgStr)) {
            retBo.setRespCode("212026");
            retBo.setRespDesc("入参检验失败：" + validataArgStr);
            return retBo;
        }

        //配置属性文件
        loadProperties(reqBo);

        //封装支付请求参数
        String payOrderId = reqBo.getPayOrderId();
        // The order record supplies the creation time that becomes txnTime.
        PorderPayTransAtomRspBo orderInfo = super.getOrderPayTrans(payOrderId);
        Map<String, String> payReqContent = createPayReqContent(reqBo, orderInfo);

        Map<String, String> submitFormData;
        /**请求银联签名*/
        submitFormData = AcpService.sign(payReqContent, "UTF-8");

        //获取银联支付接口地址
        String requestFrontUrl = SdkConfig.getConfig().getFrontRequestUrl();
        // The front request URL is used here, because the signed data goes into a form rather than
        // a server-side post.
        if (StringUtils.isEmpty(requestFrontUrl)) {
            LOG.error("银联手机网页接口地址未配置");
            throw new BusinessException("216023","银联手机网页接口地址未配置");
        }

        String html;
        try {
            // No UnionPay reply is parsed or signature-checked in this path. The signed fields are
            // only rendered into HTML for the caller to deliver.
            html = AcpService.createAutoFormHtml(requestFrontUrl, submitFormData, "UTF-8");
        } catch (Exception e) {
            LOG.error("银联手机网页支付获取html表单异常：" + e);
            throw new BusinessException("216023","银联手机网页支付获取html表单异常：" + e);
        }
        
        // An empty form is rejected so the caller never receives a success code with nothing to
        // show.
        if(StringUtils.isEmpty(html)){
        	LOG.error("银联手机网页支付接口返回Html表单为空");
        	throw new BusinessException("216023","银联手机网页支付接口返回Html表单为空");
        }

        // Request properties are copied first so the code, description and htmlBody set below take
        // precedence.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("银联手机网页支付创建表单成功！");
        // A successful response carries htmlBody and no QR code.
        retBo.setHtmlBody(html);
        return retBo;
    }

    private Map<String, String> createPayReqContent(PayAbleDealPayReqBo reqBo, PorderPayTransAtomRspBo orderInfo) {
        String merId = reqBo.getParaMap().get("merId");

        Map<String, String> payReqContent = new HashMap<>(64);
        payReqContent.put("version", SdkConfig.getConfig().getVersion());                         //版本号
        payReqContent.put("encoding", "UTF-8");                            //字符集编码
        payReqContent.put("signMethod", SdkConfig.getConfig().getSignMethod());                //签名方法
        payReqContent.put("txnType", "01");                    //交易类型
        // This subtype and bizType differ from the QR-code flow's values; both are part of the
        // signed content.
        payReqContent.put("txnSubType", "01");                    //交易子类型
        payReqContent.put("bizType", "000201");                //业务类型
        payReqContent.put("channelType", "08");                    //渠道类型
        payReqContent.put("merId", merId);                    //商户代码
        payReqContent.put("accessType", "0");                //接入类型
        //商户订单号
        payReqContent.put("orderId", reqBo.getPayOrderId());
        //订单发送时间，取订单创建时间
        payReqContent.put("txnTime", DateUtils.dateToStr(orderInfo.getCreateTime(), "yyyyMMddHHmmss"));


        payReqContent.put("currencyCode", "156");                 //交易币种
        // The amount uses the fee's own toString with no conversion to a whole number, so the fee
        // must already be in the unit UnionPay expects.
        payReqContent.put("txnAmt", String.valueOf(reqBo.getPayFee()));                               //交易金额

        //风险控制参数
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // With detailName "Tea" the field becomes "{commodityName=Tea}". A null detailName gives
        // "{commodityName=null}", because string concatenation prints null.
        sb.append("commodityName=" + reqBo.getDetailName());
        sb.append("}");
        payReqContent.put("riskRateInfo", sb.toString());

        payReqContent.put("frontUrl", SdkConfig.getConfig().getFrontUrl());                    //前台通知地址

        payReqContent.put("backUrl", SdkConfig.getConfig().getBackUrl());                    //后台通知地址

        //支付超时时间，当前时间15分钟后
        payReqContent.put("payTimeout", new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis() + 15 * 60 * 1000));

        return payReqContent;
    }

    /**
     * 加载属性文件
     */
    private void loadProperties(PayAbleDealPayReqBo reqBo) {
        // The copy isolates reqBo's paraMap from anything UnionPayAcpSdkConfigUtils does with the
        // map it receives.
        Map<String, String> payParaMap = new HashMap<>(reqBo.getParaMap().size());
        Set<String> set = reqBo.getParaMap().keySet();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            payParaMap.put(key, reqBo.getParaMap().get(key));
        }
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, payParaMap);
    }

    /**
     * 入参校验
     */
    private String validataArg(PayAbleDealPayReqBo reqBo) {
        // Returns the first failing check's message, or null. The paraMap check precedes the merId
        // lookup so that get is never called on null.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性payFee不能为空";
        }
        // An empty map is not null or "", so it passes here and fails at the merId check instead.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        String merId = reqBo.getParaMap().get("merId");
        if (StringUtils.isEmpty(merId)) {
            return "入参对象属性paraMap中(merId)不能为空";
        }
        return null;
    }
}
