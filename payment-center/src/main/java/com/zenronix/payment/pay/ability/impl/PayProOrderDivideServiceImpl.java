/*
 * Exposes the divide ability as a Spring REST endpoint: a POST to dealDivide under the mapped path
 * binds the JSON body into the request object and answers with a response built without reference
 * to it.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProOrderDivideService;
import com.zenronix.payment.pay.ability.bo.PayDivideReqBO;
import com.zenronix.payment.pay.ability.bo.PayDivideRspBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分账能力接口实现类
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderDivideService")
public class PayProOrderDivideServiceImpl implements PayProOrderDivideService {

    private static final Logger log = LoggerFactory.getLogger(PayProOrderDivideServiceImpl.class);

    /**
     * 分账处理：不做任何处理，直接返回空的响应对象
     */
    @PostMapping("dealDivide")
    @Override
    public PayDivideRspBO dealDivide(@RequestBody PayDivideReqBO reqBO) {
        // No field of reqBO is read, so every request, even one with all fields unset, gets a
        // freshly constructed response with the same default contents.
        return new PayDivideRspBO();
    }

}
