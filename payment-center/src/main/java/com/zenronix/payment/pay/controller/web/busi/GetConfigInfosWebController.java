/*
 * Serves IP configuration data at POST /pay/rest/config/getIPConfigInfos by handing off to
 * ConGetConfigInfosGetIPConfigInfosWebService. GetConfigInfosWebJarController calls the same
 * service under the /webjars/payweb prefix.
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
@RequestMapping("/pay/rest/config")
public class GetConfigInfosWebController{
	
	@Autowired
	private ConGetConfigInfosGetIPConfigInfosWebService conGetConfigInfosGetIPConfigInfosWebService;

	//获取得到IP的配置信息
	@RequestMapping(value = "/getIPConfigInfos", method = RequestMethod.POST)
	@ResponseBody
	public GetIPConfigInfosBusiRspBO getIPConfigInfos(){
		// Takes no request data, so every POST to this path gets whatever the service returns,
		// serialized as the response body.
		return conGetConfigInfosGetIPConfigInfosWebService.getIPConfigInfos();
	}
}
