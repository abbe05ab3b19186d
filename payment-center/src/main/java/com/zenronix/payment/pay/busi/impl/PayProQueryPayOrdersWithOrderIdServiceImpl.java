/*
 * Exposes a POST endpoint that lists the payment transactions of one order. The string orderId is
 * parsed to a Long and passed with the create-time ordering flag set to "1" to the pay-transaction
 * atom service. Each result is copied into a response item. The call reports 0000 even when
 * nothing is found.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.PayProQueryPayOrdersWithOrderIdService;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayOrdersWithOrderIdReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayOrdersWithOrderIdRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayOrdersWithOrderIdRspDataBo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.PayProQueryPayOrdersWithOrderIdService")
public class PayProQueryPayOrdersWithOrderIdServiceImpl implements PayProQueryPayOrdersWithOrderIdService {

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @PostMapping(value = "queryPayOrderIds")
    public PayProQueryPayOrdersWithOrderIdRspBo queryPayOrderIds(@RequestBody PayProQueryPayOrdersWithOrderIdReqBo reqBo) {
        String orderId = reqBo.getOrderId();
        PorderPayTransAtomReqBo qryPayOrderIdBo = new PorderPayTransAtomReqBo();
        // A null or non-numeric orderId makes Long.valueOf throw NumberFormatException before any
        // query runs.
        qryPayOrderIdBo.setOrderId(Long.valueOf(orderId));
        qryPayOrderIdBo.setOrderByCreateTimeDesc("1");
        List<PorderPayTransAtomRspBo> porderPayTransAtomRspBos = porderPayTransAtomService.queryOrderPayTransByCondition(qryPayOrderIdBo);

        PayProQueryPayOrdersWithOrderIdRspBo retBo = new PayProQueryPayOrdersWithOrderIdRspBo();
        List<PayProQueryPayOrdersWithOrderIdRspDataBo> dataList = new ArrayList<>();
        // The list is set before it is filled, so a null or empty service result still yields an
        // empty, non-null datas list.
        retBo.setDatas(dataList);

        if(porderPayTransAtomRspBos!=null){
            for(PorderPayTransAtomRspBo tbo : porderPayTransAtomRspBos){
                PayProQueryPayOrdersWithOrderIdRspDataBo tmpBo = new PayProQueryPayOrdersWithOrderIdRspDataBo();
                // Only properties with matching names and assignable types are copied into each
                // item.
                BeanUtils.copyProperties(tbo, tmpBo);
                dataList.add(tmpBo);
            }
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

}
