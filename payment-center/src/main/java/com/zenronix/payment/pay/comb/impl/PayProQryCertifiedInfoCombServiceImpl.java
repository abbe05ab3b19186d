/*
 * Answers a POST request with the payment data a caller needs to perform a real payment against a
 * previously certified order. It first validates the request, then looks up the original order by
 * business id and original external order id. It then loads that order's details and its most
 * recent transaction record, and runs a series of checks, each of which can end the call early. If
 * every check passes, it returns transaction fields together with the payment institution's
 * parameters serialized as JSON. The order id from the first lookup drives the detail and
 * transaction lookups, and the transaction record drives the parameter lookup.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.PayProOrderQueryBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.comb.PayProQryCertifiedInfoCombService;
import com.zenronix.payment.pay.comb.bo.PayProQryCertifiedInfoCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProQryCertifiedInfoCombServiceRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.util.PayProRspUtil;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询保付订单信息服务
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProQryCertifiedInfoCombService")
public class PayProQryCertifiedInfoCombServiceImpl implements PayProQryCertifiedInfoCombService {

	private static final Logger log = LoggerFactory.getLogger(PayProQryCertifiedInfoCombServiceImpl.class);

	@Autowired
	private PayProOrderQueryBusiService payProOrderQueryBusiService;
	@Autowired
	private PayOrderBusiService payOrderBusiService;
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	@Autowired
	private PayProQueryPayParaBusiService payProQueryPayParaBusiService;

	@Override
	@PostMapping("qryCertifiedOrder")
	public PayProQryCertifiedInfoCombServiceRspBo qryCertifiedOrder(@RequestBody PayProQryCertifiedInfoCombServiceReqBo reqBo) {

		//默认返回失败
		PayProQryCertifiedInfoCombServiceRspBo retBo = PayProRspUtil.generateRspBo("213017",
				"失败",PayProQryCertifiedInfoCombServiceRspBo.class);


		// Every early return below reuses the preset failure response built above, changing only
		// its description or copying fields from the failing call; ArgValidator signals a problem
		// by returning a non-empty message.
		String validateStr = ArgValidator.validateArg(reqBo);//校验
		if (!StringUtils.isEmpty(validateStr)) {
			log.error("查询保付订单信息服务入参校验失败：{}", validateStr);
			retBo.setRespDesc("查询保付订单信息服务入参校验失败：" + validateStr);
			return retBo;
		}

		//1.通过原外部订单号查询原订单信息
		PayProOrderQueryBusiReqBo qryOrderReqBo = new PayProOrderQueryBusiReqBo();
		qryOrderReqBo.setBusiId(reqBo.getBusiId());//业务编号
		qryOrderReqBo.setOutOrderId(reqBo.getOriOutOrderId());//外部订单号
		PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo qryOrderRetBo = payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(qryOrderReqBo);
		// Any code other than "0000" stops here, and Spring's copyProperties copies the query
		// result's same-named properties into retBo so the caller sees that service's error.
		if (!"0000".equals(qryOrderRetBo.getRespCode())) {
			log.error("查询保付订单信息失败：{}", qryOrderRetBo.getRespDesc());
			//查询出错
			BeanUtils.copyProperties(qryOrderRetBo, retBo);
			return retBo;
		}

		Long orderId = qryOrderRetBo.getOrderId();

		//2.查询订单详情
		PayOrderRspBo orderInfoRetBo = payOrderBusiService.selectOrderByOrderId(orderId);
		// As with the first lookup, a non-"0000" result is passed back by copying same-named
		// properties into the response.
		if (!"0000".equals(orderInfoRetBo.getRspCode())) {
			//查询出错
			BeanUtils.copyProperties(orderInfoRetBo, retBo);
			return retBo;
		}

		// 校验实付外部订单号一致
		String oriRealPayOutOrderId = orderInfoRetBo.getOrderAttrValue3();
		// An empty stored id means no real payment was started yet, so any outOrderId passes;
		// otherwise the ids must match, e.g. stored "X1" with request "X2" is rejected.
		if(!StringUtils.isEmpty(oriRealPayOutOrderId) && !oriRealPayOutOrderId.equals(reqBo.getOutOrderId())){
			log.error("保付订单[oriOutOrderId={}]曾发起过实付，原实付外部订单为[{}]，与本次传入的实付外部订单[outOrderId={}]不匹配", reqBo.getOriOutOrderId(), oriRealPayOutOrderId, reqBo.getOutOrderId() );
			retBo.setRespDesc("保付订单[oriOutOrderId="+reqBo.getOriOutOrderId()+"]曾发起实付，原实付外部订单为["+oriRealPayOutOrderId+"]，与本次传入的实付外部订单[outOrderId="+reqBo.getOutOrderId()+"]不匹配" );
			return retBo;
		}
		
		//3.查询交易流水详情,并校验支付方式
		PorderPayTransAtomRspBo transInfoRetBo = porderPayTransAtomService.queryLastRecordByOrderId(orderId);

		// A null last record means the original order never started a payment.
		if (null == transInfoRetBo) {
			//如果没有交易记录，说明原订单还未发起支付
			log.error("原订单{}还未发起支付，不可执行实付操作", reqBo.getOriOutOrderId());
			retBo.setRespDesc("原订单" + reqBo.getOriOutOrderId() + "还未发起支付，不可执行实付操作");
			return retBo;
		}

		//获取支付方式
		Long oriPayMethod = transInfoRetBo.getPayMethod().longValue();

		// Only the two listed pay methods are accepted, compared as boxed Long values with equals.
		if (!(PayProConstants.PayMethod.CNNC_CQT_PUBLIC.getPayMethod().equals(oriPayMethod) ||
				PayProConstants.PayMethod.CHINA_BANK_ORDER_PAY.getPayMethod().equals(oriPayMethod))) {
			//原订单非特殊支付方式则不可支持实际支付
			log.error("原支付订单非特殊支付方式订单，不可进行实付操作");
			retBo.setRespDesc("原支付订单非特殊支付方式订单，不可进行实付操作");
			return retBo;
		}

		//判断订单是否支付成功，才允许实付
		if (!"A10".equals(orderInfoRetBo.getOrderStatus()) || !"A10".equals(transInfoRetBo.getOrderStatus())) {
			// The code requires both the order status and the last transaction's status to be
			// "A10"; a mismatch in either one rejects the request.
			log.error("原订单未支付成功，不可进行实付操作");
			retBo.setRespDesc("原订单未支付，不可进行实付操作");
			return retBo;
		}

		//4.查询支付配置参数
		String busiReqData = getCertifiedParams(transInfoRetBo);
		// Null means the parameter query failed; the reason is logged inside getCertifiedParams.
		if (busiReqData == null) {
			retBo.setRespDesc("获取保付订单支付机构配置参数失败");
			return retBo;
		}

		//响应结果
		BeanUtils.copyProperties(transInfoRetBo, retBo);
		// The transaction's same-named properties are copied first, so the explicit sets that
		// follow take precedence over any copied values.
		retBo.setOriOrderId(orderId);
		retBo.setCertifiedMerchantId(transInfoRetBo.getMerchantId());
		// The transaction's payFee is converted with MoneyUtils.haoToFen and then narrowed to a
		// long.
		retBo.setPayFee(MoneyUtils.haoToFen(transInfoRetBo.getPayFee()).longValue());
		retBo.setDetailName(orderInfoRetBo.getDetailName());
		retBo.setBusiReqData(busiReqData);//设置支付配置参数
		// "0000" is set only at this point, so every earlier exit keeps the failure code.
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");

		return retBo;
	}

	// 查询保付订单支付机构配置参数
	private String getCertifiedParams(PorderPayTransAtomRspBo transInfoRetBo){

		// The parameter lookup is keyed by the pay method and merchant id of the last transaction.
		PayProQueryPayParaBusiReqBo qryParaReqBo = new PayProQueryPayParaBusiReqBo();

		//1支付方式
		qryParaReqBo.setPayMethod(transInfoRetBo.getPayMethod());
		//2商户号
		qryParaReqBo.setMerchantId(transInfoRetBo.getMerchantId());

		PayProQueryPayParaBusiRspBo qryParaRetBo = payProQueryPayParaBusiService.queryPayPara(qryParaReqBo);

		// Returns null instead of an error message; the caller treats null as failure.
		if (!"0000".equals(qryParaRetBo.getRespCode())) {
			log.error("查询保付订单支付参数错误：{}", qryParaRetBo.getRespDesc());
			return null;
		}

		Map<String, String> detailAttrs = qryParaRetBo.getDetailAttrs();

		// traceNo is written into the map returned by the parameter service, replacing any
		// existing traceNo, before fastjson serializes the map.
		detailAttrs.put("traceNo", transInfoRetBo.getPayOrderId());

		return JSON.toJSONString(detailAttrs);
	}
}
