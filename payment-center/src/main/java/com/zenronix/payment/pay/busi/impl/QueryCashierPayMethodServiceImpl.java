/*
 * Builds the list of payment methods a cashier page may show for one merchant and one cashier
 * template. queryCashierPayMethod validates the request and checks that both the merchant and the
 * template exist. It then intersects the merchant's enabled method ids with the template's method
 * ids, and with a channel's bound methods when a channel is given. The surviving ids are loaded as
 * method records and copied into response items with the id as a string, with the cash method
 * moved to the end. Blank input, an unknown merchant or template, and an empty first intersection
 * all throw BusinessException.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.CashierPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.atom.ChannelIdPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.busi.QueryCashierPayMethodService;
import com.zenronix.payment.pay.busi.bo.PayMethodBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierPayMethodReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierPayMethodRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.po.CashierPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.dao.po.ChanneIdPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 
 * @Description: 查询收银台模板各支付方式信息列表
 */
@Service("queryCashierPayMethodService")
public class QueryCashierPayMethodServiceImpl implements QueryCashierPayMethodService {

	private static final Logger log = LoggerFactory.getLogger(QueryCashierPayMethodServiceImpl.class);
	
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
	
    @Autowired
    private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
    
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;
	
    @Autowired
    private CashierPayMethodRelAtomService cashierPayMethodRelAtomService;
    
    @Autowired
    private PayMethodAtomService payMethodAtomService;
    
    @Autowired
    private ChannelIdPayMethodRelAtomService channelIdPayMethodRelAtomService;
	
	/**
	 * 查询收银台具体支付方式
	 */
	@Override
	public QueryCashierPayMethodRspBo queryCashierPayMethod(QueryCashierPayMethodReqBo bo) {
		log.info("查询支付方式列表入参:" + bo);
		validateArg(bo);
		// validateHasId throws when a lookup fails, so the usual outcome here is "0000"; any other
		// code is handed back unchanged.
		QueryCashierPayMethodRspBo validateHasId = validateHasId(bo);
		if(!"0000".equals(validateHasId.getRspCode())) {
			return validateHasId;
		}
		
		QueryCashierPayMethodRspBo retBo = new QueryCashierPayMethodRspBo();
		
		// 查询商户开通的支付方式
		MerchantPayMethodRelPo merchantPayMethodRelPo = new MerchantPayMethodRelPo();
		// validateArg only rejects null or blank, so a non-numeric merchant id, or one with
		// surrounding spaces, fails here with NumberFormatException.
		merchantPayMethodRelPo.setMerchantId(Long.valueOf(bo.getMerchantId()));
		List<Long> merchantPayMethodIds = new ArrayList<Long>();
		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(merchantPayMethodRelPo);
		for (MerchantPayMethodRelPo po : queryMerchantPayMethodRelByCondition) {
			// Relations with status "0" are skipped; any other status, including null, counts as
			// enabled.
			if("0".equals(po.getStatus())) {
				continue;
			}
			merchantPayMethodIds.add(po.getPayMethod());
		}
		
		// 查询收银台模板开通的支付方式
		CashierPayMethodRelPo cashierPayMethodRelPo = new CashierPayMethodRelPo();
		// Template relations are collected with no status filter, so every row returned counts.
		cashierPayMethodRelPo.setCashierTemplate(Long.valueOf(bo.getCashierTemplate()));
		List<Long> cashierPayMethodIds = new ArrayList<Long>();
		List<CashierPayMethodRelPo> queryCashierPayMethodRelByCondition = cashierPayMethodRelAtomService.queryCashierPayMethodRelByCondition(cashierPayMethodRelPo);
		for (CashierPayMethodRelPo po : queryCashierPayMethodRelByCondition) {
			cashierPayMethodIds.add(po.getPayMethod());
		}
		
		// 取交集
		merchantPayMethodIds.retainAll(cashierPayMethodIds);
		// Only this first intersection is tested for emptiness before the channel step runs.
		if(merchantPayMethodIds.isEmpty()) {
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "未查询到符合条件的支付方式");
		}
		
