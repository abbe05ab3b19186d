/*
 * Serves IP configuration data at POST /webjars/payweb/pay/rest/config/getIPConfigInfos,
 * delegating to the same service as GetConfigInfosWebController.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.zenronix.payment.pay.busi.bo.GetIPConfigInfosBusiRspBO;
import com.zenronix.payment.pay.web.service.ConGetConfigInfosGetIPConfigInfosWebService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/webjars/payweb/pay/rest/config")
public class GetConfigInfosWebJarController {

	@Autowired
	private ConGetConfigInfosGetIPConfigInfosWebService conGetConfigInfosGetIPConfigInfosWebService;

	//获取得到IP的配置信息
	@RequestMapping(value = "/getIPConfigInfos", method = RequestMethod.POST)
	@ResponseBody
	public GetIPConfigInfosBusiRspBO getIPConfigInfos(){
		// Identical call to the /pay/rest/config handler, so any change in the service's result
		// shows up on both paths alike.
		return conGetConfigInfosGetIPConfigInfosWebService.getIPConfigInfos();
	}
}
