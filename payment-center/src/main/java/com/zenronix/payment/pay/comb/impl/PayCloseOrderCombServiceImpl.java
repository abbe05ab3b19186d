/*
 * Closes an open payment through the channel that took it. dealCloseOrder checks the request,
 * finds the pay transaction by payOrderId, then the order by that transaction's orderId, then
 * loads the merchant's parameters for the transaction's pay method. Those parameters are flattened
 * into a map, and the pay method code picks the WX close, AliPay close or UnionPay reverse
 * service, whose response is copied into the reply. After the input check, failures come back as
 * code "8888" with a message instead of as exceptions.
 */
package com.zenronix.payment.pay.comb.impl;

import com.ohaotian.plugin.common.util.DateUtils;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.AliPayCloseBusiService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.UnionPayReverseBusiService;
import com.zenronix.payment.pay.busi.WXCloseOrderBusiService;
import com.zenronix.payment.pay.busi.bo.AliPayCloseBusiServiceReqBO;
import com.zenronix.payment.pay.busi.bo.AliPayCloseBusiServiceRspBO;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.UnionPayReverseBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionPayReverseBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXCloseOrderBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXCloseOrderBusiRspBO;
import com.zenronix.payment.pay.comb.PayCloseOrderCombService;
import com.zenronix.payment.pay.comb.bo.CloseOrderCombReqBO;
import com.zenronix.payment.pay.comb.bo.CloseOrderCombRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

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
 * @ClassName: PayCloseOrderCombServiceImpl
 * @Description: 支付关闭订单组合服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayCloseOrderCombService")
public class PayCloseOrderCombServiceImpl implements PayCloseOrderCombService {

	private static final Logger logger = LoggerFactory.getLogger(PayCloseOrderCombServiceImpl.class);

	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	@Autowired
	private WXCloseOrderBusiService wXCloseOrderBusiService;
	@Autowired
	private AliPayCloseBusiService aliPayCloseBusiService;
	@Autowired
	private UnionPayReverseBusiService unionPayReverseBusiService;


	/**
	 * Exposed as a POST endpoint under the service path, so the same method serves both in-process
	 * and HTTP callers.
	 */
	@Override
	@PostMapping("dealCloseOrder")
	public CloseOrderCombRspBO dealCloseOrder(@RequestBody CloseOrderCombReqBO req) {

		logger.info("进入关闭订单组合服务：" + req);

		CloseOrderCombRspBO rsp = new CloseOrderCombRspBO();

		//参数校验
		checkInputParas(req);

		// Everything from here on is wrapped so that lookup failures, thrown BusinessExceptions
		// and channel errors all become an "8888" reply rather than propagating.
		try{
			//查询支付请求信息
			PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
			orderPayTransAtomReq.setPayOrderId(req.getPayOrderId());
			PorderPayTransAtomRspBo orderPayTransAtomRsp = porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTransAtomReq);

			//支付请求信息为空的话，支付请求失败
			if (orderPayTransAtomRsp == null) {
				rsp.setRspCode("8888");
				rsp.setRspName("关闭订单组合服务根据【payOrderId=" + req.getPayOrderId() + "】查询不到支付请求信息！");
				return rsp;
			}

			// The orderId sent to the channel is taken from the stored transaction, not from the
			// request's orderId; String.valueOf turns a null id into the text "null".
			String orderId = String.valueOf(orderPayTransAtomRsp.getOrderId());

			//查询订单信息
			PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderPayTransAtomRsp.getOrderId());

			if (orderInfo == null) {
				rsp.setRspCode("8888");
				rsp.setRspName("关闭订单组合服务根据【orderId=" + orderId + "】查询不到订单信息！");
				return rsp;
			}

			// Merchant id comes from the order and pay method from the transaction; together they
			// select which parameter set is loaded.
			String merchant_id = String.valueOf(orderInfo.getMerchantId());
			String payMethod = String.valueOf(orderPayTransAtomRsp.getPayMethod());

