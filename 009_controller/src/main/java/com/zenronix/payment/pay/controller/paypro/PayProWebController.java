/*
 * Exposes two web endpoints under /pay/web/payPro that pass request-bound objects to remote HSF
 * services. One endpoint lists orders that can be refunded as a paged result, and the other starts
 * a refund. Neither method changes or checks the service reply; the reply becomes the response
 * body.
 */
package com.zenronix.payment.pay.controller.paypro;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.ability.PayProWebQryCanRefundedAbilityService;
import com.zenronix.payment.pay.ability.PayProWebRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProWebQryCanRefundedAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWebQryCanRefundedAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProWebRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWebRefundAbilityRspBo;
import com.zenronix.payment.pay.bo.PayPageRspBo;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/pay/web/payPro")
public class PayProWebController {

	/**
	 * Remote proxies injected by HSF for the given version and group; the controller keeps no
	 * other state.
	 */
	@HSFConsumer(serviceVersion = "2.0-SNAPSHOT",serviceGroup = "PAY_GROUP_LOCAL")
	private PayProWebQryCanRefundedAbilityService payProWebQryCanRefundedAbilityService;
	@HSFConsumer(serviceVersion = "2.0-SNAPSHOT",serviceGroup = "PAY_GROUP_LOCAL")
	private PayProWebRefundAbilityService payProWebRefundAbilityService;

	/**
	 * 可退款订单查询
	 */
	@RequestMapping("/canRefundOrders")
	@ResponseBody
	public Object canRefundOrders(PayProWebQryCanRefundedAbilityReqBo reqBo){
		// Request parameters bind to reqBo by property name; any paging or status fields come from
		// the service.
		PayPageRspBo<RspPage<PayProWebQryCanRefundedAbilityRspBo>> rspBo = payProWebQryCanRefundedAbilityService.qryList(reqBo);
		return rspBo;
	}

	/**
	 * 退款流程发起
	 */
	@RequestMapping("/refundBtn")
	@ResponseBody
	public Object refundBtn(PayProWebRefundAbilityReqBo reqBo){
		// A service exception is not caught here, so Spring's error handling produces the response
		// instead.
		PayProWebRefundAbilityRspBo refund = payProWebRefundAbilityService.refund(reqBo);
		return refund;
	}


}
