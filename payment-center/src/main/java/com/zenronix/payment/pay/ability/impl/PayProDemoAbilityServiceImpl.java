/*
 * Offers a test endpoint that takes no input and always returns success code "0000" with
 * description "成功". No other service or state is touched.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProDemoAbilityService;
import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping(value = "PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProDemoAbilityService")
public class PayProDemoAbilityServiceImpl implements PayProDemoAbilityService{


    @PostMapping("doTest")
    public PayProBaseRspBo doTest(){

        // A new response object is built for each call, so nothing is shared between requests.
        PayProBaseRspBo rspBo = new PayProBaseRspBo();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }
}
