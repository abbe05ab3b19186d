/*
 * Builds a self-submitting HTML form that sends a signed payment request to a configured gateway
 * page, and adjusts gateway callbacks for refunds. dealPay first checks the request with
 * validateArgs. It then reads the page URL and notify URL from PayPropertiesVo, fills a field map
 * from the request and the current time, signs it with the superclass doSign and writes each field
 * as a hidden input. Each failed step returns early with code "8888" and a description, so the
 * caller gets HTML only when every check has passed. dealCallBack delegates to the superclass and
 * then copies payment ids into refund fields.
 */
package com.zenronix.payment.pay.payable.impl;

import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.util.HtmlUtils;

@Service
public class ChinaPayNoCardPayAbleImpl extends AbstractChinaPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(ChinaPayNoCardPayAbleImpl.class);
    /**
     * 拼装支付表单html的片段
     */
    private String formHead ="<form name=\"message_form\" method=\"post\" action=\"URL\">";

    /**
     * CODE and VALUE are placeholders. dealPay replaces CODE with the field name before it
     * replaces VALUE, so text inside an escaped value is never rewritten by the CODE replacement.
     */
    private String inputItem = "<input type=\"hidden\" name=\"CODE\" value=\"VALUE\">";

    /**
     * The button is hidden with display:none, because the script below submits the form.
     */
    private String submit= "<input type=\"submit\" value=\"立即支付\" style=\"display:none\">";

    /**
     * The script submits the first form of the page, so the returned HTML relies on its form being
     * the first one in the document where it is inserted.
     */
    private String script = "<script>document.forms[0].submit();</script>";

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * This value is sent unchanged as PayTimeOut and defaults to "6" when the property is absent.
     * ChinaPayQrPayAbleImpl reads the same property key as an Integer.
     */
    @Value("${china.pay.time.out:6}")
    private String payTimeOut;


    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.CHINA_PAY_NO_CARD.getPayMethod();
    }

    /**
     * <p>描述: 支付</p>
     *
     * @param reqBo
     * @return
     * @see com.zenronix.payment.pay.payable.api.PayAble#dealPay(com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo)
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        String validateStr = validateArgs(reqBo);
        // Any non-empty message from validateArgs stops the payment before configuration is read.
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        //校验文件
        String chinaPayUrl = payPropertiesVo.getValueByKey("china.pay.page.url");
        // Both addresses are looked up on every call, so a missing key is reported in the response
        // of each request.
        if(StringUtils.isEmpty(chinaPayUrl)){
            log.error("中国银联（新一代）地址未配置，请在配置文件中添加{}", "china.pay.page.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国银联（新一代）地址未配置，请在配置文件中添加china.pay.page.url");
            return retBo;
        }

        String chinaPayNotifyUrl = payPropertiesVo.getValueByKey("china.pay.notify.url");
        if(StringUtils.isEmpty(chinaPayNotifyUrl)){
            log.error("中国银联（新一代）支付回调地址未配置，请在配置文件中添加{}", "china.pay.notify.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国银联（新一代）支付回调地址未配置，请在配置文件中添加china.pay.notify.url");
            return retBo;
        }

        Map<String, String> paraMap = reqBo.getParaMap();
        // MerId comes from the caller's paraMap, which is also handed to doSign.
        String merId = paraMap.get("MerId");

        DateTime nowTime = new DateTime();
        // TranDate and TranTime are both formatted from the single nowTime, so they describe the
        // same instant. For example, 09:05:07 gives TranTime "090507".
        Map<String, String> requestMap = new HashMap<String, String>(16);
        //版本号
        requestMap.put("Version", "20150922");
        //接入类型
        requestMap.put("AccessType", "0");
        //商户代码
        requestMap.put("MerId", merId);
        //商户订单号
        requestMap.put("MerOrderNo", reqBo.getPayOrderId());
        //交易日期
        requestMap.put("TranDate", nowTime.toString("yyyyMMdd"));
        //交易时间
        requestMap.put("TranTime", nowTime.toString("HHmmss"));
        //订单总金额
        requestMap.put("OrderAmt", reqBo.getPayFee().toString());
        //业务类型
        requestMap.put("BusiType", "0001");
        //币种
        requestMap.put("CurryNo", "CNY");
        //交易超时时间
        requestMap.put("PayTimeOut", payTimeOut);
        //商户页面地址
        requestMap.put("MerPageUrl", reqBo.getRedirectUrl());
        //商户接收支付成功数据的地址
        requestMap.put("MerBgUrl", chinaPayNotifyUrl);
        //客户端IP
        requestMap.put("RemoteAddr", reqBo.getCreateIpAddress());

        // Signing happens before Signature is put into requestMap, so the signature field is not
        // among the entries passed to doSign.
        String signature = super.doSign(paraMap, requestMap);
        requestMap.put("Signature", signature);


        //格式化输出支付html
        StringBuilder htmlBuilder = new StringBuilder();
        //配置页面地址
        htmlBuilder.append(formHead.replace("URL",chinaPayUrl));
        // Every entry of requestMap, including Signature, becomes one hidden input. Values are
        // HTML-escaped so that a quote or angle bracket in, say, MerPageUrl cannot end the value
        // attribute early. HashMap gives the inputs no fixed order.
        for (String key : requestMap.keySet()) {
            String input = inputItem.replace("CODE", key).replace("VALUE", HtmlUtils.htmlEscape(requestMap.get(key)));
            htmlBuilder.append(input);
        }
        htmlBuilder.append(submit);
        htmlBuilder.append("</form>");
        htmlBuilder.append(script);

        // The guard avoids building the concatenated string when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("组装好的HTML为：" + htmlBuilder.toString());
        }

        // Properties are copied from the request first, so the HTML body and success code set
        // afterwards are not overwritten by same-named request properties.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setHtmlBody(htmlBuilder.toString());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * <p>描述：支付回调处理</p>
     *
     * @param reqBo
     * @return
     * @see com.zenronix.payment.pay.payable.api.PayAble#dealCallBack(com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo)
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {

        PayAbleCallBackRspBo retBo = super.dealCallBack(reqBo);

        // For refund notifications, the payment order id and notify transaction id from the
        // superclass result are also written to the refund fields; the payment fields stay set.
        if (reqBo.isRefund()) {
            retBo.setRefundOrderId(retBo.getPayOrderId());
            retBo.setRefundNotifyTransId(retBo.getPayNotifyTransId());
        }
        return retBo;
    }


    /**
     * Returns the message of the first failing check, or the result of validateParaMap when all
     * request fields are present. Spring's StringUtils.isEmpty(Object) is true only for null or
     * "", so a non-null, non-String payFee always passes.
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        if (null == reqBo) {
            return "入参对象属性'reqBo'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getCreateIpAddress())) {
            return "入参对象属性'createIpAddress'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRedirectUrl())) {
            return "入参对象属性'redirectUrl'不能为空";
        }

        return super.validateParaMap(reqBo.getParaMap());
    }
}
