/*
 * Maps POST /pay/rest/bill/downBill. Spring binds busiId and content by name from the request
 * parameters, and the handler returns null without reading either value.
 */
package com.zenronix.payment.pay.controller.request;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/pay/rest/bill")
public class BillDownRest {
	
	@ResponseBody
	@RequestMapping(value = { "/downBill" }, method = { RequestMethod.POST })
	public String downloadBill(String busiId,String content){
		return null;
	}

}
