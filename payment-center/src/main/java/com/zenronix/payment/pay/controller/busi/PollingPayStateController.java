/*
 * Serves a POST endpoint that queries a payment's transaction state by passing the bound request
 * object to the polling business service and returning its response directly. Failures are logged
 * with their stack trace and then converted to a BusinessException.
 */
package com.zenronix.payment.pay.controller.busi;

import com.zenronix.payment.pay.busi.PollingPayStateBusiService;
import com.zenronix.payment.pay.busi.bo.PollingPayStateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PollingPayStateBusiRspBo;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay/rest/pay")
public class PollingPayStateController {
	private static final Logger LOGGER = LoggerFactory.getLogger(PollingPayStateController.class);

	@Autowired
	private PollingPayStateBusiService pollingPayStateBusiService;
	
	//查询交易状态
	@RequestMapping(value = "/pollingPayState", method = RequestMethod.POST)
	public @ResponseBody PollingPayStateBusiRspBo pollingPayState(PollingPayStateBusiReqBo req ) {
		try{
			return pollingPayStateBusiService.pollingPayState(req);
		}catch (Exception e){
			// Logging before rethrowing keeps the stack trace, since the BusinessException carries
			// only the message text.
			LOGGER.error(e.getMessage(), e);
		    throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
		}
	}
}
