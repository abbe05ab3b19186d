/*
 * Lists the payment methods a merchant has configured, exposed as a POST endpoint, but only after
 * a chain of gate checks. The request must pass argument validation, its busiCode must resolve to
 * a business system, that system must be active, and the merchant must have a relation row under
 * it. Each failed check returns a response with code 214027 and a description instead of throwing.
 * Only when all checks pass is the request handed to the business query service, and that
 * service's response goes back to the caller unchanged.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProRelPayMethodQueryAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodQueryReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodQueryRspBo;
import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.PayProRelPayMethodQueryBusiService;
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

@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProRelPayMethodQueryAbilityService")
public class PayProRelPayMethodQueryAbilityServiceImpl implements PayProRelPayMethodQueryAbilityService {
	private static final Logger log = LoggerFactory.getLogger(PayProRelPayMethodQueryAbilityServiceImpl.class);

	@Autowired
	private PayProRelPayMethodQueryBusiService payProRelPayMethodQueryBusiService;

	@Autowired
	private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

	@Autowired
	private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;
	
	/**
	* 商户配置的支付方式列表查询
	* @param reqBo
	* @return
	*/
	@Override
	@PostMapping("queryRelPayMethod")
	public PayProRelPayMethodQueryRspBo queryRelPayMethod(@RequestBody PayProRelPayMethodQueryReqBo reqBo) {
		if(log.isDebugEnabled()){
			log.debug("商户配置的支付方式列表查询开始，入参：{}",reqBo);
		}

		// 初始化返回对象
		PayProRelPayMethodQueryRspBo retBo = new PayProRelPayMethodQueryRspBo();

		// 参数校验
		String validateStr = validateArgs(reqBo);
		// StringUtils.isEmpty treats both null and "" as empty, so a null result from validateArgs
		// means the input passed.
		if(!StringUtils.isEmpty(validateStr)){
			log.error("商户配置的支付方式列表查询，入参校验失败：{}", validateStr);
			retBo.setRespCode("214027");
			retBo.setRespDesc("商户配置的支付方式列表查询，入参校验失败："+ validateStr);
			return retBo;
		}
		
		// 查询业务系统状态信息
		String busiCode = reqBo.getBusiCode();
		PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = 
				queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
		// Any code other than "0000" from the lookup counts as failure, and the lookup's own
		// description is appended to ours.
		if(!"0000".equals(busiCodeRspBo.getRespCode())){
			if(log.isDebugEnabled()){
				log.debug("查询业务系统失败: {}", busiCodeRspBo.getRespDesc());
			}
			retBo.setRespCode("214027");
			retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
			return retBo;
		}
		
		// 判断业务系统是否有效
		if(!"1".equals(busiCodeRspBo.getState())){
			if(log.isDebugEnabled()){
				log.debug("该业务系统{}已失效",busiCode);
			}
			retBo.setRespCode("214027");
			retBo.setRespDesc("该业务系统("+ busiCode +")已失效");
			return retBo;
		}
		
		// 查询商户是否属于该业务系统下的
		BusiSystemMerchantRelPo relPo = new BusiSystemMerchantRelPo();
		relPo.setMerchantId(reqBo.getMerchantId());
		// The relation is matched on the busiId resolved by the lookup, not on the code sent in,
		// so the merchant must be bound to that exact system.
		relPo.setBusiId(busiCodeRspBo.getBusiId());
		List<BusiSystemMerchantRelPo> retRelPo = 
				busiSystemMerchantRelAtomService.queryBusiSystemMerchantByCondition(relPo);
		// CollectionUtils.isEmpty covers both a null and an empty list; one match or several makes
		// no difference.
		if(CollectionUtils.isEmpty(retRelPo)){
			if(log.isDebugEnabled()){
				log.debug("商户和业务系统不匹配，此商户{}可能非该业务系统{}下的",reqBo.getMerchantId(),busiCode);
			}
			retBo.setRespCode("214027");
			retBo.setRespDesc("商户和业务系统不匹配(未查询到此商户和此业务系统的关系信息)");
			return retBo;
		}
		
		// 调用业务服务进行商户配置的支付方式列表查询
		retBo = payProRelPayMethodQueryBusiService.queryRelPayMethod(reqBo);
		if(log.isDebugEnabled()){
			log.debug("商户配置的支付方式列表查询结束，出参：{}", JSON.toJSONString(retBo));
		}
		return retBo;
	}
	
	/**
	 * 
	 * 参数校验
	 */
	private String validateArgs(PayProRelPayMethodQueryReqBo reqBo){
		// Checks stop at the first failure and return its message; null means every check passed.
		// For example, busiCode "" with merchantId null yields only the busiCode message.
		if(null == reqBo){
			return "入参对象不能为空";
		}
		if(StringUtils.isEmpty(reqBo.getBusiCode())){
			return "入参对象属性'busiCode'(业务系统编码)不能为空";
		}
		if(StringUtils.isEmpty(reqBo.getMerchantId())){
			return "入参对象属性'merchantId'(商户ID)不能为空";
		}
		return null;
	}
}
