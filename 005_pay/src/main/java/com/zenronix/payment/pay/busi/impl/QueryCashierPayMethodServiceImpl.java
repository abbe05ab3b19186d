/*
 * Builds the list of payment methods a cashier page may offer for one merchant and one cashier
 * template. The request is first checked for blank ids, and then the merchant and the template
 * must both exist, or a BusinessException is thrown. The merchant's active pay method ids are
 * intersected with the template's ids and can be narrowed again by the channel's ids. The
 * remaining ids are loaded as pay method records and copied into response beans, with the cash
 * method moved to the end. The list is returned with code "0000", or "8888" is returned when the
 * first intersection is empty.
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
	 * The checks run before any lookup, so the Long.valueOf calls below only see non-blank ids. A
	 * non-numeric id still fails there with a NumberFormatException.
	 */
	@Override
	public QueryCashierPayMethodRspBo queryCashierPayMethod(QueryCashierPayMethodReqBo bo) {
		log.info("查询支付方式列表入参:"+bo);
		validateArg(bo);
		QueryCashierPayMethodRspBo validateHasId = validateHasId(bo);
		if(!"0000".equals(validateHasId.getRspCode())){
			return validateHasId;
		}
		QueryCashierPayMethodRspBo retBo=new QueryCashierPayMethodRspBo();
		MerchantPayMethodRelPo merchantPayMethodRelPo=new MerchantPayMethodRelPo();
		merchantPayMethodRelPo.setMerchantId(Long.valueOf(bo.getMerchantId()));
		List<Long> listA=new ArrayList<Long>();
		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(merchantPayMethodRelPo);
		// Relations with status "0" are skipped, so only the merchant's methods with any other
		// status take part in the intersection.
		for (MerchantPayMethodRelPo po : queryMerchantPayMethodRelByCondition) {
			if("0".equals(po.getStatus())){
				continue;
			}
			listA.add(po.getPayMethod());
		}
		CashierPayMethodRelPo cashierPayMethodRelPo =new CashierPayMethodRelPo();
		cashierPayMethodRelPo.setCashierTemplate(Long.valueOf(bo.getCashierTemplate()));
		List<Long> listB=new ArrayList<Long>();
		List<CashierPayMethodRelPo> queryCashierPayMethodRelByCondition = cashierPayMethodRelAtomService.queryCashierPayMethodRelByCondition(cashierPayMethodRelPo);
		for (CashierPayMethodRelPo po : queryCashierPayMethodRelByCondition) {
			listB.add(po.getPayMethod());
		}
		
		/**
		 * listA保留A与B的交集
		 */
		listA.retainAll(listB);
		
		// retainAll keeps listA's order and any repeated ids. For merchant ids [1, 2, 3] and
		// template ids [2, 3, 4], listA becomes [2, 3]. An empty list here means none of the
		// merchant's active methods is on the template.
		if(listA.isEmpty()){
			retBo.setRspCode("8888");
			retBo.setRspName("未查询到符合条件的支付方式");
			return retBo;
		}
		
        //渠道id过滤
        if(!StringUtils.isEmpty(bo.getChannelId())){
            // A non-empty channel id narrows the list further, but only when that channel has at
            // least one relation. A channel with no relations leaves listA as it was. For listA
            // [2, 3] and channel ids [3, 5], the result is [3].
            ChanneIdPayMethodRelPo channeIdPayMethodRelPo = new ChanneIdPayMethodRelPo();
            channeIdPayMethodRelPo.setChannelId(bo.getChannelId());
            List<ChanneIdPayMethodRelPo> queryChanneIdPayMethodRelByCondition = channelIdPayMethodRelAtomService.queryChannelIdPayMethodRelByCondition(channeIdPayMethodRelPo);
            if(!queryChanneIdPayMethodRelByCondition.isEmpty()){
                List<Long> listc = new ArrayList<Long>();
                for (ChanneIdPayMethodRelPo po : queryChanneIdPayMethodRelByCondition) {
                    listc.add(po.getPayMethod());
                }
                listA.retainAll(listc);
            }
        }
		// The ids are sent in one batch, and the loop below skips any null entries in the returned
		// list.
		List<PayMethodPo> queryPayMethodByMethods = payMethodAtomService.queryPayMethodByMethods(listA);
        //现金支付放到列表最后
        List<PayMethodBo> retList = new ArrayList<>();
        // The cash pay record is held back during the loop and appended after it, so it ends the
        // list whatever order the records came back in.
        PayMethodPo cashPay = null;
        for(PayMethodPo tPo : queryPayMethodByMethods){
            if(tPo!=null){
                if (PayProConstants.PayMethod.CASH_PAY.getPayMethod().equals(tPo.getPayMethod())){
                    cashPay = tPo;
                    continue;
                }
                PayMethodBo tBo = new PayMethodBo();
                // copyProperties fills the response bean from properties with matching names.
                // payMethod is then set again as its string form, so the response carries the id
                // as text.
                BeanUtils.copyProperties(tPo,tBo);
                tBo.setPayMethod(tPo.getPayMethod() +"");
                retList.add(tBo);
            }
        }
        if(null != cashPay){
            PayMethodBo tBo = new PayMethodBo();
            BeanUtils.copyProperties(cashPay,tBo);
            tBo.setPayMethod(cashPay.getPayMethod() +"");
            retList.add(tBo);

        }
		retBo.setRspCode("0000");
		retBo.setRspName("支付方式列表查询成功");
		retBo.setCodePayMethodList(retList);
		return retBo;
	}
	/**
	 * 验证数据归属
	 * @param bo
	 * @return
	 */
	private QueryCashierPayMethodRspBo validateHasId(QueryCashierPayMethodReqBo bo) {
		// The merchant is looked up first and then the template, each by its id. If either lookup
		// returns no rows, a BusinessException is thrown. When both are found, the result carries
		// code "0000" and the caller continues.
		QueryCashierPayMethodRspBo retBo=new QueryCashierPayMethodRspBo();
		MerChantInfoPo po=new MerChantInfoPo();
		po.setMerchantId(Long.valueOf(bo.getMerchantId()));
		List<MerChantInfoPo> querycreateMerChantInfoByCondition = merchantInfoAtomService.queryMerChantInfoByCondition(po);
		if(querycreateMerChantInfoByCondition.size()<1){
			log.error("未查询到对应的商户信息");
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "未查询到对应的商户信息");
		}
		
		CashierTemplatePo po1=new CashierTemplatePo();
		po1.setCashierTemplate(Long.valueOf(bo.getCashierTemplate()));
		List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateByCondition(po1);
		if(queryCashierTemplateByCondition.size()<1){
			log.error("未查询到对应的收银台模板信息");
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "未查询到对应的收银台模板信息");
		}
		retBo.setRspCode("0000");
		retBo.setRspName("查询支付方式列表成功");
		return retBo;
	}
	
	
	/**
	 * A null request is rejected first, then a null or whitespace-only merchantId, then
	 * cashierTemplate. The first failure throws, and nothing is returned on success.
	 */
	private void validateArg(QueryCashierPayMethodReqBo bo) {
		if(bo==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付方式列表入参bo对象不能为空");
		}else if(bo.getMerchantId()==null||bo.getMerchantId().trim().isEmpty()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付方式列表入参bo对象属性MerchantId不能为空");
		}else if(bo.getCashierTemplate()==null||bo.getCashierTemplate().trim().isEmpty()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付方式列表入参bo对象属性CashierTemplate不能为空");
		}
	}

}
