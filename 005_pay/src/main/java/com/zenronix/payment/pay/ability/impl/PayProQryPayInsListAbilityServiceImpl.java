/*
 * Returns, from a POST endpoint, the payment institutions that the atom service yields for a
 * PaymentInsPo with no fields set. The reply is created with code "0000" and an empty list up
 * front, so an empty result still returns success with no entries. Otherwise each PO is copied
 * property by property into a data BO.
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
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProQryPayInsListAbilityService")
public class PayProQryPayInsListAbilityServiceImpl implements PayProQryPayInsListAbilityService {
    private static final Logger log = LoggerFactory.getLogger(PayProQryPayInsListAbilityServiceImpl.class);

    @Autowired
    private PaymentInsAtomService paymentInsAtomService;

    @Override
    @PostMapping("queryPayInsList")
    public PayProQryPayInsListRspBo queryPayInsList(@RequestBody PayProQryPayInsListReqBo reqBo) {
        /** 构建出参 **/
        PayProQryPayInsListRspBo retBo = new PayProQryPayInsListRspBo();
        List<PayProPayInsDataBo> payInsList = new ArrayList<PayProPayInsDataBo>();
        // The list is attached before it is filled, so adding to payInsList below also fills the
        // reply.
        retBo.setPayInsList(payInsList);

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");

        /** 查询支付机构列表 **/
        PaymentInsPo atomPo = new PaymentInsPo();
        List<PaymentInsPo> payInsPos = paymentInsAtomService.queryPaymentInf(atomPo);
        // CollectionUtils.isEmpty treats null and an empty list alike; both cases log and return
        // the success reply with no entries.
        if (CollectionUtils.isEmpty(payInsPos)) {
            log.info("查询支付机构列表失败");
            return retBo;
        }

        /** 转换数据 **/
        for (PaymentInsPo po : payInsPos) {
            PayProPayInsDataBo dataBo = new PayProPayInsDataBo();
            // Only properties whose names and types match between the PO and the BO are copied;
            // the rest stay unset.
            BeanUtils.copyProperties(po, dataBo);
            payInsList.add(dataBo);
        }

        return retBo;
    }
}
