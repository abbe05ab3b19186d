/*
 * Two endpoints under /pay that each forward to an injected ability service and return the object
 * it produces. @RestController writes that object as the response body even where the method has
 * no @ResponseBody.
 */
package com.zenronix.payment.pay.controller.test;

import com.zenronix.payment.pay.ability.PayProDemoAbilityService;
import com.zenronix.payment.pay.ability.PayProQryPayMethodAndParaAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProQryPayMethodAndParaReqBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/pay")
public class PayProTestController {

	@Autowired
	private PayProDemoAbilityService payProDemoAbilityService;

	/**
	 * 测试接口
	 */
	@RequestMapping(value = { "/test" })
	public Object test() {
		// The /test mapping sets no method attribute, so a request with any HTTP method reaches
		// doTest.
		return payProDemoAbilityService.doTest();
	}
	
	@Autowired
	private PayProQryPayMethodAndParaAbilityService payProQryPayMethodAndParaAbilityService;

	/**
	 * 【查询支付方式及相关参数查询】测试接口
	 */
	@ResponseBody
	@RequestMapping(value = { "/qryPayMethodAndParas" }, method = { RequestMethod.POST })
	public Object qryPayMethodAndParas(@RequestBody PayProQryPayMethodAndParaReqBo reqBo) {
		// Spring converts the request body into PayProQryPayMethodAndParaReqBo before this call.
		// The object is then passed on unchecked, and the service's result is returned as is.
		return payProQryPayMethodAndParaAbilityService.qryPayMethodAndParas(reqBo);
	}
}
