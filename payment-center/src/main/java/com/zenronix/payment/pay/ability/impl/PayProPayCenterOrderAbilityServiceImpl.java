/*
 * Takes a plain order request, checks the required fields and URL schemes, and copies it into a
 * comb request tagged with order type "01". It then has the prepared-order comb service create the
 * order. Any validation or downstream failure is reported as code "214010" with a message. On
 * success, the comb response's matching properties become the response.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProPayCenterOrderAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderAbilityRspBo;
import com.zenronix.payment.pay.comb.PayProPreparedOrderCombService;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombRspBo;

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
 * 集团支付下单ability服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProPayCenterOrderAbilityService")
public class PayProPayCenterOrderAbilityServiceImpl implements PayProPayCenterOrderAbilityService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProPayCenterOrderAbilityServiceImpl.class);

    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";

    @Autowired
    private PayProPreparedOrderCombService payProPreparedOrderCombService;

    @Override
    @PostMapping("dealOrder")
    public PayProPayCenterOrderAbilityRspBo dealOrder(@RequestBody PayProPayCenterOrderAbilityReqBo reqBo) {
        // The guard skips JSON serialization of the request when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("支付下单服务入参：" + JSON.toJSONString(reqBo));
        }
        PayProPayCenterOrderAbilityRspBo retBo = new PayProPayCenterOrderAbilityRspBo();
        // 入参校验
        String validateArgStr = this.validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214010");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        PayProPreparedOrderCombReqBo combBo = new PayProPreparedOrderCombReqBo();
        BeanUtils.copyProperties(reqBo, combBo);
        combBo.setOrderType("01");// 下单
        PayProPreparedOrderCombRspBo orderRetBo = payProPreparedOrderCombService.createOrder(combBo);
        // On downstream failure the description is passed on, but its code is replaced by
        // "214010".
        if (!"0000".equals(orderRetBo.getRespCode())) {
            retBo.setRespCode("214010");
            retBo.setRespDesc(orderRetBo.getRespDesc());
            return retBo;
        }
        // Copies every property with a matching name, including the comb service's respCode and
        // respDesc.
        BeanUtils.copyProperties(orderRetBo, retBo);
        return retBo;
    }

    /**
     * 入参校验
     */
    private String validateArg(PayProPayCenterOrderAbilityReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "merchantId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "outOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "busiCode不能为同时为空";
        }
        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            return "totalFee不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getReqWay())) {
            return "reqWay不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "detailName不能为空";
        }

        if (!StringUtils.isEmpty(reqBo.getRedirectUrl()) && !reqBo.getRedirectUrl().trim().startsWith(HTTP_PREFIX) && !reqBo.getRedirectUrl().trim().startsWith(HTTPS_PREFIX)) {
            return "redirectUrl必须以'http://'或者'https://'开头";
        }
        if (!StringUtils.isEmpty(reqBo.getNotifyUrl()) && !reqBo.getNotifyUrl().trim().startsWith(HTTP_PREFIX) && !reqBo.getNotifyUrl().trim().startsWith(HTTPS_PREFIX)) {
            return "notifyUrl必须以'http://'或者'https://'开头";
        }
        return null;
    }
}
