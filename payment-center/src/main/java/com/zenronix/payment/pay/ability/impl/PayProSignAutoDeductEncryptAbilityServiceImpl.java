/*
 * Handles an encrypted sign-and-periodic-deduction request by unwrapping it, calling the plain
 * ability service, and wrapping the reply. It first checks the envelope and resolves busiCode to
 * an active business system. The busiId from that lookup is used to decrypt and verify the
 * content, and later to encrypt the reply. The decrypted content map is turned into the plain
 * request and passed to the unencrypted service, whose result, minus its status fields, is
 * encrypted and returned. Each failed step sets a response code and description and ends the call
 * early.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProSignAutoDeductAbilityService;
import com.zenronix.payment.pay.ability.PayProSignAutoDeductEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProSignAutoDeductAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProSignAutoDeductAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProSignAutoDeductEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProSignAutoDeductEncryptAbilityRspBo;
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
 * 签约周期扣款ability加密服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProSignAutoDeductEncryptAbilityService")
public class PayProSignAutoDeductEncryptAbilityServiceImpl implements PayProSignAutoDeductEncryptAbilityService {

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());
    /** 服务名称 */
	private static final String SERVICE_NAME = "签约周期扣款ability加密服务";

	@Autowired
    private PayProSignAutoDeductAbilityService payProSignAutoDeductAbilityService;
	
	@Autowired
	private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
	
	@Autowired
	private DataValidationService dataValidationService;
	
	@Autowired
	private DataEncryptionService dataEncryptionService;

	@PostMapping("signAgreement")
    public PayProSignAutoDeductEncryptAbilityRspBo signAgreement(@RequestBody PayProSignAutoDeductEncryptAbilityReqBo reqBo) {
    	if(LOGGER.isDebugEnabled()){
    		LOGGER.info(SERVICE_NAME + "-> 入参：" + JSON.toJSONString(reqBo));
    	}
    	PayProSignAutoDeductEncryptAbilityRspBo retBo = new PayProSignAutoDeductEncryptAbilityRspBo();
    	//step 1. 校验入参
    	String validateArgStr = validateArg(reqBo);
    	// StringUtils.isEmpty is true for both null and "", so a null from validateArg means the
    	// request passed.
    	if(!StringUtils.isEmpty(validateArgStr)){
    		// Every failure before the encryption step reports this same code and varies only the
    		// description.
    		retBo.setRespCode("214026");
			retBo.setRespDesc("入参校验失败：" + validateArgStr);
			return retBo;
    	}
    	
    	//1. 根据busiCode查询业务系统，状态须为1
    	String busiCode = reqBo.getBusiCode();
    	// The response is dereferenced right away, so this lookup is relied on to return an object
    	// even when it fails.
    	PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        if(!"0000".equals(busiCodeRspBo.getRespCode())){
            retBo.setRespCode("214026");
			retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // Only state "1" counts as active; a null state also fails here, because "1".equals(null)
        // is false.
        if(!"1".equals(busiCodeRspBo.getState())){
        	retBo.setRespCode("214026");
			retBo.setRespDesc("该业务系统("+busiCode+")已失效");
            return retBo;
        }
        Long busiId = busiCodeRspBo.getBusiId();
        //2,解密报文数据
  		DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
  		// Concatenating with "" turns the Long busiId into the string form the validation request
  		// expects.
  		dataValidationReqBO.setBusiId(busiCodeRspBo.getBusiId()+"");
  		dataValidationReqBO.setContent(reqBo.getContent());
  		
  		// The variable is declared outside the try so it can be read after it. Because the catch
  		// always returns, the variable is definitely assigned below.
  		DataValidationRspBO dataValidationRspBO;
  		try{
  			dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
		}catch(Exception e){
			LOGGER.error(SERVICE_NAME+" -> 解密异常："+e);
			retBo.setRespCode("214026");
			retBo.setRespDesc("解密异常：" + e.getMessage());
			return retBo;
		}
  		// The validation service reports its status in rspCode/rspName, not respCode/respDesc.
  		if(!"0000".equals(dataValidationRspBO.getRspCode())){
			LOGGER.error(SERVICE_NAME+" -> 解密失败:"+JSON.toJSONString(dataValidationRspBO));
  			retBo.setRespCode("214026");
			retBo.setRespDesc(dataValidationRspBO.getRspName());
  			return retBo;
  		}
  		// A reply that decrypts correctly is still rejected unless the signature check passed.
  		if(!dataValidationRspBO.isSign()){
  			retBo.setRespCode("214026");
			retBo.setRespDesc("验证签名不通过");
  			return retBo;
  		}
  		
  		//3,调用签约周期扣款ability服务
  		PayProSignAutoDeductAbilityReqBo signReqBo;
  		try{
  			// mapToObject returns Object, hence the cast. The busiCode from the outer envelope
  			// then replaces any busiCode carried in the decrypted content.
  			signReqBo = (PayProSignAutoDeductAbilityReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap(), PayProSignAutoDeductAbilityReqBo.class);
  			signReqBo.setBusiCode(reqBo.getBusiCode());
  		}catch(Exception e){
  			retBo.setRespCode("214026");
			retBo.setRespDesc(SERVICE_NAME + " -> 解密后转换对象异常：" + e);
  			return retBo;
  		}
    	// A failure code from the plain service is passed through unchanged, and only its
    	// description is prefixed.
    	PayProSignAutoDeductAbilityRspBo signRetBo = payProSignAutoDeductAbilityService.signAgreement(signReqBo);
    	if(!"0000".equals(signRetBo.getRespCode())){
    		retBo.setRespCode(signRetBo.getRespCode());
			retBo.setRespDesc("调用不加密服务失败：" + signRetBo.getRespDesc());
    		return retBo;
    	}
    	
    	//4,加密数据
    	DataEncryptionReqBo dataReqBo = new DataEncryptionReqBo();
        
        // Round-tripping through JSON gives a mutable map of every serialized field of the plain
        // result. Removing respCode and respDesc keeps the status out of the encrypted payload;
        // the status is sent in clear on retBo instead.
        JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(signRetBo));
        content.remove("respCode");
        content.remove("respDesc");
        
        dataReqBo.setBusiId(busiId+"");
        dataReqBo.setContent(content.toString());
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataReqBo);
        if(!"0000".equals(dataEncryptionRspBo.getRspCode())){
        	// Encryption failure uses a different code from the earlier steps.
        	retBo.setRespCode("214018");
			retBo.setRespDesc(SERVICE_NAME + " -> RSA加密异常：" + dataEncryptionRspBo.getRspName());
            return retBo;
        }
        retBo.setBusiCode(reqBo.getBusiCode());
        retBo.setContent(dataEncryptionRspBo.getEncrypData());
        // The success description comes from the plain service, and the code is forced to "0000"
        // because reaching this line means every step succeeded.
        retBo.setRespDesc(signRetBo.getRespDesc());
        retBo.setRespCode("0000");
    	return retBo;
    }
    
    /**
     * 请求入参校验
     * @param reqBo 请求入参对象
     * @return 校验失败信息，校验通过时为null
     */
    private String validateArg(PayProSignAutoDeductEncryptAbilityReqBo reqBo) {
    	// The checks run in order (null object, busiCode, content) and the first failure's message
    	// is returned.
    	if(reqBo == null){
    		return "入参对象不能为空";
    	}
    	if(StringUtils.isEmpty(reqBo.getBusiCode())){
    		return "busiCode不能为空";
    	}
    	if(StringUtils.isEmpty(reqBo.getContent())){
    		return "content不能为空";
    	}
    	return null;
    }
}
