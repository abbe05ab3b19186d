/*
 * Exposes a REST endpoint that places a cashier order from plain, unsigned fields. The request is
 * checked by checkParams, and a failed check returns rspCode 失败 with the error text without
 * placing any order. On success, the request's properties are copied by name into the combination
 * service's request, the service is called, and its response properties are copied by name into
 * the reply. No signature check, system lookup or field stamping happens here, so busiId,
 * orderType and the other order fields come straight from the caller.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.CashierUrlUnencryptedService;
import com.zenronix.payment.pay.ability.bo.CashierUrlUnencryptedReqBo;
import com.zenronix.payment.pay.ability.bo.CashierUrlUnencryptedRspBo;
import com.zenronix.payment.pay.busi.bo.GoodsDetail;
import com.zenronix.payment.pay.comb.CashierPayUrlCombService;
import com.zenronix.payment.pay.comb.bo.CombCashierPayUrlReqBo;
import com.zenronix.payment.pay.comb.bo.CombCashierPayUrlRspBo;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 未加密的支付下单
 *
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.CashierUrlUnencryptedService")
public class CashierUrlUnencryptedServiceImpl implements CashierUrlUnencryptedService {
	private final static Logger LOG = LoggerFactory.getLogger(CashierUrlUnencryptedServiceImpl.class);
	
	@Autowired
	private CashierPayUrlCombService cashierPayUrlCombService;
	
	@Override
	@PostMapping("cashierPay")
	public CashierUrlUnencryptedRspBo cashierPay(@RequestBody CashierUrlUnencryptedReqBo cashierUrlUnencryptedReqBo) {
		LOG.info("下单返回URL 入参为:"+JSONObject.toJSONString(cashierUrlUnencryptedReqBo));
		CashierUrlUnencryptedRspBo rspBo = new CashierUrlUnencryptedRspBo() ;
		// 校验入参数
		String errMsg = checkParams(cashierUrlUnencryptedReqBo);
		if(!"TRUE".equals(errMsg)){
			LOG.info("下单返回URL校验不通过："+errMsg);
			rspBo.setRspCode("失败");
			rspBo.setRspName(errMsg);
			return rspBo;
		}
		
		CombCashierPayUrlReqBo combCashierPayUrlReqBo = new CombCashierPayUrlReqBo();
		// Spring's BeanUtils copies only properties whose names and types match in both beans.
		// Order fields named differently in the request stay unset.
		BeanUtils.copyProperties(cashierUrlUnencryptedReqBo,combCashierPayUrlReqBo);
		
		// There is no try block here, so an exception from the combination service propagates to
		// the caller.
		CombCashierPayUrlRspBo combCashierPayUrlRspBo = cashierPayUrlCombService.pmcCashierPayUrlComb(combCashierPayUrlReqBo);
		BeanUtils.copyProperties(combCashierPayUrlRspBo,rspBo);
		return rspBo;
	}
	
	/**
	 * 校验接口参数
	 */
	private String checkParams(CashierUrlUnencryptedReqBo cashierUrlUnencryptedReqBo){
		// Most checks continue and overwrite errMsg, so the last failing one wins. A null request,
		// a missing notifyUrl, a missing totalFee and any goods error return immediately.
		String errMsg = "TRUE";
		if(cashierUrlUnencryptedReqBo == null){
			errMsg ="入参不能为空";
			return errMsg;
		}
		if(StringUtils.isEmpty(cashierUrlUnencryptedReqBo.getBusiId())){
			errMsg ="入参【busiId】 不能为空";
		}
		if(StringUtils.isEmpty(cashierUrlUnencryptedReqBo.getCreateOperId())){
			errMsg ="入参【createOperId】 不能为空";
		}
		if(StringUtils.isEmpty(cashierUrlUnencryptedReqBo.getDetailName())){
			errMsg ="入参【detailName】 不能为空";
		}
		if(StringUtils.isEmpty(cashierUrlUnencryptedReqBo.getNotifyUrl())){
			errMsg ="入参【notifyUrl】 不能为空";
			// Returning here lets the notifyUrl prefix test below call startsWith without a null
			// check.
			return errMsg;
		}
		// Only orderType 01 is accepted.
		if(StringUtils.isEmpty(cashierUrlUnencryptedReqBo.getOrderType()) || !"01".equals(cashierUrlUnencryptedReqBo.getOrderType())){
			errMsg ="入参【orderType】 不正确";
		}
		if(StringUtils.isEmpty(cashierUrlUnencryptedReqBo.getOutOrderId())){
			errMsg ="入参【outOrderId】 不能为空";
		}
		if(cashierUrlUnencryptedReqBo.getOutOrderId() != null 
				&& cashierUrlUnencryptedReqBo.getOutOrderId().length() > 32 ){
			errMsg ="入参【outOrderId】 长度超长啦";
		}
		
		if(cashierUrlUnencryptedReqBo.getRedirectUrl() == null || !cashierUrlUnencryptedReqBo.getRedirectUrl().startsWith("http://") &&
				!cashierUrlUnencryptedReqBo.getRedirectUrl().startsWith("https://") ){
			errMsg ="redirect_url 回调地址不合法";
		}
		
		// Besides http and https addresses, the exact value MQ is also accepted.
		if(!(cashierUrlUnencryptedReqBo.getNotifyUrl().startsWith("http://") 
				|| cashierUrlUnencryptedReqBo.getNotifyUrl().startsWith("https://")
				|| cashierUrlUnencryptedReqBo.getNotifyUrl().equals("MQ"))){
			errMsg ="notify_url 回调地址不合法";
		}
		
		if(StringUtils.isEmpty(cashierUrlUnencryptedReqBo.getTotalFee())){
			errMsg ="入参【totalFee】 不能为空";
			return errMsg;
		}else{
			try{
				// totalFee must parse as an int: 100 passes, but 1.5 or a value above
				// Integer.MAX_VALUE throws and is reported as invalid. The BigDecimal test then
				// rejects 0 and negative values.
				Integer.valueOf(cashierUrlUnencryptedReqBo.getTotalFee() ).intValue();
				if(new BigDecimal(cashierUrlUnencryptedReqBo.getTotalFee()).compareTo(new BigDecimal("0"))<=0){
					errMsg = "入参【totalFee】 金额必须大于0";
				}
			}catch(Exception e){
				LOG.info("请传入有效【totalFee】 数据："+e.getMessage());
				errMsg = "请传入有效【totalFee】 数据";
			}
		}
		// Accepts only an exact reqWay of 1 through 6, the same rule as in the encrypted endpoint.
		if(StringUtils.isEmpty(cashierUrlUnencryptedReqBo.getReqWay())   // 请求来源须为 1-6
				|| !"2".equals(cashierUrlUnencryptedReqBo.getReqWay()) && !"3".equals(cashierUrlUnencryptedReqBo.getReqWay()) 
				&& !"4".equals(cashierUrlUnencryptedReqBo.getReqWay()) && !"6".equals(cashierUrlUnencryptedReqBo.getReqWay()) &&  !"1".equals(cashierUrlUnencryptedReqBo.getReqWay()) 
				&& !"5".equals(cashierUrlUnencryptedReqBo.getReqWay()) ){
			errMsg = "请传入有效的【reqWay】数据";
		}
		
		// Goods are checked only when the list is non-empty. Checking stops at the first item with
		// a missing id, name or price, a missing or 0 count, or a price that does not parse or is
		// not positive.
		if(cashierUrlUnencryptedReqBo.getGoodsDetail() != null
				&& cashierUrlUnencryptedReqBo.getGoodsDetail().size() > 0){
			for(GoodsDetail goods : cashierUrlUnencryptedReqBo.getGoodsDetail()){
				if(StringUtils.isEmpty(goods.getGoodsId())){
					errMsg = "【goodsId 】 商品ID为必传字段";
					return errMsg;
				}
				if(StringUtils.isEmpty(goods.getGoodsNum()) || "0".equals(goods.getGoodsNum())){
					errMsg = "【goodsNum 】 商品数量不能为空";
					return errMsg;
				}
				if(!StringUtils.isEmpty(goods.getGoodsNum())){
					try{
						// A goodsNum that is not an int only sets errMsg and checking continues,
						// so a later error on this or another item can replace the message.
						Integer.valueOf(goods.getGoodsNum()).intValue();
					}catch(Exception e){
						errMsg = "请确认 【goodsNum】 商品数量";
					}
				}
				
				if(StringUtils.isEmpty(goods.getGoodsName())){
					errMsg = "【goodsName 】商品名称不能为空";
					return errMsg;
				}
				if(StringUtils.isEmpty(goods.getGoodsPrice()) || "0".equals(goods.getGoodsNum())){
					errMsg = "【goodsPrice 】 商品价格不能为空";
					return errMsg;
				}
				if(!StringUtils.isEmpty(goods.getGoodsPrice())){
					try{
						// Example: a price of 0 or -2 returns the price message, while 9.90
						// passes.
						BigDecimal price =  new BigDecimal(goods.getGoodsPrice());
						if( price.compareTo(new BigDecimal(0)) <= 0){
							errMsg = "【goodsPrice 】 请确认商品价格";
							return errMsg;
						}
					}catch(Exception e){
						errMsg = "【goodsPrice 】 请确认商品价格";
						return errMsg;
					}
					
				}
				
			}
		}
		
		
		// Reaching this point with TRUE means every check passed, and any other text is the last
		// error recorded.
		return errMsg ;
	}
}
