package com.zenronix.payment.pay.controller.busi;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
*@description: 交易相关功能
*/
@RestController
@RequestMapping("/pay/rest/tradeM")
public class TradeMController {
	

}
