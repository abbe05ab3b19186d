/*
 * Exposes one POST endpoint that returns IP configuration information by delegating straight to
 * the injected web service. No request data is read, and the service's response object is
 * serialized back as it is.
 */
package com.zenronix.payment.pay.controller.busi;

import com.zenronix.payment.pay.busi.bo.GetIPConfigInfosBusiRspBO;
import com.zenronix.payment.pay.web.service.ConGetConfigInfosGetIPConfigInfosWebService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay/rest/config")
public class GetConfigInfosController {

	@Autowired
	private ConGetConfigInfosGetIPConfigInfosWebService conGetConfigInfosGetIPConfigInfosWebService;
	
	// 查询
	@RequestMapping(value = "/getIPConfigInfos", method = RequestMethod.POST)
	public @ResponseBody
	GetIPConfigInfosBusiRspBO getIPConfigInfos() {

		// There is no try/catch here, so any exception from the service reaches Spring's error
		// handling unchanged.
		return conGetConfigInfosGetIPConfigInfosWebService.getIPConfigInfos();
	}
}
