/*
 * Maps the /pay/rest/pInfoStore base path but declares no handler methods, so no requests are
 * served under it.
 */
package com.zenronix.payment.pay.controller.busi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay/rest/pInfoStore")
public class PInfoStoreController {
	private static final Logger log = LoggerFactory.getLogger(PInfoStoreController.class);


}
