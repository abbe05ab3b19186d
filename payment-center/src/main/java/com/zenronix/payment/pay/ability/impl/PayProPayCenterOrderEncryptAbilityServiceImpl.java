/*
 * Handles encrypted order requests. busiCode finds the business system, which must have state "1".
 * The content is decrypted and its signature checked under that system's busiId, and the decrypted
 * map becomes a plain order request for PayProPayCenterOrderAbilityService. The order response,
 * minus respCode and respDesc, is encrypted for the same busiId. The busiId lookup must come first
 * because both decryption and encryption depend on it. Every failure returns code "214011" with a
 * message.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProPayCenterOrderAbilityService;
import com.zenronix.payment.pay.ability.PayProPayCenterOrderEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderEncryptAbilityRspBo;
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
 * 集团支付产品加密下单ability服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProPayCenterOrderEncryptAbilityService")
public class PayProPayCenterOrderEncryptAbilityServiceImpl implements PayProPayCenterOrderEncryptAbilityService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProPayCenterOrderEncryptAbilityServiceImpl.class);

    @Autowired
    private PayProPayCenterOrderAbilityService payProPayCenterOrderAbilityService;

    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

    @Autowired
    private DataValidationService dataValidationService;

    @Autowired
    private DataEncryptionService dataEncryptionService;

    /**
     * Prefix used in error logs and in some failure messages.
     */
    private static final String SERVICE_NAME = "产品加密下单ability服务";

    @Override
    @PostMapping("dealOrder")
    public PayProPayCenterOrderEncryptAbilityRspBo dealOrder(@RequestBody PayProPayCenterOrderEncryptAbilityReqBo reqBo) {
        PayProPayCenterOrderEncryptAbilityRspBo retBo = new PayProPayCenterOrderEncryptAbilityRspBo();

        /*入参校验*/
        String validateArgStr = this.validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214011");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        String busiCode = reqBo.getBusiCode();
        // Looks up the business system for this busiCode. Its busiId and state drive the steps
        // that follow.
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214011");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // Only state "1" is accepted. Any other value, including null, is reported as a disabled
        // business system.
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214011");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }

        /*解密获取入参*/
        DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
        dataValidationReqBO.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataValidationReqBO.setContent(reqBo.getContent());
        DataValidationRspBO dataValidationRspBO;
        // Exceptions thrown while decrypting are logged and turned into a "214011" response
        // instead of propagating.
        try {
            dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
        } catch (Exception e) {
            LOG.error(SERVICE_NAME + " -> 解密异常：" + e);
            retBo.setRespCode("214011");
            retBo.setRespDesc("解密异常：" + e.getMessage());
            return retBo;
        }
        // The validation and encryption services report status through rspCode and rspName, not
        // respCode and respDesc.
        if (!"0000".equals(dataValidationRspBO.getRspCode())) {
            LOG.error(SERVICE_NAME + " -> 解密失败:" + JSON.toJSONString(dataValidationRspBO));
            retBo.setRespCode("214011");
            retBo.setRespDesc(dataValidationRspBO.getRspName());
            return retBo;
        }
        // Successful decryption alone is not enough: the signature flag must also be true.
        if (!dataValidationRspBO.isSign()) {
            retBo.setRespCode("214011");
            retBo.setRespDesc("验证签名不通过");
            return retBo;
        }
        PayProPayCenterOrderAbilityReqBo orderBo;
        try {
            orderBo = (PayProPayCenterOrderAbilityReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap(), PayProPayCenterOrderAbilityReqBo.class);
            // busiCode is taken from the outer request, so a value inside the decrypted content
            // cannot replace the one used for the lookup.
            orderBo.setBusiCode(reqBo.getBusiCode());
        } catch (Exception e) {
            retBo.setRespCode("214011");
            retBo.setRespDesc(SERVICE_NAME + " -> 解密后转换对象异常：" + e);
            return retBo;
        }

        /*创建订单*/
        PayProPayCenterOrderAbilityRspBo orderRetBo = payProPayCenterOrderAbilityService.dealOrder(orderBo);
        if (!"0000".equals(orderRetBo.getRespCode())) {
            retBo.setRespCode("214011");
            retBo.setRespDesc(orderRetBo.getRespDesc());
            return retBo;
        }

        // RSA加密返回内容
        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        // Round-trips through JSON to get an editable object. The status fields are removed so
        // that only order data is encrypted.
        JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(orderRetBo));
        content.remove("respCode");
        content.remove("respDesc");
        dataEncryptionReqBo.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataEncryptionReqBo.setContent(content.toString());
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
        if (!"0000".equals(dataEncryptionRspBo.getRspCode())) {
            retBo.setRespCode("214011");
            retBo.setRespDesc(SERVICE_NAME + " -> RSA加密异常：" + dataEncryptionRspBo.getRspName());
            return retBo;
        }
        // On success the response carries the encrypted content plus the order service's
        // description.
        retBo.setBusiCode(reqBo.getBusiCode());
        retBo.setContent(dataEncryptionRspBo.getEncrypData());
        retBo.setRespDesc(orderRetBo.getRespDesc());
        retBo.setRespCode("0000");
        return retBo;
    }

    /**
     * 入参校验
     */
    private String validateArg(PayProPayCenterOrderEncryptAbilityReqBo reqBo) {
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
