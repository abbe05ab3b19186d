/*
 * Wraps the plain order-status query with decryption, signature checking and encryption for a
 * business system. It validates busiCode and content and checks that the business system is found
 * and active. It then decrypts and verifies the content, maps the decrypted fields into a plain
 * query request, and calls queryStatus. The plain response is serialized without its status
 * fields, encrypted for the same busiId, and returned as content. Every failure returns 214004
 * with a reason.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProQueryOrderStatusAbilityService;
import com.zenronix.payment.pay.ability.PayProQueryOrderStatusEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusEncryptAbilityRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.DataValidationService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.busi.bo.DataValidationReqBO;
import com.zenronix.payment.pay.busi.bo.DataValidationRspBO;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.common.util.MapUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQueryOrderStatusEncryptAbilityService")
public class PayProQueryOrderStatusEncryptAbilityServiceImpl implements PayProQueryOrderStatusEncryptAbilityService {
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

    @Autowired
    private DataValidationService dataValidationService;

    @Autowired
    private DataEncryptionService dataEncryptionService;

    @Autowired
    private PayProQueryOrderStatusAbilityService payProQueryOrderStatusAbilityService;

    @PostMapping("querOrderStatusEncrypt")
    public PayProQueryOrderStatusEncryptAbilityRspBo querOrderStatusEncrypt(@RequestBody PayProQueryOrderStatusEncryptAbilityReqBo reqBo) {
        PayProQueryOrderStatusEncryptAbilityRspBo retBo = new PayProQueryOrderStatusEncryptAbilityRspBo();
        // 1、入参非空校验
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214004");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        // 2、校验业务系统busiCode
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo
                = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214004");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // Only state "1" lets the request proceed, the same rule the plain query service applies.
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214004");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }

        // 3、解密验签
        DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
        // Decryption and signature checking are keyed by the looked-up busiId, passed as text.
        dataValidationReqBO.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataValidationReqBO.setContent(reqBo.getContent());
        DataValidationRspBO dataValidationRspBO;
        // An exception from decryption becomes a 214004 response carrying its message, rather than
        // propagating to the caller.
        try {
            dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
        } catch (Exception e) {
            retBo.setRespCode("214004");
            retBo.setRespDesc("解密异常：" + e.getMessage());
            return retBo;
        }
        // A non-"0000" result from the validation service is returned with that service's own
        // message.
        if (!"0000".equals(dataValidationRspBO.getRspCode())) {
            retBo.setRespCode("214004");
            retBo.setRespDesc(dataValidationRspBO.getRspName());
            return retBo;
        }
        // Even when decryption succeeds, the request is rejected unless the signature check
        // passed.
        if (!dataValidationRspBO.isSign()) {
            retBo.setRespCode("214004");
            retBo.setRespDesc("验证签名不通过");
            return retBo;
        }
        // 4、解密报文-转换对象
        PayProQueryOrderStatusAbilityReqBo qryStatusBo;
        try {
            // The decrypted key-value map is mapped onto a plain query request. busiCode is then
            // taken from the outer, already-checked request, so the inner query always uses that
            // business system whatever the decrypted content holds.
            qryStatusBo = (PayProQueryOrderStatusAbilityReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap(), PayProQueryOrderStatusAbilityReqBo.class);
            qryStatusBo.setBusiCode(reqBo.getBusiCode());// 原始业务系统（加密）
        } catch (Exception e) {
            retBo.setRespCode("214004");
            retBo.setRespDesc("解密后转换对象异常：" + e);
            return retBo;
        }
        // 5、调用非加密查询订单状态服务
        PayProQueryOrderStatusAbilityRspBo payProQueryOrderStatusAbilityRspBo = payProQueryOrderStatusAbilityService.queryStatus(qryStatusBo);
        if (!"0000".equals(payProQueryOrderStatusAbilityRspBo.getRespCode())) {
            retBo.setRespCode("214004");
            retBo.setRespDesc("调用下单不加密服务失败：" + payProQueryOrderStatusAbilityRspBo.getRespDesc());
            return retBo;
        }
        // 6、加密相关信息
        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        // A JSON round trip turns the plain response into a JSON object. respCode and respDesc are
        // removed so the encrypted content carries only the query data.
        JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(payProQueryOrderStatusAbilityRspBo));
        content.remove("respCode");
        content.remove("respDesc");
        dataEncryptionReqBo.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataEncryptionReqBo.setContent(content.toString());
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
        // An encryption failure stops the call before any content is set on the response.
        if (!"0000".equals(dataEncryptionRspBo.getRspCode())) {
            retBo.setRespCode("214004");
            retBo.setRespDesc("RSA加密异常：" + dataEncryptionRspBo.getRspName());
            return retBo;
        }

        // 7、赋值返回
        retBo.setBusiCode(reqBo.getBusiCode());// 原始业务系统（加密）
        // The response content is the encrypted data, not the plain fields, so callers must
        // decrypt it.
        retBo.setContent(dataEncryptionRspBo.getEncrypData());
        // The description comes from the plain query, which on success is its own success text.
        retBo.setRespDesc(payProQueryOrderStatusAbilityRspBo.getRespDesc());
        retBo.setRespCode("0000");
        return retBo;
    }

    /**
     * Only presence is checked here; the content's format is checked later by the validation
     * service.
     */
    private String validateArg(PayProQueryOrderStatusEncryptAbilityReqBo reqBo) {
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
