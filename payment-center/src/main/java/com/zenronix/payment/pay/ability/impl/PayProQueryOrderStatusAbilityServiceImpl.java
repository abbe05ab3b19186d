/*
 * Answers an order-status query on behalf of a registered business system. It checks the required
 * fields, then looks up the business system by busiCode and requires both a successful lookup and
 * state "1". It then calls the external query service with that system's busiId. Every failure
 * returns 214003 with a reason, and success copies the query result into the response with code
 * 0000.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProQueryOrderStatusAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusAbilityRspBo;
import com.zenronix.payment.pay.busi.ExternalQueryBusiSerive;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.ExternalQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.ExternalQueryBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQueryOrderStatusAbilityService")
public class PayProQueryOrderStatusAbilityServiceImpl implements PayProQueryOrderStatusAbilityService {

    @Autowired
    private ExternalQueryBusiSerive externalQueryBusiSerive;

    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

    @PostMapping("queryStatus")
    @Override
    public PayProQueryOrderStatusAbilityRspBo queryStatus(@RequestBody PayProQueryOrderStatusAbilityReqBo reqBo) {
        PayProQueryOrderStatusAbilityRspBo retBo = new PayProQueryOrderStatusAbilityRspBo();
        // 1、入参校验
        String validateArgStr = validateArg(reqBo);
        // validateArg returns the first failing rule's message, so any non-empty text means the
        // request is rejected before any lookup.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214003");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        // 2、前置条件：校验busiCode是否可以使用，并获取busiId
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo
                = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        // The lookup must report "0000" before its state is even checked.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214003");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // Only state "1" counts as active; any other state is reported as an expired business
        // system.
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214003");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }

        // 3、查询业务订单信息
        ExternalQueryBusiReqBo qryBusiReqBo = new ExternalQueryBusiReqBo();
        BeanUtils.copyProperties(reqBo, qryBusiReqBo);
        // Set after the bean copy, so this overrides any busiId copied from the request with the
        // looked-up id, converted through long to text.
        qryBusiReqBo.setBusiId(busiCodeRspBo.getBusiId().longValue() + "");
        ExternalQueryBusiRspBo qryBusiRspBo = externalQueryBusiSerive.dealQuery(qryBusiReqBo);
        // The external query reports its status in rspCode and rspName, not respCode and respDesc
        // like this response.
        if (!"0000".equals(qryBusiRspBo.getRspCode())) {
            retBo.setRespCode("214003");
            retBo.setRespDesc("调用查询busi服务错误：" + qryBusiRspBo.getRspName());
            return retBo;
        }

        // 4、返回
        BeanUtils.copyProperties(qryBusiRspBo, retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        return retBo;
    }

    /**
     * Checks are made in order and stop at the first missing field, so only one problem is
     * reported per call.
     */
    private String validateArg(PayProQueryOrderStatusAbilityReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "入参对象属性busiCode不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "入参对象属性outOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOriOrderId())) {
            return "入参对象属性oriOrderId不能为空";
        }
        return null;
    }
}
