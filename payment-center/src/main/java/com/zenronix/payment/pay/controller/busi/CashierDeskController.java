/*
 * Exposes one POST endpoint that passes a payment-method inquiry request straight to the inquiry
 * service. It returns the service's response object unchanged, with no validation or wrapping of
 * its own. Any exception becomes a BusinessException with code RSP_CODE_INTFCE_SERVICE_ERROR and
 * the original message.
 */
package com.zenronix.payment.pay.controller.busi;

import com.zenronix.payment.pay.busi.PaymentMethodInquiryService;
import com.zenronix.payment.pay.busi.bo.PaymentMethodInquiryReqBo;
import com.zenronix.payment.pay.busi.bo.PaymentMethodInquiryRspBo;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 组装返回收银台接口《CashierDeskController》
 */
@RestController
@RequestMapping("/pay/rest/cashierDesk")
public class CashierDeskController {

	private static final Logger logger = LoggerFactory.getLogger(CashierDeskController.class);

	@Autowired
	private PaymentMethodInquiryService paymentMethodInquiryService;
	
	@RequestMapping(value="/queryCashierDesk", method = RequestMethod.POST)
	@ResponseBody
	public PaymentMethodInquiryRspBo queryCashierDesk(PaymentMethodInquiryReqBo req) {
		// The request is logged through its toString, so what appears in the log depends on how
		// PaymentMethodInquiryReqBo implements it.
		logger.info("进入查询收银台controller：" + req);
		try {
			// Whatever the service returns, including its own failure codes, reaches the caller as
			// is.
			return paymentMethodInquiryService.paymentMethodInquiryService(req);
		} catch (Exception e) {
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
		}
	}	
}
