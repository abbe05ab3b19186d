/*
 * Exposes one HTTP endpoint, /pay/test, which delegates to the injected demo ability service and
 * returns its doTest result for Spring to serialize as the response body.
 */
package com.zenronix.payment.pay.controller.test;

import com.zenronix.payment.pay.ability.PayProDemoAbilityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay")
public class PayProTestController {

    @Autowired
    private PayProDemoAbilityService payProDemoAbilityService;

    @RequestMapping("/test")
    public Object test() {
        return payProDemoAbilityService.doTest();
    }
}
