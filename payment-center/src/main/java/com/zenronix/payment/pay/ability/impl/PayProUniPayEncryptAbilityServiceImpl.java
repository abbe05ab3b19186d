/*
 * Exposes an encrypted unified-order endpoint. It checks the outer request and resolves the
 * business system from busiCode, which must be found and in state "1". It then decrypts and
 * signature-checks the content with that system's busiId. The decrypted field map becomes the
 * plain order request for PayProUniPayAbilityService.uniPay. A successful order response is
 * serialized, stripped of its result code and text, and encrypted again for the same busiId. Every
 * failure returns at once with respCode "214012" and a description, and only the full path sets
 * "0000".
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProUniPayAbilityService;
import com.zenronix.payment.pay.ability.PayProUniPayEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProUniPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProUniPayAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProUniPayEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProUniPayEncryptAbilityRspBo;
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
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProUniPayEncryptAbilityService")
public class PayProUniPayEncryptAbilityServiceImpl implements PayProUniPayEncryptAbilityService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProUniPayEncryptAbilityServiceImpl.class);

    /**
     * Prefix used in this class's log lines.
     */
    private static final String SERVICE_NAME = "产品统一下单ability服务";

    @Autowired
    private PayProUniPayAbilityService payProUniPayAbilityService;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
    @Autowired
    private DataValidationService dataValidationService;
    @Autowired
    private DataEncryptionService dataEncryptionService;

    @PostMapping(value = "uniPay")
    @Override
    public PayProUniPayEncryptAbilityRspBo uniPay(@RequestBody PayProUniPayEncryptAbilityReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        }

        // 返回对象
        PayProUniPayEncryptAbilityRspBo retBo = new PayProUniPayEncryptAbilityRspBo();

        // 校验入参
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when the request is usable and otherwise the reason, which is
        // appended to the reply text.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214012");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        // 根据业务编码查询业务系统
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        // Both the lookup result code and the state are checked: a found system whose state is
        // anything other than "1" is rejected as expired.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214012");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // 判断该业务系统状态是否有效
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214012");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }

        //RSA 解密
        DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
        // The numeric busiId is passed on as text by string concatenation, the same way it is
        // passed to the encryption request further down.
        dataValidationReqBO.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataValidationReqBO.setContent(reqBo.getContent());
        DataValidationRspBO dataValidationRspBO;
        // A thrown exception and a non-"0000" result code are separate failures: the first reports
        // the exception message, the second the service's own rspName.
        try {
            dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
        } catch (Exception e) {
            LOG.error(SERVICE_NAME + " -> 解密异常：" + e);
            retBo.setRespCode("214012");
            retBo.setRespDesc("解密异常：" + e.getMessage());
            return retBo;
        }
        if (!"0000".equals(dataValidationRspBO.getRspCode())) {
            LOG.error(SERVICE_NAME + " -> 解密失败:" + JSON.toJSONString(dataValidationRspBO));
            retBo.setRespCode("214012");
            retBo.setRespDesc(dataValidationRspBO.getRspName());
            return retBo;
        }
        //验签是否通过
        if (!dataValidationRspBO.isSign()) {
            retBo.setRespCode("214012");
            retBo.setRespDesc("验证签名不通过");
            return retBo;
        }

        //将Map对象转换成入参对象
        PayProUniPayAbilityReqBo orderBo;
        try {
            // The decrypted content map is copied onto the inner request bean. Any exception from
            // the mapping or the cast is reported as a conversion failure instead of propagating.
            orderBo = (PayProUniPayAbilityReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap(), PayProUniPayAbilityReqBo.class);
            // Set after the mapping so the outer, already validated busiCode replaces any busiCode
            // the decrypted content carried.
            orderBo.setBusiCode(reqBo.getBusiCode());
        } catch (Exception e) {
            retBo.setRespCode("214012");
            retBo.setRespDesc("产品统一下单ability服务 -> 解密后转换对象异常：" + e);
            return retBo;
        }
        //产品统一下单
        PayProUniPayAbilityRspBo payProUniPayAbilityRspBo = payProUniPayAbilityService.uniPay(orderBo);
        if (!"0000".equals(payProUniPayAbilityRspBo.getRespCode())) {
            retBo.setRespCode("214012");
            retBo.setRespDesc(payProUniPayAbilityRspBo.getRespDesc());
            return retBo;
        }

        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        // Round-trips the response through JSON to get an editable field map. respCode and
        // respDesc are removed so the encrypted payload holds only order data, while the result
        // code and text travel in plain fields of retBo.
        JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(payProUniPayAbilityRspBo));
        content.remove("respCode");
        content.remove("respDesc");
        dataEncryptionReqBo.setBusiId(busiCodeRspBo.getBusiId() + "");
        dataEncryptionReqBo.setContent(content.toString());
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
        if (!"0000".equals(dataEncryptionRspBo.getRspCode())) {
            retBo.setRespCode("214012");
            retBo.setRespDesc("产品统一下单ability服务 -> RSA加密异常：" + dataEncryptionRspBo.getRspName());
            return retBo;
        }
        retBo.setBusiCode(reqBo.getBusiCode());
        retBo.setContent(dataEncryptionRspBo.getEncrypData());
        // The description comes from the inner order response. The code is "0000" because only an
        // inner "0000" reaches this point.
        retBo.setRespDesc(payProUniPayAbilityRspBo.getRespDesc());
        retBo.setRespCode("0000");
        return retBo;
    }

    /*******************************************************************************************************************
     * 内部方法
     ******************************************************************************************************************/

    /**
     * 校验入参
     *
     * @param reqBo
     * @return
     */
    private String validateArg(PayProUniPayEncryptAbilityReqBo reqBo) {
        // Checks the null request, then busiCode, then content, and returns the first message.
        // StringUtils.isEmpty treats null and "" as missing, so whitespace-only values pass.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        //业务系统编号校验
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "busiCode不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getContent())) {
            return "content不能为空";
        }
        return null;
    }
}
