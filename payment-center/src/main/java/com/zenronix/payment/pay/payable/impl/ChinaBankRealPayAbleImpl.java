/*
 * Sends a merchant real-pay request to the bank server-to-server and turns the reply into a
 * payment result. dealPay validates the request, including a traceNo inside the busiReqData JSON.
 * It then reads the real-pay address and builds form fields through assembleData and the
 * superclass assembleFormData. The fields are posted with Hutool's HttpUtil.post. An HTML reply is
 * rejected; any other reply is decoded by base64DeCode. Once the head code is "OK", the body's
 * tranStatus is mapped to success, failed or dealing. Unlike order pay, no page is rendered and
 * the result comes back in the same call.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankBodyReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankHeadReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankRequestBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankResponseBo;

import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @description: 中行支付（实付商户）的实现类
 */
@Service("chinaBankRealPayAbleImpl")
public class ChinaBankRealPayAbleImpl extends AbstractChinaBankPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(ChinaBankRealPayAbleImpl.class);

    /**
     * This head code only means the gateway accepted the message; the tranStatus codes below
     * describe the transaction itself.
     */
    private static final String STATE_CODE_SUCCESS       = "OK";

    /**
     * The tranStatus values "1", "2" and "3" map to success, failed and dealing.
     */
    private static final String REAL_PAY_STATE_CODE_SUCCESS = "1";

    private static final String REAL_PAY_STATE_CODE_FAIL    = "2";

    private static final String REAL_PAY_STATE_CODE_DEALING = "3";

    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private PayMethodMapper payMethodMapper;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.CHINA_BANK_REAL_PAY.getPayMethod();
    }

    /**
     * A respCode of "0000" means the call completed, not that the payment succeeded; the outcome
     * is in payResultCode. Failures use "8888", or "212063" when the address is missing.
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {

        // 出参的定义及在方法的一开始就需要初始化
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();

        // 入参非空校验
        String validateStr = this.validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.info("能力实现类，入参校验失败：" + validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc(validateStr);
            return retBo;
        }

        // 中行支付实付商户的地址
        String realPayPath = payPropertiesVo.getValueByKey("china.bank.real.pay.url");
        log.debug("中行商户实付接口的请求地址为：{}", realPayPath);
        if (StringUtils.isEmpty(realPayPath)) {
            log.error("中行商户实付地址'china.bank.real.pay.url'未配置");
            retBo.setRespCode("212063");
            retBo.setRespDesc("中行商户实付地址'china.bank.real.pay.url'未配置");
            return retBo;
        }

        Map<String, Object> reqMap = this.assembleData(reqBo);
        log.debug("中行商户实付接口的请求入参为：{}", JSON.toJSONString(reqMap));
        if (reqMap == null) {
            log.error("中行商户实付实现类，组装入参表单失败");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中行商户实付实现类，组装入参表单失败");
            return retBo;
        }

        // The map is sent as form parameters and the response body comes back as a string; the
        // call blocks until the gateway replies.
        String retStr = HttpUtil.post(realPayPath, reqMap);
        log.debug("中行商户实付接口的出参为：{}", retStr);
        // An HTML body is treated as a gateway error page and is rejected before decoding is
        // attempted.
        if (retStr.indexOf("<html>") != -1) {
            // 返回的是整个页面，页面上包含错误信息
            log.error("中行商户实付接口通讯失败，服务器返回页面内容：{}", retStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("中行商户实付实现接口通讯失败，中行系统故障");
            return retBo;
        }

        // 返回数据验签
        ChinaBankResponseBo responseBo = super.base64DeCode(retStr);
        // A null from base64DeCode is reported as a failed signature check on the reply.
        if (responseBo == null) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("中行商户实付实现接口，返回参数验签失败");
            return retBo;
        }
        // responseCode must equal "OK" exactly; otherwise responseInfo is carried into the
        // description.
        if(!STATE_CODE_SUCCESS.equals(responseBo.getHead().getResponseCode())) {
            log.error("中行商户实付接口通讯失败，失败原因：{}", responseBo.getHead().getResponseInfo());
            retBo.setRespCode("8888");
            retBo.setRespDesc("中行商户实付接口通讯失败，失败原因：" + responseBo.getHead().getResponseInfo());
            return retBo;
        }

        // The result defaults to dealing. Only a tranStatus of "1" or "2" changes it, so "3", null
        // or any other value is reported as still being processed.
        String payResultCode = "dealing";
        if (REAL_PAY_STATE_CODE_SUCCESS.equals(responseBo.getBody().getTranStatus())) {
            payResultCode = "success";
        }
        if (REAL_PAY_STATE_CODE_FAIL.equals(responseBo.getBody().getTranStatus())) {
            payResultCode = "failed";
        }
        if (REAL_PAY_STATE_CODE_DEALING.equals(responseBo.getBody().getTranStatus())) {
            payResultCode = "dealing";
        }
        // Spring's copyProperties copies matching properties from reqBo into retBo. The gateway
        // values are set afterwards, so they win over any same-named copied values.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setTradeTime(responseBo.getBody().getTranTime());
        // The bank's transaction sequence is stored as the notify transaction id.
        retBo.setPayNotifyTransId(responseBo.getBody().getTranSeq());
        retBo.setPayResultCode(payResultCode);
        // responseInfo is returned as the result message on success too.
        retBo.setPayResultMsg(responseBo.getHead().getResponseInfo());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");

        return retBo;
    }

    /**
     * 入参非空校验
     *
     * @param reqBo 入参对象
     * @return 非空校验的错误信息
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        // Unlike order pay, merchantId is not checked here, but busiReqData must parse and contain
        // a traceNo.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (reqBo.getPayFee() == null) {
            return "入参对象属性'payFee'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getBusiReqData())) {
            return "入参对象属性'busiReqData'不能为空";
        }
        PayAbleBusiReqDataBo busiReqJson;
        // A RuntimeException from fastjson, such as one caused by malformed JSON, becomes a format
        // message instead of propagating.
        try {
            busiReqJson = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
        } catch (RuntimeException e) {
            return "扩展入参'busiReqData'格式错误";
        }
        // A null object and a blank traceNo are both rejected.
        if (busiReqJson == null || StringUtils.isEmpty(busiReqJson.getTraceNo())) {
            return "扩展入参'busiReqData‘中的'traceNo'不能为空";
        }

        return super.validateParaMap(reqBo.getParaMap());
    }

    /**
     * 中行-实付支付接口的入参对象准备
     *
     * @param reqBo    入参对象
     * @return 入参表单参数
     */
    private Map<String, Object> assembleData(PayAbleDealPayReqBo reqBo) {
        // busiReqData is parsed again without a guard; dealPay calls validateArgs first, which has
        // already shown that it parses and holds a traceNo.
        PayAbleBusiReqDataBo busiReqJson = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
        // 中行-实付支付接口的入参对象准备
        ChinaBankRequestBo chinaBankRequestBo = new ChinaBankRequestBo();
        // 第一步：准备head对象
        ChinaBankHeadReqBo headReqBo = new ChinaBankHeadReqBo();
        // The request time comes from the database clock, formatted as a 14-digit year-to-second
        // string.
        Date dbDate = payMethodMapper.getDBDate().getDate();
        headReqBo.setRequestTime(new DateTime(dbDate).toString("yyyyMMddHHmmss"));
        chinaBankRequestBo.setHead(headReqBo);
        // 第二步：准备body对象
        ChinaBankBodyReqBo bodyReqBo = new ChinaBankBodyReqBo();
        // 商户订单号
        bodyReqBo.setOrderNo(reqBo.getPayOrderId());
        // 币种：人民币
        bodyReqBo.setCurrency("156");
        // 订单总金额
        bodyReqBo.setAmount(reqBo.getPayFee().toString());
        bodyReqBo.setInterestFlag("0");
        // 交易追踪号
        bodyReqBo.setTraceNo(busiReqJson.getTraceNo());
        // 收款人账号
        bodyReqBo.setPayeeActNum("");
        // 收款人户名
        bodyReqBo.setPayeeActNam("");

        chinaBankRequestBo.setBody(bodyReqBo);
        log.debug("中行-实付支付接口的入参为：{}", JSON.toJSONString(chinaBankRequestBo));
        // This fixed message identifier is passed to assembleFormData; order pay uses 0000115.
        String messageId = "0000116";
        return super.assembleFormData(chinaBankRequestBo, messageId);
    }

}
