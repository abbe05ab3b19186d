/*
 * Exposes the business system list query as a POST endpoint. It passes the request unchanged to
 * the busi service and returns that service's response as it is, with debug logging before and
 * after the call.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProQryBusiSystemListAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProQryBusiSystemListReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryBusiSystemListRspBo;
import com.zenronix.payment.pay.busi.PayProQryBusiSystemListBusiService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务系统列表查询Ability服务实现
 *
 */

@Slf4j
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryBusiSystemListAbilityService")
public class PayProQryBusiSystemListAbilityServiceImpl implements PayProQryBusiSystemListAbilityService {

    /**
     * Captured once when the bean is created, so a log level changed at runtime does not affect
     * these two log calls.
     */
    private Boolean isDebug = log.isDebugEnabled();

    @Autowired
    private PayProQryBusiSystemListBusiService payProQryBusiSystemListBusiService;

    @Override
    @PostMapping("queryBusiSystems")
    public PayProQryBusiSystemListRspBo queryBusiSystems(@RequestBody PayProQryBusiSystemListReqBo reqBo) {
        if(isDebug){
            log.debug("==进入业务系统列表查询服务：{}",reqBo);
        }
        // No validation or error mapping happens here, so the busi service alone decides the
        // response code and content.
        PayProQryBusiSystemListRspBo retBo = payProQryBusiSystemListBusiService.queryBusiSystems(reqBo);
        if (isDebug) {
            log.debug("==业务系统列表查询服务结束：{}", JSON.toJSONString(retBo));
        }
        return retBo;
    }
}
