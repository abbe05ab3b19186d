/*
 * Handles a POST request for a WeChat mini-program or official-account payment. It checks the
 * request, creates a payment order and registers that order's sharded-database link, then places a
 * unified order through the JSAPI payment service. Control runs wspPay, then checkReqData, then
 * createOrder, then payUnifiedOrder, which calls queryPayPara. The request way "4" or "5" picks
 * pay method "14" or "15" for both the parameter lookup and the payment call. A failure at any
 * step reaches the caller as a BusinessException from wspPay, but a non-"0000" code from the
 * payment service is returned as a response instead.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.CreateFkMqBusiService;
import com.zenronix.payment.pay.busi.CreatePayOrderService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.WXJsapiPayBusiService;
import com.zenronix.payment.pay.busi.bo.CreateFkMqReqBo;
import com.zenronix.payment.pay.busi.bo.CreateFkMqRspBo;
import com.zenronix.payment.pay.busi.bo.CreatePayOrderReqBo;
import com.zenronix.payment.pay.busi.bo.CreatePayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.WXJsapiPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXJsapiPayBusiRspBO;
import com.zenronix.payment.pay.comb.WspPayCombService;
import com.zenronix.payment.pay.comb.bo.WspPayComReqBO;
import com.zenronix.payment.pay.comb.bo.WspPayComRspBO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信小程序下单组合服务
 *
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.WspPayCombService")
public class WspPayCombServiceImpl implements WspPayCombService {

	private final Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * Computed once when the bean is built, so a later change to the log level does not affect the
	 * entry log or debugLog, while the exit log at the end of wspPay checks the logger each time.
	 */
	private final boolean isDebug = logger.isDebugEnabled();

	private static final String SERVICE_NAME = "微信小程序下单组合服务";

	@Autowired
	private CreatePayOrderService createPayOrderService;
	@Autowired
	private WXJsapiPayBusiService wxJsapiPayBusiService;
	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
	@Autowired
	private CreateFkMqBusiService createFkMqBusiService;

	/**
	 * 微信小程序下单组合服务
	 */
	@Override
	@PostMapping("wspPay")
	public WspPayComRspBO wspPay(@RequestBody WspPayComReqBO wspPayReqBO) {

		if (isDebug) {
			logger.debug(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(wspPayReqBO));
		}

		// Stays null only when an exception is thrown, and that exception is rethrown, so a normal
		// return always carries a response object.
		WspPayComRspBO wspPayRspBO = null;
		try {
			// 字段合法性判断
			checkReqData(wspPayReqBO);

			// 创建订单
			String orderId = createOrder(wspPayReqBO);

			// The order id must parse as a long: for example "12345" passes, while "abc" or null
			// throws and becomes a BusinessException.
			try {
				Long.parseLong(orderId);
			} catch (Exception e) {
				logger.error(SERVICE_NAME + " -> ");
				throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "小程序组合服务 -> 创建订单异常：返回订单id错误(" + orderId + ")");
			}

			// 支付统一下单
			wspPayRspBO = payUnifiedOrder(wspPayReqBO, orderId);

			if (logger.isDebugEnabled()) {
				logger.debug(SERVICE_NAME + " -> 出参：" + JSON.toJSONString(wspPayRspBO));
			}
		} catch (Exception e) {
			// Every exception is rewrapped here, including BusinessExceptions from the steps
			// above. Their own codes are replaced by "RSP_CODE_PARA_NOT_NULL" and only their
			// message text is kept.
			logger.error(SERVICE_NAME + " -> 异常：" + e.getMessage());
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信小程序或微信公众号支付下单异常：" + e.getMessage());
		}

		return wspPayRspBO;
	}

	/**
	 * 统一下单（微信下单）
	 */
	private WspPayComRspBO payUnifiedOrder(WspPayComReqBO reqBO, String orderId) throws Exception {

		WspPayComRspBO wspPayRspBO = new WspPayComRspBO();

		// Throws before any payment call if the merchant has no usable configuration for the
		// request way.
		Map<String, Object> payParaMap = queryPayPara(reqBO.getMerchantId(),reqBO.getReqWay());
        //获取小程序appId
        String appId = payParaMap.get("applets_appid")+"";

		// 调用微信支付
		WXJsapiPayBusiReqBO wxJsapiPayBusiReqBO = new WXJsapiPayBusiReqBO();
		wxJsapiPayBusiReqBO.setOrderId(orderId);
		wxJsapiPayBusiReqBO.setMerchantId(reqBO.getMerchantId());
		// The fee is turned into a BigDecimal here, and a value it cannot be built from throws,
		// which wspPay then rewraps.
		wxJsapiPayBusiReqBO.setTotalFee(new BigDecimal(reqBO.getTotalFee()));
		wxJsapiPayBusiReqBO.setOpenid(reqBO.getOpenId());
		wxJsapiPayBusiReqBO.setParamMap(payParaMap);

        // Uses the same mapping as queryPayPara ("4" to "14", "5" to "15"). Other values cannot
        // reach this point because checkReqData has already rejected them.
        if ("4".equals(reqBO.getReqWay())) {
            wxJsapiPayBusiReqBO.setPayMethod("14");
        } else if("5".equals(reqBO.getReqWay())){
            wxJsapiPayBusiReqBO.setPayMethod("15");
        }

		WXJsapiPayBusiRspBO wxJsapiPayBusiRspBO = wxJsapiPayBusiService.dealWxJsapiPay(wxJsapiPayBusiReqBO);
		wspPayRspBO.setRspCode(wxJsapiPayBusiRspBO.getRspCode());
		wspPayRspBO.setRspName(wxJsapiPayBusiRspBO.getRspName());

		// On failure only the code and name are filled, so the caller gets no signing fields.
		if (!"0000".equals(wxJsapiPayBusiRspBO.getRspCode())) {
			return wspPayRspBO;
		}

        // These six values come from the payment service's response and are passed through
        // unchanged as the client-side payment parameters.
        wspPayRspBO.setAppId(wxJsapiPayBusiRspBO.getAppId());
		wspPayRspBO.setTimeStamp(wxJsapiPayBusiRspBO.getTimeStamp());
		wspPayRspBO.setNonceStr(wxJsapiPayBusiRspBO.getNonceStr());
        wspPayRspBO.setPackageBody(wxJsapiPayBusiRspBO.getPackage_());
		wspPayRspBO.setSignType(wxJsapiPayBusiRspBO.getSignType());
		wspPayRspBO.setPaySign(wxJsapiPayBusiRspBO.getPaySign());

		// 补充出参字段
         wspPayRspBO.setBusiId(reqBO.getBusiId());
         // The business id, outer order id, merchant, remark and the three order attributes are
         // copied unchanged from the request.
         wspPayRspBO.setOutOrderId(reqBO.getOutOrderId());
         wspPayRspBO.setMerchantId(reqBO.getMerchantId());
         wspPayRspBO.setRemark(reqBO.getRemark());
         wspPayRspBO.setOrderAttrValue1(reqBO.getOrderAttrValue1());
         wspPayRspBO.setOrderAttrValue2(reqBO.getOrderAttrValue2());
         wspPayRspBO.setOrderAttrValue3(reqBO.getOrderAttrValue3());

		return wspPayRspBO;
	}

    /**
     * 查询配置（微信支付参数）
     */
    private Map<String, Object> queryPayPara(String merchantId, String reqWay) {

        String payMethod = null;
        if("4".equals(reqWay)){
            payMethod = "14";
        }

        if("5".equals(reqWay)){
            payMethod = "15";
        }

        if(null == payMethod){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","不支持的【"+reqWay+"】请求方式");
        }

        QueryCashierInfoPayParaAttrReqBo paraReqBO = new QueryCashierInfoPayParaAttrReqBo();
        paraReqBO.setMerchantId(merchantId);
        paraReqBO.setPayMethod(payMethod);
        QueryCashierInfoPayParaAttrRspBo paraRspBO = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReqBO);

        // There are three outcomes: a null or non-"0000" response means the query failed, a "0000"
        // response with a null or empty list means nothing is configured, and anything else goes
        // on to build the map.
        if (paraRspBO != null && "0000".equals(paraRspBO.getRspCode())) {
            if (paraRspBO.getInfoPayParaAttrList() == null || paraRspBO.getInfoPayParaAttrList().size() < 1) {
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【"+merchantId+"】查询无支付参数配置！");
            }
        } else {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【"+merchantId+"】查询支付参数配置失败！");
        }

        // The capacity of 4 is only a starting size, and the map grows as needed.
        Map<String, Object> paramMap = new HashMap<String, Object>(4);
        for(PayParaInfoAttrBo para : paraRspBO.getInfoPayParaAttrList()){
            // Entries with an empty code or value are skipped. If a code appears twice, the later
            // value overwrites the earlier one.
            if(!StringUtils.isEmpty(para.getAttrCode()) && !StringUtils.isEmpty(para.getAttrValue()))
                paramMap.put(para.getAttrCode(),para.getAttrValue());
        }
        return paramMap;
    }

	/**
	 * 创建订单
	 */
	private String createOrder(WspPayComReqBO reqBO) {

		CreatePayOrderReqBo createPorderReqBo = new CreatePayOrderReqBo();
		Map<String,Object> contentMap = new HashMap<String,Object>(16);

        // The map created above is replaced. The whole request is serialized to JSON and parsed
        // back, giving a map of its properties, and then orderType "01" is added, overwriting any
        // key of the same name.
        contentMap = JSONObject.parseObject(JSON.toJSONString(reqBO),Map.class);
		contentMap.put("orderType", "01");

		createPorderReqBo.setBusiId(reqBO.getBusiId());
		createPorderReqBo.setBusiCode(reqBO.getBusiCode());
		createPorderReqBo.setIp(reqBO.getIp());
		createPorderReqBo.setContentMap(contentMap);

		CreatePayOrderRspBo rspBO = createPayOrderService.createPorder(createPorderReqBo);
		// A non-"0000" code stops the flow before any sharding link is created.
		if (!"0000".equals(rspBO.getRspCode())) {
			debugLog("创建订单失败！", rspBO.getRspName());
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "小程序组合服务 -> 创建订单异常："+rspBO.getRspName());
		}

		// 往分库关联表插入记录
		CreateFkMqReqBo createFkMqReqBo = new CreateFkMqReqBo();
		// The busi id and order id from the create response must be numeric strings, or parseLong
		// throws NumberFormatException, which wspPay rewraps.
		createFkMqReqBo.setBusiId(Long.parseLong(rspBO.getBusiId()));
		createFkMqReqBo.setOrderId(Long.parseLong(rspBO.getOrderId()));
		createFkMqReqBo.setOutOrderId(rspBO.getOutOrderId());
		CreateFkMqRspBo createFkMqRspBo = createFkMqBusiService.createFk(createFkMqReqBo);
		// On success this only logs, and on failure it throws with the link service's code. The
		// order has already been created by this point.
		if ("0000".equals(createFkMqRspBo.getRspCode())) {
			debugLog("分库建关联 进入MQ队列：{}", createFkMqRspBo);
		} else {
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "小程序组合服务 -> 分库建关联异常：" + createFkMqRspBo.getRspCode());
		}

		return rspBO.getOrderId();
	}

	/**
	 * 字段合法性判断
	 */
	private void checkReqData(WspPayComReqBO wspPayReqBO) {

		if (null == wspPayReqBO) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "请求参数不能为空");
		}
        // A null reqWay matches neither value, so it is rejected too, and the message shows
        // "null".
        if (!"4".equals(wspPayReqBO.getReqWay()) && !"5".equals(wspPayReqBO.getReqWay())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","不支持的【"+wspPayReqBO.getReqWay()+"】请求方式");
        }


	}

	/**
	 * debug日志输出
	 */
	private void debugLog(String message, Object arg) {
		// Uses the cached flag, and the SLF4J message may hold a {} placeholder that arg fills.
		if (isDebug) {
			logger.debug(message, arg);
		}
	}




}
