/*
 * Exposes a POST endpoint that checks a pre-order request, copies it into the combination-service
 * request, hands it to PrepareOrderCombService and copies that service's response into the ability
 * response. Validation runs first and throws a BusinessException with RSP_CODE_PARA_NOT_NULL on
 * the first missing field, so an incomplete request never reaches the combination service. Both
 * copies go through Spring BeanUtils, which copies properties by matching name and compatible
 * type, so only fields that share a name between each pair of beans are carried across.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.LoggerProUtils;
import com.zenronix.payment.pay.ability.PrepareOrderAbilityService;
import com.zenronix.payment.pay.ability.bo.PrepareOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PrepareOrderAbilityServiceRspBo;
import com.zenronix.payment.pay.comb.PrepareOrderCombService;
import com.zenronix.payment.pay.comb.bo.PrepareOrderCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PrepareOrderCombServiceRspBo;
import com.zenronix.payment.pay.exception.BusinessException;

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
 * 预订单下单ability实现
 **/
@RestController
@RequestMapping(path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PrepareOrderAbilityService")
public class PrepareOrderAbilityServiceImpl implements PrepareOrderAbilityService {

    private static final Logger LOG = LoggerFactory.getLogger(PrepareOrderAbilityServiceImpl.class);

    private static final String SERVICE_NAME = "预订单下单ability服务";

    @Autowired
    private PrepareOrderCombService prepareOrderCombService;

    @PostMapping(value = "dealOrder")
    @Override
    public PrepareOrderAbilityServiceRspBo dealOrder(@RequestBody PrepareOrderAbilityServiceReqBo reqBo) {
        // Logging happens before validation, so requests that are then rejected still appear in
        // the debug log.
        LoggerProUtils.debug(LOG, SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        //参数校验
        validateArg(reqBo);
        // The response is built only after validation has passed; any failure above leaves the
        // method by exception.
        PrepareOrderAbilityServiceRspBo retBo = new PrepareOrderAbilityServiceRspBo();
        PrepareOrderCombServiceReqBo dealOrderBo = new PrepareOrderCombServiceReqBo();
        // Properties the combination request lacks are dropped, and properties the ability request
        // lacks keep the combination bean's defaults.
        BeanUtils.copyProperties(reqBo, dealOrderBo);
        PrepareOrderCombServiceRspBo prepareOrderCombServiceRspBo = prepareOrderCombService.dealOrder(dealOrderBo);
        // A null result is raised as an interface error rather than returned as an empty response,
        // so callers never get a blank success.
        if (prepareOrderCombServiceRspBo == null) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", SERVICE_NAME + " :调用预订单组合服务返回为空对象");
        }
        BeanUtils.copyProperties(prepareOrderCombServiceRspBo, retBo);
        return retBo;
    }

    /**
     * The checks run in a fixed order and only the first failure is reported; for example, a
     * request missing both busiCode and ip gets the busiCode message. StringUtils.isEmpty treats
     * null and "" as empty, but a blank string such as " " passes.
     */
    private void validateArg(PrepareOrderAbilityServiceReqBo reqBo) {
        if (reqBo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", SERVICE_NAME + " ->入参校验：入参对象不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", SERVICE_NAME + " ->入参校验：入参对象属性BusiId不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", SERVICE_NAME + " ->入参校验：入参对象属性busiCode不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", SERVICE_NAME + " ->入参校验：入参对象属性outOrderId不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", SERVICE_NAME + " ->入参校验：入参对象属性merchantId不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", SERVICE_NAME + " ->入参校验：入参对象属性totalFee不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", SERVICE_NAME + " ->入参校验：入参对象属性detailName不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getRedirectUrl())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", SERVICE_NAME + " ->入参校验：入参对象属性RedirectUrl不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getIp())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", SERVICE_NAME + " ->入参校验：入参对象属性ip不能为空");
        }
    }
}
