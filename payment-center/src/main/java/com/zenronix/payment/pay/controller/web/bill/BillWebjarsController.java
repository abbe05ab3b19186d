/*
 * Exposes the same manual reconciliation trigger as BillController, but under the
 * /webjars/payweb/pay/rest/bill prefix: segmentNumber goes to
 * BillHandlerTaskAbilityService.execute and a fixed success map is returned when that call
 * completes.
 */
package com.zenronix.payment.pay.controller.web.bill;

import com.zenronix.payment.bill.ability.BillHandlerTaskAbilityService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/webjars/payweb/pay/rest/bill")
public class BillWebjarsController {

    @Autowired
    private BillHandlerTaskAbilityService billHandlerTaskAbilityService;

    private final Logger LOG = LoggerFactory.getLogger(BillWebjarsController.class);

    /**
     * 手动触发对账任务
     * */
    @RequestMapping(value = "/triggerBill",method = RequestMethod.POST)
    public Object triggerBill(String segmentNumber){

        LOG.info("对账controller触发。。。。。。。。。。。。。。。。");
        // segmentNumber comes from the request parameter of that name and is null when that
        // parameter is missing; an exception from execute propagates, so the success map below is
        // only built after a normal return.
        billHandlerTaskAbilityService.execute(segmentNumber);

        Map<String,String> retMap = new HashMap<>(16);
        retMap.put("respCode","0000");
        retMap.put("respDesc","对账成功");
        return retMap ;
    }
}
