/*
 * Exposes a POST endpoint that asks Alipay to close the trade named by the caller's payOrderId. It
 * validates the request, builds an Alipay client from credentials carried in the request's
 * paramMap, sends the close request and maps Alipay's answer to code 0000 or 8888. Validation
 * failures throw BusinessException, and exceptions from the client propagate to the caller.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alipay.api.response.AlipayTradeCloseResponse;
import com.zenronix.payment.pay.ali.model.AliPayCloseRequestBuilder;
import com.zenronix.payment.pay.ali.service.AlipayTradeService;
import com.zenronix.payment.pay.ali.service.impl.AlipayTradeServiceImpl;
import com.zenronix.payment.pay.busi.AliPayCloseBusiService;
import com.zenronix.payment.pay.busi.bo.AliPayCloseBusiServiceReqBO;
import com.zenronix.payment.pay.busi.bo.AliPayCloseBusiServiceRspBO;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AliPayCloseBusiService")
public class AliPayCloseBusiServiceImpl implements AliPayCloseBusiService {
	private static final Logger log = LoggerFactory.getLogger(AliPayCloseBusiServiceImpl.class);

	@Override
	@PostMapping("dealAliPayClose")
	public AliPayCloseBusiServiceRspBO dealAliPayClose(@RequestBody AliPayCloseBusiServiceReqBO req)
			throws Exception {
		// Each check throws instead of returning a response, so callers see bad input as
		// BusinessException with RSP_CODE_PARA_NOT_NULL.
		if (req == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付宝关闭订单业务服务入参不能为空");
		}
		if (StringUtils.isEmpty(req.getPayOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付宝关闭订单业务服务入参【payOrderId】不能为空");
		}
		if (req.getParamMap() == null || req.getParamMap().isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付宝关闭订单业务服务入参【paramMap】不能为空");
		}

		// payOrderId is sent as Alipay's out trade number, so it must match the number the trade
		// was created with.
		AliPayCloseRequestBuilder builder = new AliPayCloseRequestBuilder().setOutTradeNo(req.getPayOrderId());

		// A new client is built on each call from the paramMap keys appid, privateKey and
		// publicKey; paramMap is only checked for being non-empty, and String.valueOf turns a
		// missing key into the text null rather than failing.
		AlipayTradeService tradeService = new AlipayTradeServiceImpl.ClientBuilder().build(
				String.valueOf(req.getParamMap().get("appid")),
				String.valueOf(req.getParamMap().get("privateKey")),
				String.valueOf(req.getParamMap().get("publicKey")), "");
		AlipayTradeCloseResponse result = tradeService.close(builder);
		log.info("支付宝关闭订单业务服务，支付宝返回状态：" + result.isSuccess());
		log.info("支付宝关闭订单业务服务，支付宝返业务编码：" + result.getSubCode());
		log.info("支付宝关闭订单业务服务，支付宝返回：" + result);
		// The response object exists only after close returns, so an exception from close leaves
		// no response and propagates.
		AliPayCloseBusiServiceRspBO rsp = new AliPayCloseBusiServiceRspBO();
		if (result.isSuccess()) {
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		}
		// An order already closed or unknown to Alipay counts as closed
		else if (("ACQ.TRADE_STATUS_ERROR".equals(result.getSubCode()))
				|| ("ACQ.TRADE_NOT_EXIST".equals(result.getSubCode()))) {
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		} else {
			// Any other sub code is reported as 8888, with the details only in the log lines
			// above.
			rsp.setRspCode("8888");
			rsp.setRspName("关闭订单失败，具体请查看日志");
		}
		return rsp;
	}
}