			//支付参数
			QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
			paraReq.setMerchantId(merchant_id);
			paraReq.setPayMethod(payMethod);
			QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
			// A missing reply or any code other than "0000" counts as failure; the exception is
			// caught below and its message becomes the rspName.
			if (null == paraInfo || !"0000".equals(paraInfo.getRspCode())) {
				throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
						"关闭订单组合服务根据商户号【" + merchant_id + "】查询支付参数配置失败！");
			}
			// An empty parameter list is rejected here, so both map builders can assume at least
			// one entry.
			if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
				throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
						"关闭订单组合服务根据商户号【" + merchant_id + "】查询无支付参数配置！");
			}

			Map<String, Object> paramMap = getParamMap(paraInfo);
			// payMethod is compared as text, so a null method (which becomes "null") or any
			// unlisted code falls through to the unsupported branch.
			if ("11".equals(payMethod) || "12".equals(payMethod) || "13".equals(payMethod)) {

				// 微信
				WXCloseOrderBusiReqBO wXCloseOrderReq = new WXCloseOrderBusiReqBO();
				wXCloseOrderReq.setPayOrderId(req.getPayOrderId());
				wXCloseOrderReq.setOrderId(orderId);
				wXCloseOrderReq.setParamMap(paramMap);
				WXCloseOrderBusiRspBO wXCloseOrderRsp = wXCloseOrderBusiService.dealWXCloseOrder(wXCloseOrderReq);
				// Spring copies the channel response's matching properties onto rsp; a null
				// response makes copyProperties throw, which ends up as an "8888" reply.
				BeanUtils.copyProperties(wXCloseOrderRsp, rsp);

			} else if ("21".equals(payMethod) || "22".equals(payMethod) || "23".equals(payMethod) || "24".equals(payMethod)) {

				// 支付宝
				AliPayCloseBusiServiceReqBO aliPayCloseBusiServiceReq = new AliPayCloseBusiServiceReqBO();
				aliPayCloseBusiServiceReq.setPayOrderId(req.getPayOrderId());
				aliPayCloseBusiServiceReq.setParamMap(paramMap);
				AliPayCloseBusiServiceRspBO aliPayCloseBusiServiceRsp = aliPayCloseBusiService.dealAliPayClose(aliPayCloseBusiServiceReq);
				BeanUtils.copyProperties(aliPayCloseBusiServiceRsp, rsp);

			} else if ("110".equals(payMethod)) {

				UnionPayReverseBusiReqBO unionPayReverseBusiReqBO = new UnionPayReverseBusiReqBO();
				// This channel takes the String-typed map and also needs the original transaction
				// time and amount.
				unionPayReverseBusiReqBO.setParamMap(getPayParamMap(paraInfo));
				unionPayReverseBusiReqBO.setPayOrderId(req.getPayOrderId());

				// The transaction's creation time is formatted as 14 digits, year through seconds.
				String origTxnTime = DateUtils.dateToStr(orderPayTransAtomRsp.getCreateTime(), "yyyyMMddHHmmss");
				unionPayReverseBusiReqBO.setOrigTxnTime(origTxnTime);
				// 转换金额单位
				unionPayReverseBusiReqBO.setTxnAmt(String.valueOf(MoneyUtils.haoToFen(orderInfo.getTotalFee()).longValue()));

				// 银联
				UnionPayReverseBusiRspBO unionPayReverseBusiRspBO = unionPayReverseBusiService.dealUnionPayReverse(unionPayReverseBusiReqBO);
				// Whatever code and message the reverse service returns are passed back unchanged.
				BeanUtils.copyProperties(unionPayReverseBusiRspBO, rsp);

			} else {
				rsp.setRspCode("8888");
				rsp.setRspName("关闭订单组合服务不支持的支付方式【payMethod=" + payMethod + "】！");
			}

			return rsp;

		} catch(Exception e) {
			rsp.setRspCode("8888");
			rsp.setRspName("关闭订单组合服务异常：" + e.getMessage());
			return rsp;
		}
	}

	/**
	 * @Description: 参数校验
	 */
	private void checkInputParas(CloseOrderCombReqBO req) {
		// Called before the try block, so these BusinessExceptions reach the caller instead of
		// being turned into an "8888" reply.
		if (req == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "关闭订单组合服务入参不能为空！");
		}
		// Both ids must be non-null and non-empty, even though only payOrderId is used for the
		// lookups.
		if (StringUtils.isEmpty(req.getOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "关闭订单组合服务入参【orderId】不能为空！");
		}
		if (StringUtils.isEmpty(req.getPayOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "关闭订单组合服务入参【payOrderId】不能为空！");
		}
	}


	/**
	 * Builds attrCode to attrValue pairs in list order; if two entries share a code, the later one
	 * overwrites the earlier.
	 */
	private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo) {
		Map<String, Object> paramMap = new HashMap<>();
		for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
			paramMap.put(para.getAttrCode(), para.getAttrValue());
		}
		return paramMap;
	}
	
	/**
	 * Same pairing as getParamMap but typed as String values, the form the reverse request takes.
	 */
	private Map<String, String> getPayParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo) {
		Map<String, String> paramMap = new HashMap<>();
		for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
			paramMap.put(para.getAttrCode(), para.getAttrValue());
		}
		return paramMap;
	}
}
