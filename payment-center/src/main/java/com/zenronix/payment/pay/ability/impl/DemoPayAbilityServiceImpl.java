/*
 * Answers POST requests at demo with a fixed success response: code 0000 and constant description
 * and message texts.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.DemoPayAbilityService;
import com.zenronix.payment.pay.ability.bo.DemoPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.DemoPayAbilityRspBo;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.DemoPayAbilityService")
public class DemoPayAbilityServiceImpl implements DemoPayAbilityService {

    @PostMapping("demo")
    @Override
    public DemoPayAbilityRspBo demo(@RequestBody DemoPayAbilityReqBo reqBo) {
        // The request body is never read, so every call gets the same values.
        DemoPayAbilityRspBo rspBo = new DemoPayAbilityRspBo();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        rspBo.setMsg("测试成功2");
        return rspBo;
    }
}
