/*
 * Serves a POST endpoint under /pay/rest/pay that reports the scan state of a unified QR code by
 * handing the bound request to the polling scan-state service and returning its response
 * unchanged.
 */
package com.zenronix.payment.pay.controller.busi;

import com.zenronix.payment.pay.busi.UniQrCodePollingScanStateBusiService;
import com.zenronix.payment.pay.busi.bo.UniQrCodePollingScanStateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.UniQrCodePollingScanStateBusiRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay/rest/pay")
public class PollingScanStateController {

	private static final Logger log = LoggerFactory.getLogger(PollingScanStateController.class);
	@Autowired
	private UniQrCodePollingScanStateBusiService uniQrCodePollingScanStateBusiService;

	@RequestMapping(value = "/pollingScanState", method = RequestMethod.POST)
	public @ResponseBody UniQrCodePollingScanStateBusiRspBo pollingScanState(UniQrCodePollingScanStateBusiReqBo reqBo) {

		// No try/catch or validation is done here: the request is passed through as bound, and
		// exceptions from the service reach Spring's error handling unchanged.
		UniQrCodePollingScanStateBusiRspBo rspBo = uniQrCodePollingScanStateBusiService.pollingScanState(reqBo);

		return rspBo;
	}
}
