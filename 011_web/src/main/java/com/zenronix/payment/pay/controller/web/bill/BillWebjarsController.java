/*
 * Exposes one POST endpoint that hands the raw request body, read as a string segment number, to
 * the bill handler task service and then answers with a fixed success map.
 */
package com.zenronix.payment.pay.controller.web.bill;

import com.zenronix.payment.bill.ability.BillHandlerTaskAbilityService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 对账
 */
@RestController
@RequestMapping("/webjars/payweb/pay/rest/bill")
public class BillWebjarsController {

    @Autowired
    private BillHandlerTaskAbilityService billHandlerTaskAbilityService;
    private final Logger LOG = LoggerFactory.getLogger(BillWebjarsController.class);

    /**
     * 实时接口---触发对账
     */
    @RequestMapping(value = "/triggerBill", method = RequestMethod.POST)
	public Object triggerBill(@RequestBody String segmentNumber){
        LOG.info("对账controller触发。。。。。。。。。。。。。。。。");
        // The body string is passed on as is; if execute throws, the success map below is never
        // built or returned.
        billHandlerTaskAbilityService.execute(segmentNumber);
        Map<String, String> retMap = new HashMap<String, String>(16);
        // Code and description are constants, so callers see success whenever execute returns
        // normally.
        retMap.put("respCode", "0000");
        retMap.put("respDesc", "对账成功");
        return retMap;
    }
}
