/*
 * Wraps the plain order-URL service with decryption on the way in and encryption on the way out,
 * keyed by the caller's business system. The outer request carries busiCode in plaintext plus an
 * encrypted content payload. The payload is decrypted and its signature verified using the
 * business system's busiId. It is then mapped onto a plain order request and passed to
 * PayProOrderUrlAbilityService. The plain response, minus its status fields, is encrypted with the
 * same busiId and returned as content. Every failure path reports code 214001 with a descriptive
 * message.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProOrderUrlAbilityService;
import com.zenronix.payment.pay.ability.PayProOrderUrlEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProOrderUrlAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderUrlAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderUrlEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderUrlEncryptAbilityRspBo;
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
 * 产品加密下单ability服务(返回URL)
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderUrlEncryptAbilityService")
public class PayProOrderUrlEncryptAbilityServiceImpl implements PayProOrderUrlEncryptAbilityService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProOrderUrlEncryptAbilityServiceImpl.class);
    private static final String SERVICE_NAME = "产品加密下单ability服务(返回URL)";

    /**
     * The injected plain order service re-validates the decrypted fields and repeats the
     * business-system lookup on its own.
     */
    @Autowired
    private PayProOrderUrlAbilityService payProOrderUrlAbilityService;

    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

    /**
     * Decrypts content and reports, through isSign, whether its signature verified.
     */
    @Autowired
    private DataValidationService dataValidationService;

    /**
     * Encrypts the response body for the same business system that supplied the request.
     */
    @Autowired
    private DataEncryptionService dataEncryptionService;

    @PostMapping(value = "orderUrl")
    public PayProOrderUrlEncryptAbilityRspBo orderUrl(@RequestBody PayProOrderUrlEncryptAbilityReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        }
        PayProOrderUrlEncryptAbilityRspBo retBo = new PayProOrderUrlEncryptAbilityRspBo();

        // Every failure in this method uses 214001, in contrast to the 8888 used by the plain
        // service.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214001");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        //获取业务系统信息
        String busiCode = reqBo.getBusiCode();
        // The busiId from this lookup keys both the decryption and the later encryption, so both
        // sides use the same business system's keys.
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214001");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }

        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214001");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }

        //解密
        DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
        // Concatenating with an empty string turns busiId into the string form the validation
        // request expects.
        dataValidationReqBO.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataValidationReqBO.setContent(reqBo.getContent());
        DataValidationRspBO dataValidationRspBO;
        // Any exception thrown during decryption is turned into a 214001 response carrying the
        // exception message.
        try {
            dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
        } catch (Exception e) {
            LOG.error(SERVICE_NAME + " -> 解密异常：" + e);
            retBo.setRespCode("214001");
            retBo.setRespDesc("解密异常：" + e.getMessage());
            return retBo;
        }

        // Two separate gates apply: the call must return "0000", and the signature must verify, so
        // a payload that decrypts but fails signing is still rejected.
        if (!"0000".equals(dataValidationRspBO.getRspCode())) {
            LOG.error(SERVICE_NAME + " -> 解密失败:" + JSON.toJSONString(dataValidationRspBO));
            retBo.setRespCode("214001");
            retBo.setRespDesc(dataValidationRspBO.getRspName());
            return retBo;
        }

        if (!dataValidationRspBO.isSign()) {
            retBo.setRespCode("214001");
            retBo.setRespDesc("验证签名不通过");
            return retBo;
        }

        //将解密得到的字符串map转化成需要的对象
        PayProOrderUrlAbilityReqBo orderBo;
        try {
            // The decrypted key-value map is mapped onto the plain request; busiCode is then
            // overwritten with the outer plaintext value, so the order uses the business system
            // that decrypted it.
            orderBo = (PayProOrderUrlAbilityReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap(), PayProOrderUrlAbilityReqBo.class);
            orderBo.setBusiCode(reqBo.getBusiCode());
        } catch (Exception e) {
            retBo.setRespCode("214001");
            retBo.setRespDesc(SERVICE_NAME + " -> 解密后转换对象异常：" + e);
            return retBo;
        }

        //调用下单Ability服务
        PayProOrderUrlAbilityRspBo payProOrderUrlAbilityRspBo
                = payProOrderUrlAbilityService.orderUrl(orderBo);
        // Whatever code the plain service returned, whether 8888 or a cashier code, collapses to
        // 214001; its description is kept in the message.
        if (!"0000".equals(payProOrderUrlAbilityRspBo.getRespCode())) {
            retBo.setRespCode("214001");
            retBo.setRespDesc("调用下单不加密服务失败：" + payProOrderUrlAbilityRspBo.getRespDesc());
            return retBo;
        }

        //返回报文RSA加密
        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        // The serialize-then-parse round trip yields a mutable JSONObject. respCode and respDesc
        // are removed, so only business fields such as url and orderId are encrypted while the
        // status travels in plaintext.
        JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(payProOrderUrlAbilityRspBo));
        content.remove("respCode");
        content.remove("respDesc");
        dataEncryptionReqBo.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataEncryptionReqBo.setContent(content.toString());
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
        if (!"0000".equals(dataEncryptionRspBo.getRspCode())) {
            retBo.setRespCode("214001");
            retBo.setRespDesc(SERVICE_NAME + " -> RSA加密异常：" + dataEncryptionRspBo.getRspName());
            return retBo;
        }

        // The outer response carries busiCode and status in plaintext and the business fields only
        // as encrypted content.
        retBo.setBusiCode(reqBo.getBusiCode());
        retBo.setContent(dataEncryptionRspBo.getEncrypData());
        retBo.setRespDesc(payProOrderUrlAbilityRspBo.getRespDesc());
        retBo.setRespCode("0000");
        return retBo;
    }

    /**
     * 校验入参，校验通过返回null，否则返回错误信息
     */
    private String validateArg(PayProOrderUrlEncryptAbilityReqBo reqBo) {
        // Only checks that busiCode and content are present; the decrypted fields are validated by
        // the plain service.
        if (reqBo == null) {
            return "入参对象不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "busiCode不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getContent())) {
            return "content不能为空";
        }

        return null;
    }
}
