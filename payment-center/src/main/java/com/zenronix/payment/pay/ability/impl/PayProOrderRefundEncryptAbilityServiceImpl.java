/*
 * Exposes an HTTP POST endpoint that accepts an encrypted, signed refund payload and decrypts and
 * checks it for the business system named by busiCode. It then runs the plain refund through
 * PayProOrderRefundAbilityService and encrypts that result for the caller. The busiId found by
 * busiCode keys both the validation and the encryption, so both sides use the same business
 * system's settings. Every failure ends the call at once with respCode "214006". Success returns
 * "0000" with the encrypted content and the refund's description.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProOrderRefundAbilityService;
import com.zenronix.payment.pay.ability.PayProOrderRefundEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProOrderRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderRefundAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderRefundEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderRefundEncryptAbilityRspBo;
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
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderRefundEncryptAbilityService")
public class PayProOrderRefundEncryptAbilityServiceImpl implements PayProOrderRefundEncryptAbilityService {
    private static final Logger LOG = LoggerFactory.getLogger(PayProOrderRefundEncryptAbilityServiceImpl.class);

    @Autowired
    private PayProOrderRefundAbilityService payProOrderRefundAbilityService;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
    @Autowired
    private DataValidationService dataValidationService;
    @Autowired
    private DataEncryptionService dataEncryptionService;

    @PostMapping(value = "refundEncrypt")
    public PayProOrderRefundEncryptAbilityRspBo refundEncrypt(@RequestBody PayProOrderRefundEncryptAbilityReqBo reqBo) {
        PayProOrderRefundEncryptAbilityRspBo retBo = new PayProOrderRefundEncryptAbilityRspBo();
        // validateArg checks only the envelope fields busiCode and content; the refund fields
        // inside content are checked later by the plain refund service.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214006");
            retBo.setRespDesc("入参校验失败："+validateArgStr);
            return retBo;
        }
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        // A non-"0000" lookup code is a failure, and the lookup's description is passed on.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214006");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // Only state "1" continues; any other state, null included, is rejected.
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214006");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }
        DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
        // busiId is sent as text; string concatenation turns a null id into "null".
        dataValidationReqBO.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataValidationReqBO.setContent(reqBo.getContent());
        DataValidationRspBO dataValidationRspBO;
        // Exceptions from validation are caught so a decryption error returns 214006 instead of
        // leaving the controller.
        try {
            dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
        } catch (Exception e) {
            retBo.setRespCode("214006");
            retBo.setRespDesc("解密异常：" + e.getMessage());
            return retBo;
        }

        // A false signature flag stops the refund before anything is decoded into a request.
        if (!dataValidationRspBO.isSign()) {
            retBo.setRespCode("214006");
            retBo.setRespDesc("验证签名不通过");
            return retBo;
        }

        PayProOrderRefundAbilityReqBo refundEncryptBo;
        try {
            // The decrypted content map is bound onto the plain refund request; a conversion
            // exception is reported with its text.
            refundEncryptBo = (PayProOrderRefundAbilityReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap(), PayProOrderRefundAbilityReqBo.class);
            // The envelope's busiCode overwrites any busiCode in the decrypted content, so the
            // refund runs for the business system that was validated.
            refundEncryptBo.setBusiCode(reqBo.getBusiCode());
        } catch (Exception e) {
            retBo.setRespCode("214006");
            retBo.setRespDesc("解密后转换对象异常："+e);
            return retBo;
        }
        // The plain refund service repeats its own checks on this request, requiring outOrderId
        // and oriOrderId, which come only from the decrypted content.
        PayProOrderRefundAbilityRspBo refundRetBo = payProOrderRefundAbilityService.refund(refundEncryptBo);

        // A failed refund is rewrapped as 214006, keeping the refund service's description after a
        // prefix.
        if (!"0000".equals(refundRetBo.getRespCode())) {
            retBo.setRespCode("214006");
            retBo.setRespDesc("调用退款不加密服务失败：" + refundRetBo.getRespDesc());
            return retBo;
        }

        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        // Round-tripping the refund response through JSON gives a mutable map so respCode and
        // respDesc can be removed. Only the other fields are encrypted, and those two are returned
        // in clear.
        JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(refundRetBo));
        content.remove("respCode");
        content.remove("respDesc");
        dataEncryptionReqBo.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataEncryptionReqBo.setContent(content.toString());
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
        // A non-"0000" code from encryption is a failure, and the encryption service's rspName is
        // appended.
        if (!"0000".equals(dataEncryptionRspBo.getRspCode())) {
            retBo.setRespCode("214006");
            retBo.setRespDesc("RSA加密异常："+dataEncryptionRspBo.getRspName());
            return retBo;
        }
        // On success, content holds the encrypted payload, while respDesc comes from the plain
        // refund response.
        retBo.setBusiCode(reqBo.getBusiCode());
        retBo.setContent(dataEncryptionRspBo.getEncrypData());
        retBo.setRespDesc(refundRetBo.getRespDesc());
        retBo.setRespCode("0000");
        return retBo;
    }
    private String validateArg(PayProOrderRefundEncryptAbilityReqBo reqBo) {
        if(reqBo == null){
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
