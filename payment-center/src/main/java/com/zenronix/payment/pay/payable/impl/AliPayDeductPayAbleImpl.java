/*
 * Charges a buyer against an existing Alipay agreement (product code CYCLE_PAY_AUTH) rather than a
 * scanned code. dealPay validates the request, reads the gateway domain and notify URL from
 * PayPropertiesVo and parses busiReqData into a PayAbleBusiReqDataBo. sortBizContent then looks up
 * the agreement number for that contractId before it builds the biz content. When the lookup
 * fails, sortBizContent fills retBo itself and returns null, which dealPay takes as the signal to
 * return retBo at once. Unlike the bar-code flow, every failure here, including missing
 * configuration and SDK exceptions, is returned as a code and not thrown, and there is no PAYING
 * outcome.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradePayRequest;
import com.alipay.api.response.AlipayTradePayResponse;
import com.zenronix.payment.pay.busi.PayInfoContractQueryBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractQueryBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description 支付宝根据用户协议号扣款
 **/
@Service
public class AliPayDeductPayAbleImpl extends AbstractAliPayAble implements PayAble {

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    /**
     * 支付宝返回码
     **/
    private static final String ALI_CODE_SUCCESS = "10000";

    /**
     * Sent as product_code in every deduction request that sortBizContent builds.
     */
    private static final String PRODUCT_CODE = "CYCLE_PAY_AUTH";

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Supplies the contract record that holds the agreement number; only sortBizContent uses it.
     */
    @Autowired
    private PayInfoContractQueryBusiService payInfoContractQueryBusiService;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.ALI_DEDUCT.getPayMethod();
    }

    /**
     * <p>支付</p> <p>1、封装请求参数</p> <p>2、支付接口调用</p> <p>3、调用响应处理</p>
     *
     * @Param [reqBo]
     * @return com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        // Logged before validation, so a null request is logged as "null".
        LOGGER.info("进入支付宝扣款能力实现类：" + reqBo);
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // 1、入参校验
        String validateStr = validateArgs(reqBo);
        // validateArgs gives null when all checks pass; a failure answers 212056 before
        // configuration or Alipay is touched.
        if (!StringUtils.isEmpty(validateStr)) {
            LOGGER.info("入参校验失败：" + validateStr);
            retBo.setRespCode("212056");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        // 2、查询支付宝所需参数
        String serverUrl = payPropertiesVo.getAliOpenApiDomain();
        // Both configuration values are checked before any SDK object is built, and a missing one
        // answers 212050.
        String aliNotifyUrl = payPropertiesVo.getValueByKey("ali.pay.new.notify.url");
        if (StringUtils.isEmpty(serverUrl)) {
            LOGGER.error("支付宝请求地址'aliOpenApiDomain'未配置");
            retBo.setRespCode("212050");
            retBo.setRespDesc("支付宝请求地址'aliOpenApiDomain'未配置");
            return retBo;
        }
        if (StringUtils.isEmpty(aliNotifyUrl)) {
            LOGGER.error("支付宝回调地址'ali.pay.new.notify.url'未配置");
            retBo.setRespCode("212050");
            retBo.setRespDesc("支付宝回调地址'ali.pay.new.notify.url'未配置");
            return retBo;
        }
        Map<String, String> paraMap = reqBo.getParaMap();
        String privateKey = paraMap.get("privateKey");
        String appId = paraMap.get("appid");
        String publicKey = paraMap.get("publicKey");
        // validateArgs has already shown that this JSON parses to a non-empty contractId, so
        // sortBizContent can read it directly.
        PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
        AlipayClient alipayClient = new DefaultAlipayClient(serverUrl, appId, privateKey, "json", "UTF-8", publicKey, "RSA2");
        AlipayTradePayRequest request = new AlipayTradePayRequest();
        // Alipay posts its asynchronous payment result to this URL; the bar-code flow sets none.
        request.setNotifyUrl(aliNotifyUrl);
        String bizContent = sortBizContent(reqBo, reqDataBo, retBo);
        // An empty result means sortBizContent has already written the failure code and text into
        // retBo, so retBo is returned unchanged.
        if (StringUtils.isEmpty(bizContent)) {
            return retBo;
        }
        request.setBizContent(bizContent);
        // 3、调用支付接口，执行支付操作
        AlipayTradePayResponse response;
        try {
            // SDK exceptions are caught and answered with 212056 and the exception message, so
            // dealPay does not throw from this call.
            response = alipayClient.execute(request);
        } catch (AlipayApiException e) {
            LOGGER.error("调用支付宝接口失败：" + e.getMessage());
            retBo.setRespCode("212056");
            retBo.setRespDesc("调用支付宝接口失败：" + e.getMessage());
            return retBo;
        }
        LOGGER.info("支付宝扣款接口返回信息为：" + (response != null ? JSON.toJSONString(response) : null));
        if (response == null) {
            LOGGER.error("调用支付宝接口失败：返回对象为空");
            retBo.setRespCode("212056");
            retBo.setRespDesc("调用支付宝接口失败：返回对象为空");
            retBo.setPayResultCode("FAIL");
            return retBo;
        }

        // Spring's BeanUtils copies matching properties from reqBo to retBo before the outcome
        // fields are set. Only ALI_CODE_SUCCESS counts as paid, and any other code maps to FAIL
        // with Alipay's msg. respCode stays "0000" because the call itself went through.
        if (response.isSuccess()) {
            // 接口调用成功，处理支付结果
            BeanUtils.copyProperties(reqBo, retBo);
            String returnCode = response.getCode();
            String returnMsg = response.getMsg();
            String payResultCode;
            // 4、处理支付结果
            if (ALI_CODE_SUCCESS.equals(returnCode)) {
                payResultCode = "SUCCESS";
                retBo.setPayResultMsg("支付宝扣款成功");
                retBo.setPayNotifyTransId(response.getTradeNo());
                // Joda renders gmt_payment as yyyyMMddHHmmss; a null payment time would give the
                // current time.
                retBo.setTradeTime(new DateTime(response.getGmtPayment()).toString("yyyyMMddHHmmss"));
            } else {
                payResultCode = "FAIL";
                retBo.setPayResultMsg(returnMsg);
            }
            retBo.setPayResultCode(payResultCode);
            retBo.setRespCode("0000");
            retBo.setRespDesc("支付扣款接口调用成功");
        } else {
            // 接口调用失败
            LOGGER.error("调用支付宝接口失败：" + response.getSubMsg());
            retBo.setRespCode("212056");
            retBo.setRespDesc("调用支付宝接口失败：" + response.getSubMsg());
            retBo.setPayResultCode("FAIL");
        }
        return retBo;
    }

    /**
     * Returns the biz content JSON, or null after filling retBo when no agreement number is found,
     * so this step does a service lookup and is not just formatting.
     */
    private String sortBizContent(PayAbleDealPayReqBo reqBo, PayAbleBusiReqDataBo reqDataBo, PayAbleDealPayRspBo retBo) {
        // 获取支付协议号agreementNo
        PayInfoContractQueryBusiReqBo qryContractReqBo = new PayInfoContractQueryBusiReqBo();
        qryContractReqBo.setContractId(reqDataBo.getContractId());
        // 查询条件：签约状态--已生效
        qryContractReqBo.setContractStatus(Long.valueOf("1"));
        PayInfoContractQueryBusiRspBo qryContractRetBo = payInfoContractQueryBusiService.queryContractInfo(qryContractReqBo);

        // Both a non-"0000" query and an empty agreement number count as failure. The query's own
        // failure respCode is passed on to the caller; an empty agreement number answers 212056.
        if (!"0000".equals(qryContractRetBo.getRespCode()) || StringUtils.isEmpty(qryContractRetBo.getAgreementNo())) {
            LOGGER.error("获取签约号失败：" + qryContractRetBo.getRespDesc());
            retBo.setRespCode("0000".equals(qryContractRetBo.getRespCode()) ? "212056" : qryContractRetBo.getRespCode());
            retBo.setRespDesc("获取签约号失败：" + qryContractRetBo.getRespDesc());
            return null;
        }

        // The nested map makes the JSON carry "agreement_params": {"agreement_no": ...}; HashMap
        // gives no fixed field order.
        Map<String, Object> agreementSignParams = new HashMap<>(16);
        agreementSignParams.put("agreement_no", qryContractRetBo.getAgreementNo());

        Map<String, Object> bizContent = new HashMap<>(16);
        bizContent.put("out_trade_no", reqBo.getPayOrderId());
        bizContent.put("subject", reqBo.getDetailName());
        // Unlike the bar-code flow, the converted amount is put as it is, so JSON writes it with
        // its own type and not as a string.
        bizContent.put("total_amount", MoneyUtils.fenToYuan(reqBo.getPayFee()));
        // 周期扣款产品码固定传 CYCLE_PAY_AUTH
        bizContent.put("product_code", PRODUCT_CODE);
        // agreementSignParams存入agreement_no参数
        bizContent.put("agreement_params", agreementSignParams);
        LOGGER.info("bizContent:" + JSON.toJSONString(bizContent));
        return JSON.toJSONString(bizContent);
    }

    /**
     * Returns the first problem text, or null. The paraMap keys are checked in the order
     * privateKey, publicKey, appid, and the message for the last one spells it appId.
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }
        Map<String, String> paraMap = reqBo.getParaMap();
        String publicKey = paraMap.get("publicKey");
        String privateKey = paraMap.get("privateKey");
        String appId = paraMap.get("appid");
        if (StringUtils.isEmpty(privateKey)) {
            return "入参对象属性'paraMap'中key(privateKey)不能为空";
        }
        if (StringUtils.isEmpty(publicKey)) {
            return "入参对象属性'paraMap'中key(publicKey)不能为空";
        }
        if (StringUtils.isEmpty(appId)) {
            return "入参对象属性'paraMap'中key(appId)不能为空";
        }
        // 设置超时时间，默认3分钟
        if (StringUtils.isEmpty(reqBo.getExtTime())) {
            // This runs before the busiReqData checks, so the caller's request gets this default
            // even when validation then fails.
            reqBo.setExtTime("3");
        }
        if (StringUtils.isEmpty(reqBo.getBusiReqData())) {
            return "入参对象属性'busiReqDataBo'不能为空";
        }
        // Parsed here only to confirm contractId; dealPay parses the same text again when it
        // builds the request.
        PayAbleBusiReqDataBo payAbleBusiReqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
        if (StringUtils.isEmpty(payAbleBusiReqDataBo.getContractId())) {
            return "入参对象'busiReqData'中'contractId'不能为空";
        }
        return null;
    }
}
