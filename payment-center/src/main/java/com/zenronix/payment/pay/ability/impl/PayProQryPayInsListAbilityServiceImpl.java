/*
 * Serves the payment-institution list query: it queries institutions with an empty filter object
 * and copies each record into a response item. The response starts as a success with an empty list
 * attached, so a query that finds nothing still returns "0000".
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProQryPayInsListAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProPayInsDataBo;
import com.zenronix.payment.pay.ability.bo.PayProQryPayInsListReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryPayInsListRspBo;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryPayInsListAbilityService")
public class PayProQryPayInsListAbilityServiceImpl implements PayProQryPayInsListAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProQryPayInsListAbilityServiceImpl.class);

    @Autowired
    private PaymentInsAtomService paymentInsAtomService;

    @PostMapping(value = "queryPayInsList")
    public PayProQryPayInsListRspBo queryPayInsList(@RequestBody PayProQryPayInsListReqBo reqBo) {

        PayProQryPayInsListRspBo retBo = new PayProQryPayInsListRspBo();
        List<PayProPayInsDataBo> payInsList = new ArrayList<>();
        retBo.setPayInsList(payInsList);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");

        PaymentInsPo atomPo = new PaymentInsPo();
        // No field is set on the filter object, so nothing from the request narrows the query; the
        // request body is never read.
        List<PaymentInsPo> payInsPos = paymentInsAtomService.queryPaymentInf(atomPo);
        // A null or empty result is only logged, and the caller still receives code "0000" with an
        // empty list.
        if (CollectionUtils.isEmpty(payInsPos)) {
            log.info("查询支付机构列表失败");
            return retBo;
        }

        for (PaymentInsPo po : payInsPos) {
            PayProPayInsDataBo dataBo = new PayProPayInsDataBo();
            // Fields are copied by matching name and compatible type; a response field with no
            // counterpart keeps its default value.
            BeanUtils.copyProperties(po, dataBo);
            payInsList.add(dataBo);
        }

        return retBo;
    }
}
