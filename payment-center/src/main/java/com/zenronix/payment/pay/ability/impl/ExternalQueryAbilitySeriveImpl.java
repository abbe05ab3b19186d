/*
 * Handles an outside query for a payment order's result by validating the request and delegating
 * to the business query service. Four fields must be non-empty: busiCode, busiId, outOrderId and
 * oriOrderId, checked in that order. The first missing one ends the call with 8888 and a message
 * naming it. An empty orderType is filled with 03 before the request properties are copied by name
 * into the business request. The business response is then copied back the same way.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.ExternalQueryAbilitySerive;
import com.zenronix.payment.pay.ability.bo.ExternalQueryAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.ExternalQueryAbilityRspBo;
import com.zenronix.payment.pay.busi.ExternalQueryBusiSerive;
import com.zenronix.payment.pay.busi.bo.ExternalQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.ExternalQueryBusiRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付订单外部查询
 * <p>
 * ExternalQueryAbilitySeriveImpl
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ExternalQueryAbilitySerive")
public class ExternalQueryAbilitySeriveImpl implements ExternalQueryAbilitySerive {

    private static final Logger LOG = LoggerFactory.getLogger(ExternalQueryAbilitySeriveImpl.class);

    @Autowired
    private ExternalQueryBusiSerive externalQueryBusiSerive;

    @PostMapping("dealQuery")
    public ExternalQueryAbilityRspBo dealQuery(@RequestBody ExternalQueryAbilityReqBo externalQueryAbilityReqBo) {
        // The guard avoids serialising the request to JSON when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("查询支付结果入参为：" + JSON.toJSONString(externalQueryAbilityReqBo));
        }
        /** 构建返回值 **/
        ExternalQueryAbilityRspBo externalQueryAbilityRspBo = new ExternalQueryAbilityRspBo();

        /** 校验入参 是不是null **/
        // busiCode 渠道号
        if (StringUtils.isEmpty(externalQueryAbilityReqBo.getBusiCode())) {
            // Validation failures are answered without calling the business service, so the
            // response holds only the code and message.
            externalQueryAbilityRspBo.setRspCode("8888");
            externalQueryAbilityRspBo.setRspName("入参 busiCode 不能为空");
            return externalQueryAbilityRspBo;
        }
        //busiId 渠道id
        if (StringUtils.isEmpty(externalQueryAbilityReqBo.getBusiId())) {
            externalQueryAbilityRspBo.setRspCode("8888");
            externalQueryAbilityRspBo.setRspName("入参 busiId 不能为空");
            return externalQueryAbilityRspBo;
        }
        // outOrderId 外部订单号
        if (StringUtils.isEmpty(externalQueryAbilityReqBo.getOutOrderId())) {
            externalQueryAbilityRspBo.setRspCode("8888");
            externalQueryAbilityRspBo.setRspName("入参 outOrderId 不能为空");
            return externalQueryAbilityRspBo;
        }
        // oriOrderId 业务订单号
        if (StringUtils.isEmpty(externalQueryAbilityReqBo.getOriOrderId())) {
            externalQueryAbilityRspBo.setRspCode("8888");
            externalQueryAbilityRspBo.setRspName("入参 oriOrderId 不能为空");
            return externalQueryAbilityRspBo;
        }
        // orderType 为空时默认为 03
        if (StringUtils.isEmpty(externalQueryAbilityReqBo.getOrderType())) {
            // The default is written into the caller's request object itself, so the property copy
            // below carries 03 to the business layer.
            externalQueryAbilityReqBo.setOrderType("03");
        }
        ExternalQueryBusiReqBo reqBo = new ExternalQueryBusiReqBo();
        BeanUtils.copyProperties(externalQueryAbilityReqBo, reqBo);
        // No exception handling surrounds this call, so a failure in the business service
        // propagates out of the endpoint.
        ExternalQueryBusiRspBo rspBo = externalQueryBusiSerive.dealQuery(reqBo);
        BeanUtils.copyProperties(rspBo, externalQueryAbilityRspBo);
        return externalQueryAbilityRspBo;
    }


}