		// 如果ChannelId不为空，则需要判断 ChannelId有没有绑定支付方式，如果绑定了支付方式，则需要与已求交集再求交集，如果没有，则不操作
		if(!StringUtils.isEmpty(bo.getChannelId())) {
			ChanneIdPayMethodRelPo channeIdPayMethodRelPo = new ChanneIdPayMethodRelPo();
			channeIdPayMethodRelPo.setChannelId(bo.getChannelId());
			List<ChanneIdPayMethodRelPo> queryChanneIdPayMethodRelByCondition = channelIdPayMethodRelAtomService.queryChannelIdPayMethodRelByCondition(channeIdPayMethodRelPo);
			// A channel with no bound methods leaves the list as it is. A channel bound to [3]
			// turns [1, 3] into [3].
			if(!queryChanneIdPayMethodRelByCondition.isEmpty()) {
				List<Long> channelPayMethodIds = new ArrayList<Long>();
				for (ChanneIdPayMethodRelPo po : queryChanneIdPayMethodRelByCondition) {
					channelPayMethodIds.add(po.getPayMethod());
				}
				// 取交集
				merchantPayMethodIds.retainAll(channelPayMethodIds);
			}
			
		}
		
		// 最终符合条件的支付方式
		List<PayMethodPo> queryPayMethodByMethods = payMethodAtomService.queryPayMethodByMethods(merchantPayMethodIds);
		List<PayMethodBo> retList = new ArrayList<PayMethodBo>();
		// Holds the cash method so it can be appended after all the others; if several rows match,
		// the last one wins.
		PayMethodPo cashPay = null; 
		for (PayMethodPo tPo : queryPayMethodByMethods) {
			// Null entries from the lookup are skipped rather than copied.
			if(tPo == null) {
				continue;
			}
			if(PayProConstants.PayMethod.CASH_PAY.getPayMethod().equals(tPo.getPayMethod())) {
				cashPay = tPo;
				continue;
			}
			PayMethodBo tBo = new PayMethodBo();
			BeanUtils.copyProperties(tPo, tBo);
			// BeanUtils.copyProperties only copies properties whose names and types match, so
			// payMethod is set explicitly as text. The concatenation turns 5 into "5" and null
			// into "null".
			tBo.setPayMethod(tPo.getPayMethod() + "");
			retList.add(tBo);
		}
		// 把现金支付放在集合最后
		if(null != cashPay) {
			PayMethodBo tBo = new PayMethodBo();
			BeanUtils.copyProperties(cashPay, tBo);
			tBo.setPayMethod(cashPay.getPayMethod() + "");
			retList.add(tBo);
		}
		retBo.setRspCode("0000");
		retBo.setRspName("支付方式列表查询成功");
		retBo.setCodePayMethodList(retList);
		return retBo;
	}
	
	/**
	 * 验证是否存在主键
	 * @param bo
	 * @return
	 */
	private QueryCashierPayMethodRspBo validateHasId(QueryCashierPayMethodReqBo bo) {
		// Returns "0000" only when both the merchant query and the template query return at least
		// one row; otherwise it logs and throws. Both ids go through Long.valueOf, as in the main
		// method.
		QueryCashierPayMethodRspBo retBo = new QueryCashierPayMethodRspBo();
		
        MerChantInfoPo po = new MerChantInfoPo();
        po.setMerchantId(Long.valueOf(bo.getMerchantId()));
        List<MerChantInfoPo> merChantInfoList = merchantInfoAtomService.queryMerChantInfoByCondition(po);
        if (merChantInfoList.size() < 1) {
            log.error("未查询到对应的商户信息");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "未查询到对应的商户信息");
        }
        
        CashierTemplatePo cashierTemplatePo = new CashierTemplatePo();
        cashierTemplatePo.setCashierTemplate(Long.valueOf(bo.getCashierTemplate()));
        List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateByCondition(cashierTemplatePo);
        if(queryCashierTemplateByCondition.size() < 1) {
        	log.error("未查询到对应的收银台模板信息");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "未查询到对应的收银台模板信息");
        }
        
		retBo.setRspCode("0000");
		retBo.setRspName("查询支付方式列表成功");
		return retBo;
	}

	/**
	 * 入参校验
	 * @param bo
	 */
	private void validateArg(QueryCashierPayMethodReqBo bo) {
		// Checks that the request is present and that merchantId and cashierTemplate are not blank
		// after trimming; numeric format is not checked here.
		if(bo == null) {
	        throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付方式列表入参bo对象不能为空");
		}
		if(bo.getMerchantId() == null || bo.getMerchantId().trim().isEmpty()) {
	        throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付方式列表入参bo对象属性MerchantId不能为空");
		}
		if(bo.getCashierTemplate() == null || bo.getCashierTemplate().trim().isEmpty()) {
	        throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付方式列表入参bo对象属性CashierTemplate不能为空");
		}
	}

}
