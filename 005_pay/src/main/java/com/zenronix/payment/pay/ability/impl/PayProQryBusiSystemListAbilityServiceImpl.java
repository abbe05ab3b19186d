/*
 * Exposes the business system list query over HTTP POST by handing the request straight to the
 * business service and returning its response unchanged, with debug logging around the call.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProQryBusiSystemListAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProQryBusiSystemListReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryBusiSystemListRspBo;
import com.zenronix.payment.pay.busi.PayProQryBusiSystemListBusiService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务系统集合查询服务
 */
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProQryBusiSystemListAbilityService")
public class PayProQryBusiSystemListAbilityServiceImpl implements PayProQryBusiSystemListAbilityService {
    private static final Logger log = LoggerFactory.getLogger(PayProQryBusiSystemListAbilityServiceImpl.class);

    /**
     * Captured once when the instance is created, so changing the logger level at runtime does not
     * switch this class's debug output on or off.
     */
    private Boolean isDebug = log.isDebugEnabled();

    @Autowired
    private PayProQryBusiSystemListBusiService payProQryBusiSystemListBusiService;

    @Override
    @PostMapping("queryBusiSystems")
    public PayProQryBusiSystemListRspBo queryBusiSystems(@RequestBody PayProQryBusiSystemListReqBo reqBo) {
        if(this.isDebug){
            log.debug("==进入业务系统列表查询服务：{}",reqBo);
        }
        // No validation or error mapping happens here; the response, including its status, comes
        // entirely from the business service.
        PayProQryBusiSystemListRspBo retBo = payProQryBusiSystemListBusiService.queryBusiSystems(reqBo);
        if(this.isDebug) {
            log.debug("==业务系统列表查询服务结束：{}", JSON.toJSONString(retBo));
        }
        return retBo;
    }
}
