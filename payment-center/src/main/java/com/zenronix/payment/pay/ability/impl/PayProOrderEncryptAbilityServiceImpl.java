/*
 * Exposes an HTTP POST endpoint that takes an encrypted, signed order payload for a business
 * system and decrypts and checks it. It then forwards the plain order to PayProOrderAbilityService
 * and encrypts that service's reply for the caller. The steps run in a fixed order: argument
 * check, business-system lookup by busiCode, decryption and signature check keyed by that system's
 * busiId, map-to-bean conversion, the plain order call, and encryption with the same busiId. Each
 * failing step ends the call with respCode "214018" and a description of that step, and only a
 * full pass returns "0000".
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProOrderAbilityService;
import com.zenronix.payment.pay.ability.PayProOrderEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceRspBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderEncryptAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderEncryptAbilityServiceRspBo;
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

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderEncryptAbilityService")
public class PayProOrderEncryptAbilityServiceImpl implements PayProOrderEncryptAbilityService {

    private static final Logger LOGGER = LoggerFactory.getLogger(PayProOrderEncryptAbilityServiceImpl.class);
    /**
     * Prefixes log lines and some error descriptions so they can be traced to this endpoint.
     */
    private static final String SERVICE_NAME = "产品加密下单支付ability服务";

    @Autowired
    private PayProOrderAbilityService payProOrderAbilityService;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
    @Autowired
    private DataValidationService dataValidationService;
    @Autowired
    private DataEncryptionService dataEncryptionService;

    @PostMapping(value = "dealOrder")
    public PayProOrderEncryptAbilityServiceRspBo dealOrder(@RequestBody PayProOrderEncryptAbilityServiceReqBo reqBo) {
        // The guard means the whole request is serialized to JSON only when debug logging is on,
        // though the line itself is written at info level.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.info(SERVICE_NAME + "-> 入参：" + JSON.toJSONString(reqBo));
        }
        PayProOrderEncryptAbilityServiceRspBo retBo = new PayProOrderEncryptAbilityServiceRspBo();
        // validateArg returns null when the request is acceptable, otherwise the reason text,
        // which is appended to the error description.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214018");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo =
                queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        // Any respCode other than "0000" from the lookup counts as failure, and the lookup's own
        // description is passed on.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214018");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // Only state "1" lets the request through; any other value, null included, is reported as
        // an inactive business system.
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214018");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }
        // busiId is kept so the reply is encrypted for the same business system the request was
        // validated against; string concatenation turns a null id into the text "null".
        Long busiId = busiCodeRspBo.getBusiId();
        DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
        dataValidationReqBO.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataValidationReqBO.setContent(reqBo.getContent());
        DataValidationRspBO dataValidationRspBO;
        // Exceptions from validation are caught so a decryption error becomes a 214018 response
        // instead of leaving the controller.
        try {
            dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
        } catch (Exception e) {
            LOGGER.error(SERVICE_NAME + " -> 解密异常：" + e);
            retBo.setRespCode("214018");
            retBo.setRespDesc("解密异常：" + e.getMessage());
            return retBo;
        }
        // A non-"0000" code means decryption failed, and the validation service's rspName becomes
        // the description.
        if(!"0000".equals(dataValidationRspBO.getRspCode())){
            LOGGER.error(SERVICE_NAME + " -> 解密失败:" + JSON.toJSONString(dataValidationRspBO));
            retBo.setRespCode("214018");
            retBo.setRespDesc(dataValidationRspBO.getRspName());
            return retBo;
        }

        // Successful decryption is not enough on its own: the signature flag must also be true
        // before the content is used.
        if (!dataValidationRspBO.isSign()) {
            retBo.setRespCode("214018");
            retBo.setRespDesc("验证签名不通过");
            return retBo;
        }

        PayProOrderAbilityServiceReqBo orderReqBo;
        try {
            // The decrypted content map is bound onto the plain order request; any conversion
            // exception is reported with its text.
            orderReqBo = (PayProOrderAbilityServiceReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap(), PayProOrderAbilityServiceReqBo.class);
        } catch (Exception e) {
            retBo.setRespCode("214018");
            retBo.setRespDesc(SERVICE_NAME + " -> 解密后转换对象异常：" + e);
            return retBo;
        }

        PayProOrderAbilityServiceRspBo orderRspBo = payProOrderAbilityService.dealOrder(orderReqBo);
        // A failed plain order is rewrapped as 214018, keeping that service's description after a
        // prefix.
        if (!"0000".equals(orderRspBo.getRespCode())) {
            retBo.setRespCode("214018");
            retBo.setRespDesc("调用不加密服务失败：" + orderRspBo.getRespDesc());
            return retBo;
        }

        DataEncryptionReqBo dataReqBo = new DataEncryptionReqBo();
        // Round-tripping the response through JSON gives a mutable map of its properties so
        // respCode and respDesc can be removed. They travel in clear on retBo, and only the
        // remaining fields are encrypted.
        JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(orderRspBo));
        content.remove("respCode");
        content.remove("respDesc");
        dataReqBo.setBusiId(busiId + "");
        dataReqBo.setContent(content.toString());

        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataReqBo);
        if (!"0000".equals(dataEncryptionRspBo.getRspCode())) {
            retBo.setRespCode("214018");
            retBo.setRespDesc(SERVICE_NAME + " -> RSA加密异常：" + dataEncryptionRspBo.getRspName());
            return retBo;
        }
        // On success, content carries the encrypted payload, while respDesc comes from the plain
        // order response.
        retBo.setBusiCode(reqBo.getBusiCode());
        retBo.setContent(dataEncryptionRspBo.getEncrypData());
        retBo.setRespDesc(orderRspBo.getRespDesc());
        retBo.setRespCode("0000");
        return retBo;
    }

    private String validateArg(PayProOrderEncryptAbilityServiceReqBo reqBo) {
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
