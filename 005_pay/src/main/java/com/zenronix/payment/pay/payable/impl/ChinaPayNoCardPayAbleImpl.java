/*
 * Builds the browser page that starts a China UnionPay no-card payment, and adapts the inherited
 * callback result for refunds. dealPay checks the request through validateArgs and reads the page
 * and notify URLs from PayPropertiesVo. It then fills a gateway parameter map and signs it with
 * the parent's doSign. Every entry becomes a hidden input in a form that a script submits as soon
 * as the page loads. Failures return respCode 8888 with a reason instead of throwing, and success
 * returns 0000 with the HTML in htmlBody.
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

/**
 * 中国银联（新一代）无卡支付能力
 */
@Service
public class ChinaPayNoCardPayAbleImpl extends AbstractChinaPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(ChinaPayNoCardPayAbleImpl.class);

    /**
     * These templates are filled by plain text replacement: URL becomes the gateway page address,
     * and CODE and VALUE become each parameter's name and escaped value.
     */
    private String formHead = "<form name=\"message_form\" method=\"post\" action=\"URL\">";
    private String inputItem = "<input type=\"hidden\" name=\"CODE\" value=\"VALUE\">";
    private String submit = "<input type=\"submit\" value=\"立即支付\" style=\"display:none\">";
    /**
     * Submits the first form on the page when it loads, so the hidden submit button never needs a
     * click.
     */
    private String script = "<script>document.forms[0].submit();</script>";

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Sent as PayTimeOut, and falls back to 6 when china.pay.time.out is not set.
     */
    @Value("${china.pay.time.out:6}")
    private String payTimeOut;

    /**
    * @description: 支付方式（中国银联-新一代）
    */
    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.CHINA_PAY_NO_CARD.getPayMethod();
    }

    /**
     * 生成收银台信息
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // A non-empty message means the check failed, and it names the first missing field found.
        String validateStr = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        // The page address becomes the form action, and the notify URL is sent below as MerBgUrl.
        String chinaPayUrl = payPropertiesVo.getValueByKey("china.pay.page.url");
        if (StringUtils.isEmpty(chinaPayUrl)) {
            log.error("中国银联（新一代）地址未配置，请在配置文件中添加{}", "china.pay.page.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国银联（新一代）地址未配置，请在配置文件中添加china.pay.page.url");
            return retBo;
        }

        String chinaPayNotifyUrl = payPropertiesVo.getValueByKey("china.pay.notify.url");
        if (StringUtils.isEmpty(chinaPayNotifyUrl)) {
            log.error("中国银联（新一代）支付回调地址未配置，请在配置文件中添加{}", "china.pay.notify.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国银联（新一代）支付回调地址未配置，请在配置文件中添加china.pay.notify.url");
            return retBo;
        }

        // 3:签名，组装发起支付（H5）参数
        Map<String, String> paraMap = reqBo.getParaMap();
        String merId = paraMap.get("MerId");
        // Date and time are both formatted from this one DateTime, so TranDate and TranTime
        // describe the same instant.
        DateTime nowTime = new DateTime();
        // Every value put into this map is a String, which the (String) cast used when building
        // the form depends on.
        Map<String, Object> requestMap = new HashMap<>(16);
        requestMap.put("Version", "20150922");
        requestMap.put("AccessType", "0");
        requestMap.put("MerId", merId);
        requestMap.put("MerOrderNo", reqBo.getPayOrderId());
        requestMap.put("TranDate", nowTime.toString("yyyyMMdd"));
        requestMap.put("TranTime", nowTime.toString("HHmmss"));
        requestMap.put("OrderAmt", reqBo.getPayFee().toString());
        requestMap.put("BusiType", "0001");
        requestMap.put("CurryNo", "CNY");
        requestMap.put("PayTimeOut", payTimeOut);
        requestMap.put("MerPageUrl", reqBo.getRedirectUrl());
        requestMap.put("MerBgUrl", chinaPayNotifyUrl);
        requestMap.put("RemoteAddr", reqBo.getCreateIpAddress());

        // The signature is computed before Signature itself is added, so the signed fields do not
        // include it; the caller's paraMap is passed along with the fields to sign.
        String signature = super.doSign(paraMap, requestMap);
        requestMap.put("Signature", signature);

        // 4:拼装form表单
        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append(formHead.replace("URL", chinaPayUrl));
        // Writes one hidden input per entry; HashMap gives no fixed order, so the field order in
        // the form can differ between calls.
        for (String key : requestMap.keySet()) {
            // Values are escaped so that a quote or < in, for example, the redirect URL cannot end
            // the value attribute early; keys are fixed names and go in unchanged.
            String input = inputItem.replace("CODE", key).replace("VALUE", escapeHtml((String) requestMap.get(key)));
            htmlBuilder.append(input);
        }
        htmlBuilder.append(submit);
        htmlBuilder.append("</form>");
        htmlBuilder.append(script);
        if (log.isDebugEnabled()) {
            log.debug("组装好的HTML为：" + htmlBuilder.toString());
        }

        // Matching properties are copied from the request first, so the HTML and response codes
        // set below overwrite anything copied into them.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setHtmlBody(htmlBuilder.toString());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        // The parent fills the pay order id and notify transaction id; for a refund notification
        // the same values are also copied into the refund fields.
        PayAbleCallBackRspBo retBo = super.dealCallBack(reqBo);
        if (reqBo.isRefund()){
            retBo.setRefundOrderId(retBo.getPayOrderId());
            retBo.setRefundNotifyTransId(retBo.getPayNotifyTransId());
        }
        return retBo;
    }

    /**
     * 转义表单属性值中的HTML特殊字符，浏览器提交时会还原为原值
     */
    private static String escapeHtml(String value) {
        // & is replaced first so that entities made by the later replacements are not escaped
        // twice: "<" gives "&lt;", not "&amp;lt;".
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("'", "&#39;")
                .replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Returns the first problem found as a message; when all of its own fields are present, it
     * returns the parent's paraMap check result, and the caller treats an empty or null return as
     * success.
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        if (null == reqBo) {
            return "入参对象属性'reqBo'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getCreateIpAddress())) {
            return "入参对象属性'createIpAddress'不能为空";
        }
        // Spring's isEmpty(Object) fails only on null or an empty string, so any non-null fee
        // object passes this check.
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
