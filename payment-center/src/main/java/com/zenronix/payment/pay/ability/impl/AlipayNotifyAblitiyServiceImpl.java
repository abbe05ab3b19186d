/*
 * Receives the parameters of an Alipay notification over POST and forwards them to the notify busi
 * service. That service's result is copied onto the ability response and returned. If the copy
 * fails, the error is logged and a response with code "8888" and status false is returned instead.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.AliPayNotifyAbilityService;
import com.zenronix.payment.pay.ability.bo.AliPayNotifyAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.AliPayNotifyAbilityRspBo;
import com.zenronix.payment.pay.busi.AlipayNotifyBusiService;
import com.zenronix.payment.pay.busi.bo.AlipayNotifyReqBo;
import com.zenronix.payment.pay.busi.bo.AlipayNotifyRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.AliPayNotifyAbilityService")
public class AlipayNotifyAblitiyServiceImpl implements AliPayNotifyAbilityService {

    @Autowired
    private AlipayNotifyBusiService alipayNotifyBusiService;
    private static final Logger LOGGER = LoggerFactory.getLogger(AlipayNotifyAblitiyServiceImpl.class);

    @PostMapping("dealAliPayNotify")
    public AliPayNotifyAbilityRspBo dealAliPayNotify(@RequestBody AliPayNotifyAbilityReqBo aliPayNotifyAblitiyReqBo) {
        AliPayNotifyAbilityRspBo alipayNotifyAblitiyRspBo = new AliPayNotifyAbilityRspBo();
        AlipayNotifyReqBo alipayNotifyReqBo = new AlipayNotifyReqBo();
        // Only the params payload of the request is forwarded to the busi layer.
        alipayNotifyReqBo.setParams(aliPayNotifyAblitiyReqBo.getParams());
        // This call sits outside the try, so an exception it throws propagates to the caller
        // instead of producing the "8888" response.
        AlipayNotifyRspBo alipayNotifyRspBo = alipayNotifyBusiService.dealAliNotify(alipayNotifyReqBo);
        try {
            BeanUtils.copyProperties(alipayNotifyRspBo,alipayNotifyAblitiyRspBo);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(),e);
            // The same response object is returned, so any properties copied before the failure
            // stay set next to these two values.
            alipayNotifyAblitiyRspBo.setRspCode("8888");
            alipayNotifyAblitiyRspBo.setStatus(false);
            return alipayNotifyAblitiyRspBo;
        }
        return alipayNotifyAblitiyRspBo;
    }
}
