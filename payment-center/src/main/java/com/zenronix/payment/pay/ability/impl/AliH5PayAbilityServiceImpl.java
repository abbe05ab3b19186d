/*
 * Exposes a POST endpoint that starts an Alipay mobile-website payment for an existing order. The
 * request is validated first. The order is then loaded by its numeric id and must have a merchant
 * id. Orders whose status is already paid, refunded, or refunded with a failed refund get an early
 * 2140xx response. Otherwise the merchant's payment parameters for pay method "23" are built into
 * a map and sent to the busi service, along with the amount and a configured return URL. The busi
 * response is then copied onto the ability response.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.AliH5PayAbilityService;
import com.zenronix.payment.pay.ability.bo.AliH5PayAbilityReqBO;
import com.zenronix.payment.pay.ability.bo.AliH5PayAbilityRspBO;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.AliH5PayBusiService;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.bo.AliH5PayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.AliH5PayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 服务能力：支付宝手机网站支付
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.AliH5PayAbilityService")
public class AliH5PayAbilityServiceImpl implements AliH5PayAbilityService {
	
	/**
	 * Supplies the return URL that aliH5Pay passes to the busi layer.
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private PayOrderBusiService payOrderBusiService;
	//根据请求获取请求参数service
	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
	//接口服务busi层
	@Autowired
	private AliH5PayBusiService aliH5PayBusiService;
	
	@PostMapping("aliH5Pay")
	public AliH5PayAbilityRspBO aliH5Pay(@RequestBody AliH5PayAbilityReqBO req) {
		AliH5PayAbilityRspBO rsp = new AliH5PayAbilityRspBO();
		//检查请求入参是否合法
		checkInputParas(req);
		//根据订单id查询订单信息
	    PayOrderRspBo orderInfo = payOrderBusiService.selectOrderByOrderId(Long.valueOf(req.getOrderId()));
	    // Long.valueOf cannot throw here because checkInputParas has already parsed orderId. Any
	    // rspCode other than "0000" is reported as order not found.
	    if (! "0000".equals(orderInfo.getRspCode())) {
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "支付宝手机网站支付根据订单id【ORDER_ID=" + req.getOrderId() + "】查询不到订单信息！");
		}
	    if (StringUtils.isEmpty(orderInfo.getMerchantId())) {
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "支付宝手机网站支付根据订单id【ORDER_ID=" + req.getOrderId() + "】查询到订单信息中无商户号！");
		}
	    //支付后页面直接跳转地址
	    rsp.setRedirectUrl(orderInfo.getRedirectUrl());
	    //支付后页面展示的商品名称
	    rsp.setDetailName(orderInfo.getDetailName());
	    //支付完成状态
	    if ("A10".equals(orderInfo.getOrderStatus())) {
		    // The redirect URL and detail name are set before these status checks, so they also
		    // appear in the early-return responses.
		    rsp.setRspCode("214007");
		    rsp.setRspName("该订单【" + req.getOrderId() + "】已经支付过");
		    return rsp;
	    }
	    else if ("B10".equals(orderInfo.getOrderStatus())) {
		    rsp.setRspCode("214008");
		    rsp.setRspName("该订单【" + req.getOrderId() + "】已经退款，请不要再支付！");
		    return rsp;
	    }
	    else if ("B20".equals(orderInfo.getOrderStatus())) {
		    rsp.setRspCode("214009");
		    rsp.setRspName("该订单【" + req.getOrderId() + "】已经支付过，并尝试过退款但退款失败，请不要再支付！");
		    return rsp;
	    }
	    
	    //根据商户号获取支付所需的参数
	    String merchantId = String.valueOf(orderInfo.getMerchantId());
	    // getParamMap throws BusinessException when the lookup fails or returns no attributes, so
	    // the code below always has a map.
	    Map<String, Object > paramMap = getParamMap(merchantId, "23");
	    
	    AliH5PayBusiReqBO aliH5PayBusiReqBO = new AliH5PayBusiReqBO();
	    aliH5PayBusiReqBO.setOrderId(req.getOrderId());
	    aliH5PayBusiReqBO.setMerchantId(merchantId);
	    // This cannot fail because checkInputParas parsed totalFee the same way. For example,
	    // "12.50" becomes BigDecimal 12.50 and is passed on unchanged.
	    aliH5PayBusiReqBO.setTotalFee(new BigDecimal(req.getTotalFee()));
	    aliH5PayBusiReqBO.setParamMap(paramMap);
	    aliH5PayBusiReqBO.setReturnUrl(payPropertiesVo.getUnicodeAliH5PayReturnUrl());
	    try {
			AliH5PayBusiRspBO aliH5PayBusiRsp = aliH5PayBusiService.dealAliH5Pay(aliH5PayBusiReqBO);
			// A non-"0000" busi result is returned as code 214006 with the busi message rather
			// than thrown. The return is inside the try, so it does not reach the catch.
			if (! "0000".equals(aliH5PayBusiRsp.getRspCode())) {
				rsp.setRspCode("214006");
				rsp.setRspName(aliH5PayBusiRsp.getRspName());
				return rsp;
			}
			// copyProperties copies every matching readable property, nulls included, so any
			// same-named busi fields replace the redirect URL and detail name set above.
			BeanUtils.copyProperties(aliH5PayBusiRsp, rsp);
		} catch (Exception e) {
			// Any exception from the busi call or from the copy is rethrown as a BusinessException
			// that carries only the original message text.
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "支付宝手机网站支付调用微信公众号支付业务服务异常：" + e.getMessage());
		}
		return rsp;
	}
	
	//检查请求入参是否合法
	private void checkInputParas(AliH5PayAbilityReqBO req) {
		// Checks run in this order: null request, empty orderId, empty totalFee, then number
		// formats. The first failure throws, and every failure uses code RSP_CODE_PARA_NOT_NULL,
		// including format errors.
		if (req == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付宝手机网站支付入参不能为空！");
		}
		if (StringUtils.isEmpty(req.getOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付宝手机网站支付入参订单编号【orderId】不能为空！");
		}
		if (StringUtils.isEmpty(req.getTotalFee())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付宝手机网站支付入参支付金额【totalFee】不能为空！");
		}
		try {
			// The parsed value is discarded. This only rejects ids such as "12a", and aliH5Pay
			// parses the id again.
			Long.valueOf(req.getOrderId());
		} catch (NumberFormatException e) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付宝手机网站支付入参订单编号【orderId】格式不正确！");
		}
		try {
			// Only text that BigDecimal cannot parse fails here. Values such as "-5" or "1e2"
			// pass.
			new BigDecimal(req.getTotalFee());
		} catch (NumberFormatException e) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付宝手机网站支付入参支付金额【totalFee】格式不正确！");
		}
	}
	
	//根据请求获取请求参数
	private Map<String, Object> getParamMap(String merchant_id, String payMethod) {
		// Builds a map from attribute code to attribute value for this merchant and pay method.
		QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
		paraReq.setMerchantId(merchant_id);
		paraReq.setPayMethod(payMethod);
		QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
		if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "支付宝手机网站支付根据商户号【" + merchant_id + "】查询支付参数配置失败！");
		}
		if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "支付宝手机网站支付根据商户号【" + merchant_id + "】查询无支付参数配置！");
		}
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
			// If an attrCode appears twice, the later entry in the list wins. Null codes or values
			// are stored as they are.
			paramMap.put(para.getAttrCode(), para.getAttrValue());
		}
		
		return paramMap;
	}

}
