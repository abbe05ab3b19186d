/*
 * Exposes a REST endpoint that takes a business code and a signed content string and places a
 * cashier order from them. The code is first resolved to an internal business system, and that
 * system's key is used to verify the content. The verified content is mapped into an order
 * request, checked by checkParams, stamped with order type 01 and the internal business id and
 * code, and sent to the combination service. The order result, minus its status fields, is signed
 * or encrypted again with the same system's key and returned as content. Most failures come back
 * in rspCode and rspName; missing input and errors in the system lookup are thrown instead.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.CashierUrlEncryptService;
import com.zenronix.payment.pay.ability.bo.CashierUrlEncrypReqBo;
import com.zenronix.payment.pay.ability.bo.CashierUrlEncrypRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.DataValidationService;
import com.zenronix.payment.pay.busi.QueryInfoBusiSystemService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.busi.bo.DataValidationReqBO;
import com.zenronix.payment.pay.busi.bo.DataValidationRspBO;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemRspBo;
import com.zenronix.payment.pay.comb.CashierPayUrlCombService;
import com.zenronix.payment.pay.comb.bo.CombCashierPayUrlReqBo;
import com.zenronix.payment.pay.comb.bo.CombCashierPayUrlRspBo;
import com.zenronix.payment.pay.common.util.MapUtils;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* @功能说明:  加密下单接口 实现
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.CashierUrlEncryptService")
public class CashierUrlEncryptServiceImpl implements CashierUrlEncryptService{

	private static final Logger log = LoggerFactory.getLogger(CashierUrlEncryptServiceImpl.class);
	
	/**
	 * Each cashierPay call uses these injected collaborators in a fixed order: system lookup,
	 * signature validation, ordering, then response encryption.
	 */
	@Autowired
	private DataValidationService dataValidationService;
	
	@Autowired
	private DataEncryptionService dataEncryptionService;
	
	@Autowired
	private QueryInfoBusiSystemService queryInfoBusiSystemService;
	
	@Autowired
	private CashierPayUrlCombService cashierPayUrlCombService;
	
	/**
	* @功能说明: 加密下单接口 实现
	* @return CashierUrlEncrypRspBo
	 */
	@PostMapping("cashierPay")
	@Override
	public CashierUrlEncrypRspBo cashierPay(@RequestBody CashierUrlEncrypReqBo cashierUrlEncrypReqBo) {
		// Missing input is thrown as a BusinessException with code RSP_CODE_PARA_NOT_NULL rather
		// than returned in a response object, and the same applies to an empty content or busiId
		// below.
		if(cashierUrlEncrypReqBo == null){
			log.info("下单入参不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "下单入参不能为空");
		}
		log.info("收银台入参为： "+cashierUrlEncrypReqBo.toString());
		// 校验 content、busiId
		if(StringUtils.isEmpty(cashierUrlEncrypReqBo.getContent())){
			log.info("下单入参【content】不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "下单入参【content】不能为空");
		}
		if(StringUtils.isEmpty(cashierUrlEncrypReqBo.getBusiId())){
			log.info("下单入参【busiId】不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "下单入参【busiId】不能为空");
		}
		String busiId =cashierUrlEncrypReqBo.getBusiId();
		String content =cashierUrlEncrypReqBo.getContent();
		
		CashierUrlEncrypRspBo cashierUrlEncrypRspBo = new CashierUrlEncrypRspBo();
		// 通过busi_id 系统查询系统编码
		QueryInfoBusiSystemReqBo bo = new QueryInfoBusiSystemReqBo();
		bo.setBusiCode(busiId);
		// This lookup sits outside the try block, so any exception it raises propagates to the
		// caller. The same holds if the list is empty when get(0) is read below.
		QueryInfoBusiSystemRspBo queryInfoBusiSystemRspBo = queryInfoBusiSystemService.queryInfoBusiSystem(bo);
		
		// A lookup code of 8888 means no system matched this busiId. This branch sets rspCode to
		// the text 失败, while the later failures use 8888.
		if("8888".equals( queryInfoBusiSystemRspBo.getRspCode())){
			log.info("清算订单中心下单异常：未查询到系统编码："+busiId);
			cashierUrlEncrypRspBo.setRspCode("失败");
			cashierUrlEncrypRspBo.setRspName("业务【busi_id="+busiId+"】不存在");
			return cashierUrlEncrypRspBo;
		}
		// Only the first matched system is used, here and again for the signature key, the order
		// fields and the response encryption.
		log.info("业务编码为："+busiId+"；内部系统为："+queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());
		
		// 校验签名
		DataValidationReqBO  req = new DataValidationReqBO();
		req.setBusiId(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());
		req.setContent(content);
		try {
			
			DataValidationRspBO dataValidationRspBO = dataValidationService.validation(req);
			// Any validation code other than 0000 is passed straight through to the caller with
			// its own name.
			if(!"0000".equals(dataValidationRspBO.getRspCode())){
				log.info(dataValidationRspBO.getRspName());
				cashierUrlEncrypRspBo.setRspCode(dataValidationRspBO.getRspCode());
				cashierUrlEncrypRspBo.setRspName(dataValidationRspBO.getRspName());
				return cashierUrlEncrypRspBo;
			}
			
			// isSign is read only after a 0000 code, so content that parses but carries a wrong
			// signature reaches the else branch and returns 8888.
			if(dataValidationRspBO.isSign()){
				// 组装入参 
				CombCashierPayUrlReqBo combCashierPayUrlReqBo = (CombCashierPayUrlReqBo) MapUtils.mapToObject(
										dataValidationRspBO.getContentMap(), CombCashierPayUrlReqBo.class);
				
				// checkParams returns the literal TRUE when every check passes, and otherwise the
				// text of an error.
				String validate  = this.checkParams(combCashierPayUrlReqBo);
				if(!"TRUE".equals(validate)){  
					log.info(" 加密下单接口异常： 存在数据校验不通不过 - "+validate );
					cashierUrlEncrypRspBo.setRspCode("8888");
					cashierUrlEncrypRspBo.setRspName(validate);
					return cashierUrlEncrypRspBo;
				}
				
				// 设置 为 订单下单  01  
				combCashierPayUrlReqBo.setOrderType("01");
				
				// 设置业务系统ID
				combCashierPayUrlReqBo.setBusiId(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());
				
				// 设置清算业务ID
				combCashierPayUrlReqBo.setBusiCode(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiCode());
				
				combCashierPayUrlReqBo.setIp(cashierUrlEncrypReqBo.getIp());
				// 设置用户客户端IP
				combCashierPayUrlReqBo.setIp(combCashierPayUrlReqBo.getOrderAttrValue1());
				
				// 组合服务收银台下单
				CombCashierPayUrlRspBo combCashierPayUrlRspBo = cashierPayUrlCombService.pmcCashierPayUrlComb(combCashierPayUrlReqBo );
				// A non-0000 order result is passed through unchanged, and nothing is encrypted in
				// that case.
				if(!"0000".equals(combCashierPayUrlRspBo.getRspCode())){
					cashierUrlEncrypRspBo.setRspCode(combCashierPayUrlRspBo.getRspCode());
					cashierUrlEncrypRspBo.setRspName(combCashierPayUrlRspBo.getRspName());
					return cashierUrlEncrypRspBo;
				}
				// 创建订单成功，解析返回数据
				JSONObject obj=(JSONObject)JSONObject.toJSON(combCashierPayUrlRspBo); 
				// The status fields are dropped so the encrypted content carries only order data;
				// the status is sent in the outer response.
				obj.remove("rspCode");
				obj.remove("rspName");

				// 数据加签返回接口
				DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
				// 业务系统KEY
				dataEncryptionReqBo.setBusiId(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());
				dataEncryptionReqBo.setContent(obj.toString());
				
				// The response is protected with the internal system's key, the same one used to
				// verify the request.
				DataEncryptionRspBo encryData = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
				if(!"0000".equals(encryData.getRspCode())){
					cashierUrlEncrypRspBo.setRspCode("8888");
					cashierUrlEncrypRspBo.setRspName(encryData.getRspName());
					return cashierUrlEncrypRspBo;
				}
				
				cashierUrlEncrypRspBo.setRspCode("0000");
				cashierUrlEncrypRspBo.setRspName("成功");
				// The reply echoes the caller's own busiId, not the internal id used for keys.
				cashierUrlEncrypRspBo.setBusiId(busiId);
				cashierUrlEncrypRspBo.setContent(encryData.getEncrypData());
				return cashierUrlEncrypRspBo;
			}else{
				log.info("订单校验不通过");
				cashierUrlEncrypRspBo.setRspCode("8888");
				cashierUrlEncrypRspBo.setRspName("订单签名校验失败， 请确定签名密钥是否正确！");
				return cashierUrlEncrypRspBo;
			}
		} catch (Exception e) {
			// Any exception raised during validation, mapping, ordering or encryption becomes
			// rspCode 8888, with the exception message appended to the name.
			log.error("创建订单失败： "+e.getMessage(),e);
			cashierUrlEncrypRspBo.setRspCode("8888");
			cashierUrlEncrypRspBo.setRspName("创建订单失败："+e.getMessage());
			return cashierUrlEncrypRspBo;
		}
	}

	/**
	* @功能说明: 校验入参参数
	* @return String
	 */
	public String checkParams(CombCashierPayUrlReqBo combCashierPayUrlReqBo){
		// Every check runs and each failure overwrites errMsg. The result is TRUE only if all
		// checks pass; otherwise it is the message of the last check that failed.
		String errMsg = "TRUE";
		if(StringUtils.isEmpty(combCashierPayUrlReqBo.getCreateOperId())){
			errMsg ="入参【createOperId】 不能为空";
		}
		if(StringUtils.isEmpty(combCashierPayUrlReqBo.getDetailName())){
			errMsg ="入参【detailName】 不能为空";
		}
		if(StringUtils.isEmpty(combCashierPayUrlReqBo.getNotifyUrl())){
			errMsg ="入参【notifyUrl】 不能为空";
		}
		if(StringUtils.isEmpty(combCashierPayUrlReqBo.getOutOrderId())){
			errMsg ="入参【outOrderId】 不能为空";
		}
		// For example, a 33-character outOrderId fails here. An empty one passes this test but has
		// already set the empty-field message above.
		if(combCashierPayUrlReqBo.getOutOrderId() != null 
				&& combCashierPayUrlReqBo.getOutOrderId().length() > 32 ){
			errMsg ="入参【outOrderId】 长度超长啦";
		}
		if(StringUtils.isEmpty(combCashierPayUrlReqBo.getTotalFee())){
			errMsg ="入参【totalFee】 不能为空";
		}
		try{
			// An empty or null totalFee makes the BigDecimal constructor throw, so the catch
			// replaces the empty-field message with 请传入有效. Values of 0 or -1 give 金额必须大于0, while
			// 0.01 passes.
			if(new BigDecimal(combCashierPayUrlReqBo.getTotalFee()).compareTo(new BigDecimal("0"))<=0){
				errMsg = "入参【totalFee】 金额必须大于0";
			}
		}catch(Exception e){
			log.error("数据转换异常："+e.getMessage());
			errMsg = "请传入有效【totalFee】 数据";
		}
		// Because && binds tighter than ||, this fails on an empty reqWay or on any value other
		// than the exact strings 1 through 6, so 7 or 01 is rejected.
		if(StringUtils.isEmpty(combCashierPayUrlReqBo.getReqWay())   // 请求来源须为 1-6
				|| !"2".equals(combCashierPayUrlReqBo.getReqWay()) && !"3".equals(combCashierPayUrlReqBo.getReqWay()) 
				&& !"4".equals(combCashierPayUrlReqBo.getReqWay()) && !"6".equals(combCashierPayUrlReqBo.getReqWay()) &&  !"1".equals(combCashierPayUrlReqBo.getReqWay()) 
				&& !"5".equals(combCashierPayUrlReqBo.getReqWay()) ){
			errMsg = "请传入有效的【reqWay】数据";
		}
		return errMsg ;
	}
}
