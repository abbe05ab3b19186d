/*
 * Handles a refund whose body is signed and encrypted for one business system. It resolves the
 * system from busiCode and requires its state to be "1". It then verifies and decrypts the
 * content, turns the decrypted map into a plain refund request and runs it through
 * PayProRefundAbilityService.dealRefund. The refund result is encrypted for the same busiId. Every
 * failure returns code 214013 with a description. Success returns "0000" with the encrypted result
 * in content.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProRefundAbilityService;
import com.zenronix.payment.pay.ability.PayProRefundEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundEncryptAbilityRspBo;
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
 * 产品加密退款ability服务
 * 
 */
@RestController 
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRefundEncryptAbilityService")
public class PayProRefundEncryptAbilityServiceImpl implements PayProRefundEncryptAbilityService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProRefundEncryptAbilityServiceImpl.class);
    
    /**
     * This prefix is used in log lines and in several error descriptions.
     */
    private static final String SERVICE_NAME = "产品加密退款ability服务";
    
    @Autowired
    private PayProRefundAbilityService payProRefundAbilityService;
    
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
    
    @Autowired
    private DataValidationService dataValidationService;
    
    @Autowired
    private DataEncryptionService dataEncryptionService;

	@PostMapping("dealRefund")
    public PayProRefundEncryptAbilityRspBo dealRefund(@RequestBody PayProRefundEncryptAbilityReqBo reqBo) {

        if(LOG.isDebugEnabled()){
            LOG.debug(SERVICE_NAME + " -> 入参："+ JSON.toJSONString(reqBo));
        }

        PayProRefundEncryptAbilityRspBo retBo = new PayProRefundEncryptAbilityRspBo();

        // 接口参数校验
        String validateArgStr = validateArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
        	retBo.setRespCode("214013");
        	retBo.setRespDesc("入参校验失败："+validateArgStr);
            return retBo;
        }
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        // On a failed lookup, the response passes on the lookup's own description rather than the
        // busiCode.
        if(!"0000".equals(busiCodeRspBo.getRespCode())){
        	retBo.setRespCode("214013");
            retBo.setRespDesc("查询业务系统失败:"+busiCodeRspBo.getRespDesc());
            return retBo;
        }

        // 业务系统生效状态校验
        if(!"1".equals(busiCodeRspBo.getState())){
        	// Only a state of exactly "1" counts as active. Any other value, including null,
        	// rejects the request.
        	retBo.setRespCode("214013");
            retBo.setRespDesc("该业务系统("+busiCode+")已失效");
            return retBo;
        }

        // 签名验证及解密
        DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
        // The numeric busiId is sent as a string. The same value is used again for encryption, so
        // the decrypt and encrypt steps work with the same business system.
        dataValidationReqBO.setBusiId(busiCodeRspBo.getBusiId()+"");
        dataValidationReqBO.setContent(reqBo.getContent());
        DataValidationRspBO dataValidationRspBO;
        // Any exception from validation is caught, logged and turned into a 214013 response, so it
        // does not reach the caller.
        try{
            dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
        }catch(Exception e){
            LOG.error(SERVICE_NAME + " -> 解密异常："+e);
            retBo.setRespCode("214013");
            retBo.setRespDesc("解密异常："+e.getMessage());
            return retBo;
        }

        // Validation responses report status through rspCode and rspName, not respCode and
        // respDesc.
        if(!"0000".equals(dataValidationRspBO.getRspCode())){
          LOG.error(SERVICE_NAME + " -> 解密失败:"+JSON.toJSONString(dataValidationRspBO));
          retBo.setRespCode("214013");
          retBo.setRespDesc(dataValidationRspBO.getRspName());
          return retBo;
        }
        // A successful decryption is not enough on its own. The signature flag must also be true
        // before the content is used.
        if(!dataValidationRspBO.isSign()){
          retBo.setRespCode("214013");
          retBo.setRespDesc("验证签名不通过");
          return retBo;
        }
        PayProRefundAbilityReqBo orderBo;
        try{
        	// busiCode comes from the outer request and overwrites any busiCode in the decrypted
        	// map. The inner refund service then runs its own checks (oriOutOrderId, refundFee,
        	// refundOutOrderId) and its own busiCode lookup.
        	orderBo = (PayProRefundAbilityReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap() , PayProRefundAbilityReqBo.class);
        	orderBo.setBusiCode(reqBo.getBusiCode());
        }catch(Exception e){
        	retBo.setRespCode("214013");
            retBo.setRespDesc(SERVICE_NAME + " -> 解密后转换对象异常："+e);
            return retBo;
        }

        // 退款操作  
        PayProRefundAbilityRspBo payProRefundAbilityRspBo = payProRefundAbilityService.dealRefund(orderBo);
        // An inner failure, which carries 214007, is returned here as 214013 with the inner
        // description.
        if(!"0000".equals(payProRefundAbilityRspBo.getRespCode())){
            retBo.setRespCode("214013");
            retBo.setRespDesc(payProRefundAbilityRspBo.getRespDesc());
            return retBo;
        }

        //加密处理
        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        // The round trip through JSON gives a mutable map of the response fields. Removing
        // respCode and respDesc keeps the status out of the encrypted body, because the outer
        // response carries it in plain form.
        JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(payProRefundAbilityRspBo));
        content.remove("respCode");
        content.remove("respDesc");
        dataEncryptionReqBo.setBusiId(busiCodeRspBo.getBusiId()+"");
        dataEncryptionReqBo.setContent(content.toString());
        // The content is encrypted for the same busiId whose key was used to validate the request.
        DataEncryptionRspBo dataEncryptionRspBo =  dataEncryptionService.dataEncryption(dataEncryptionReqBo);

        if(!"0000".equals(dataEncryptionRspBo.getRspCode())){
            retBo.setRespCode("214013");
            retBo.setRespDesc(  SERVICE_NAME + " -> RSA加密异常："+dataEncryptionRspBo.getRspName());
            return retBo;
        }

        // 创建返回参数
        retBo.setBusiCode(reqBo.getBusiCode());
        retBo.setContent(dataEncryptionRspBo.getEncrypData());
        // The description is taken from the inner refund response, while the code is fixed to
        // "0000".
        retBo.setRespDesc(payProRefundAbilityRspBo.getRespDesc());
        retBo.setRespCode("0000");
        return retBo;
    }


    /**
     * The checks run in order, and the first missing field's message is returned. null means the
     * arguments are valid.
     */
    private String validateArg(PayProRefundEncryptAbilityReqBo reqBo) {
        if(reqBo == null)   return "入参对象不能为空";
        if(StringUtils.isEmpty(reqBo.getBusiCode())) return "busiCode不能为空";
        if(StringUtils.isEmpty(reqBo.getContent())) return "content不能为空";
        return null;
    }
}
