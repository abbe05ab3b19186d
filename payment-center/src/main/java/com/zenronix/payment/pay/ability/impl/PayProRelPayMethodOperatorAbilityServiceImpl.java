/*
 * Enables or disables the payment methods configured for a merchant under one business system. It
 * first checks that busiCode, merchantId and a non-empty payMethods list are present. It then
 * resolves the business system by busiCode, requires state "1", and requires at least one
 * merchant–business-system relation row. Only after all of these checks does it delegate to the
 * busi service and return that service's response unchanged. Argument failures use code 214028,
 * and lookup, state or relation failures use 214027.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProRelPayMethodOperatorAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodOperatorReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodOperatorRspBo;
import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.PayProRelPayMethodOperatorBusiService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户配置支付方式停/启用服务
 * 
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRelPayMethodOperatorAbilityService")
public class PayProRelPayMethodOperatorAbilityServiceImpl
        implements PayProRelPayMethodOperatorAbilityService {

    private static final Logger log = LoggerFactory
            .getLogger(PayProRelPayMethodOperatorAbilityServiceImpl.class);
    
    @Autowired
    private PayProRelPayMethodOperatorBusiService payProRelPayMethodOperatorBusiService;
    
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
    
    @Autowired
    private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;

	@PostMapping("dealRelPayMethod")
    public PayProRelPayMethodOperatorRspBo dealRelPayMethod(
            @RequestBody PayProRelPayMethodOperatorReqBo reqBo) {
        if (log.isDebugEnabled()) {
            // The {} placeholder formats reqBo with its toString, and only when debug logging is
            // on.
            log.debug("商户配置支付方式停/启用服务开始，入参：{}", reqBo);
        }

        PayProRelPayMethodOperatorRspBo retBo = new PayProRelPayMethodOperatorRspBo();
        //入参校验
        String validateStr = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("商户配置支付方式停/启用服务，入参校验失败：{}", validateStr);
            retBo.setRespCode("214028");
            retBo.setRespDesc("商户配置支付方式停/启用服务，入参校验失败：" + validateStr);
            return retBo;
        }
        
        // 根据业务属性(busiCode)，获取业务系统属性(busiID)，验证业务系统状态
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = 
				queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        // A failed lookup ends the request before the merchant relation is queried.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
        	if(log.isDebugEnabled()) {
        		log.debug("查询业务系统失败: {}", busiCodeRspBo.getRespDesc());
        	}
            retBo.setRespCode("214027");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // As in the other services, only a state of "1" is treated as active, so null or any other
        // value is rejected.
        if(!"1".equals(busiCodeRspBo.getState())) {
        	if(log.isDebugEnabled()) {
        		log.debug("该业务系统{}已失效", busiCode);
        	}
        	retBo.setRespCode("214027");
            retBo.setRespDesc("该业务系统("+busiCode+")已失效");
            return retBo;
        }
        
        // 按业务系统id和商户id构造查询条件
        BusiSystemMerchantRelPo relPo = new BusiSystemMerchantRelPo();
        // Only merchant id and business id are set, so the query looks for a relation matching
        // both.
        relPo.setMerchantId(reqBo.getMerchantId());
        relPo.setBusiId(busiCodeRspBo.getBusiId());
		// 根据入参查询商户和业务系统关系
		List<BusiSystemMerchantRelPo> retRelPo = busiSystemMerchantRelAtomService.queryBusiSystemMerchantByCondition(relPo);
		// A null or empty result means the merchant is not linked to this business system. Any
		// non-empty list passes, whatever the number of rows.
		if(CollectionUtils.isEmpty(retRelPo)) {
			if (log.isDebugEnabled()) {
				log.debug("商户和业务系统不匹配，此商户{}可能非该业务系统{}下的", reqBo.getMerchantId(), busiCode);
			}
			retBo.setRespCode("214027");
			retBo.setRespDesc("商户和业务系统不匹配(未查询到此商户和此业务系统的关系信息)");
			return retBo;
		}
        
		//调用停/启商户支付方式配置busi服务, 并返回结果
        retBo = payProRelPayMethodOperatorBusiService.dealRelPayMethod(reqBo);
        if (log.isDebugEnabled()) {
            log.debug("商户配置支付方式停/启用服务结束，出参：{}", retBo);
        }
        return retBo;
    }

    //入参校验方法
    private String validateArgs(PayProRelPayMethodOperatorReqBo reqBo) {
        // This is an else-if chain, so only the first missing field is reported.
        if (null == reqBo) {
            return "入参对象不能为空";
        } else if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "入参对象属性'busiCode'(业务系统编码)不能为空";
        } else if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "入参对象属性'merchantId'(商户ID)不能为空";
        } else if (CollectionUtils.isEmpty(reqBo.getPayMethods())) {
            return "入参对象属性'payMethods'(支付方式列表)不能为空";
        }
        return null;
    }

}
