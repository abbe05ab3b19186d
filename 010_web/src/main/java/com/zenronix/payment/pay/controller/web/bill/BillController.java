/*
 * Exposes one POST endpoint, /pay/rest/bill/triggerBill, that starts the reconciliation task by
 * hand: the request's segmentNumber goes to BillHandlerTaskAbilityService.execute, and a fixed
 * success map is returned once that call comes back.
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
@RequestMapping("/pay/rest/bill")
public class BillController {

    @Autowired
    private BillHandlerTaskAbilityService billHandlerTaskAbilityService;

    private final Logger LOG = LoggerFactory.getLogger(BillController.class);

    /**
     * 手动触发对账任务
     * */
    @RequestMapping(value = "/triggerBill",method = RequestMethod.POST)
    public Object triggerBill(String segmentNumber){

        LOG.info("对账controller触发。。。。。。。。。。。。。。。。");
        // segmentNumber is bound from the request parameter of that name and is null when the
        // parameter is absent; if execute throws, the exception propagates and no map is built.
        billHandlerTaskAbilityService.execute(segmentNumber);

        // Code 0000 is set without looking at anything execute returns, so a normal return from
        // execute is the only condition for the success reply.
        Map<String,String> retMap = new HashMap<>(16);
        retMap.put("respCode","0000");
        retMap.put("respDesc","对账成功");
        return retMap ;
    }
}
