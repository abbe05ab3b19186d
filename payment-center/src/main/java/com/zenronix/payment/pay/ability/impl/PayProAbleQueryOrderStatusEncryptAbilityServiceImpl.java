/*
 * Wraps the plain order-status query with signature checking, decryption and response encryption
 * for a registered business system. queryStatus first rejects requests missing busiCode or
 * content. It then looks up the business system by busiCode and requires that lookup to answer
 * "0000" with state "1". The busiId from that lookup is used twice: once to verify and decrypt the
 * incoming content, and once to encrypt the outgoing result, so both steps use the same system's
 * settings. The decrypted field map becomes the plain request, the plain query service runs, and
 * its result, minus the response code and description, is encrypted into content. Every failure
 * returns respCode "214014" with a reason in respDesc.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProAbleQueryOrderStatusAbilityService;
import com.zenronix.payment.pay.ability.PayProAbleQueryOrderStatusEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusEncryptAbilityRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.DataValidationService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.busi.bo.DataValidationReqBO;
import com.zenronix.payment.pay.busi.bo.DataValidationRspBO;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.common.util.MapUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 产品加密查询支付状态Ability服务实现类
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProAbleQueryOrderStatusEncryptAbilityService")
public class PayProAbleQueryOrderStatusEncryptAbilityServiceImpl implements PayProAbleQueryOrderStatusEncryptAbilityService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProAbleQueryOrderStatusEncryptAbilityServiceImpl.class);

    /**
     * Prefix for log lines and for some error descriptions, so they name this service.
     */
    private static final String SERVICE_NAME = "产品加密查询支付状态ability服务";

    @Autowired
    private PayProAbleQueryOrderStatusAbilityService payProAbleQueryOrderStatusAbilityService;

    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

    @Autowired
    private DataValidationService dataValidationService;

    @Autowired
    private DataEncryptionService dataEncryptionService;

    /**
     * Returns early at the first failed step, and only the final branch sets busiCode and content,
     * so error responses carry neither.
     */
    @PostMapping("queryStatus")
    public PayProAbleQueryOrderStatusEncryptAbilityRspBo queryStatus(@RequestBody PayProAbleQueryOrderStatusEncryptAbilityReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("查询支付状态abilityService入参：" + JSON.toJSONString(reqBo));
        }
        PayProAbleQueryOrderStatusEncryptAbilityRspBo retBo = new PayProAbleQueryOrderStatusEncryptAbilityRspBo();
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null on success, so any non-empty string means a rule failed, and
        // that string becomes part of the description.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214014");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        //查询业务系统
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214014");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // Only state "1" counts as active; any other value, including null, rejects the request.
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214014");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }
        //验签解密
        DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
        // The id is turned into a string by concatenation, so a busiId of 12 becomes "12".
        dataValidationReqBO.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataValidationReqBO.setContent(reqBo.getContent());
        DataValidationRspBO dataValidationRspBO;
        // Exceptions thrown by the validation service become a 214014 response carrying the
        // exception message instead of propagating.
        try {
            dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
        } catch (Exception e) {
            LOG.error(SERVICE_NAME + " -> 解密异常：" + e);
            retBo.setRespCode("214014");
            retBo.setRespDesc("解密异常：" + e.getMessage());
            return retBo;
        }
        if (!"0000".equals(dataValidationRspBO.getRspCode())) {
            LOG.error(SERVICE_NAME + " -> 解密失败:" + JSON.toJSONString(dataValidationRspBO));
            retBo.setRespCode("214014");
            retBo.setRespDesc(dataValidationRspBO.getRspName());
            return retBo;
        }
        // A successful rspCode alone is not enough: the signature flag must also be true before
        // the decrypted content is used.
        if (!dataValidationRspBO.isSign()) {
            retBo.setRespCode("214014");
            retBo.setRespDesc("验证签名不通过");
            return retBo;
        }
        //获取验签后的内容
        PayProAbleQueryOrderStatusAbilityReqBo orderBo;
        try {
            // The decrypted fields are mapped onto the plain request type; any exception from the
            // mapping or the following setter is caught below and reported as a conversion
            // failure.
            orderBo = (PayProAbleQueryOrderStatusAbilityReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap(), PayProAbleQueryOrderStatusAbilityReqBo.class);
            // busiCode is taken from the outer, unencrypted request after mapping, so it replaces
            // whatever the decrypted map supplied for that field.
            orderBo.setBusiCode(reqBo.getBusiCode());
        } catch (Exception e) {
            retBo.setRespCode("214014");
            retBo.setRespDesc(SERVICE_NAME + " -> 解密后转换对象异常：" + e);
            return retBo;
        }
        PayProAbleQueryOrderStatusAbilityRspBo rspBo = payProAbleQueryOrderStatusAbilityService.queryStatus(orderBo);
        if (!"0000".equals(rspBo.getRespCode())) {
            retBo.setRespCode("214014");
            retBo.setRespDesc(rspBo.getRespDesc());
            return retBo;
        }
        //加密
        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        // Serialising and reparsing the plain response gives an editable JSON object of its
        // fields. respCode and respDesc are removed so only the business data is encrypted, while
        // the outer response carries the status in plain.
        JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(rspBo));
        content.remove("respCode");
        content.remove("respDesc");
        dataEncryptionReqBo.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataEncryptionReqBo.setContent(content.toString());
        // Unlike the validation call, this call is not wrapped in a try block, so an exception
        // here propagates to the caller.
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
        if (!"0000".equals(dataEncryptionRspBo.getRspCode())) {
            retBo.setRespCode("214014");
            retBo.setRespDesc(SERVICE_NAME + " -> RSA加密异常：" + dataEncryptionRspBo.getRspName());
            return retBo;
        }
        retBo.setBusiCode(reqBo.getBusiCode());
        retBo.setContent(dataEncryptionRspBo.getEncrypData());
        // The description comes from the plain query, while the code is fixed at "0000", which
        // that query already returned to reach this point.
        retBo.setRespDesc(rspBo.getRespDesc());
        retBo.setRespCode("0000");

        return retBo;
    }

    /**
     * Checks run in order and stop at the first failure, so a request missing both busiCode and
     * content reports only busiCode.
     */
    private String validateArg(PayProAbleQueryOrderStatusEncryptAbilityReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "入参对象属性（busiCode）不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getContent())) {
            return "入参对象属性（content）不能为空 ";
        }
        return null;
    }
}
