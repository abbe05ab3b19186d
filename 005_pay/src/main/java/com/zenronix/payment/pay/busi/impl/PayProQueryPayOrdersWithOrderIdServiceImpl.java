/*
 * REST endpoint, also registered as a Spring service, that lists the pay transactions of one
 * order. The order id is read as a string and parsed to a Long. Transactions are queried through
 * PorderPayTransAtomService with the create-time-descending flag set. Each returned transaction is
 * copied into a response data BO, keeping the order of the query result, and the response is
 * returned with code "0000".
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service("payProQueryPayOrdersWithOrderIdService")
@RestController
@RequestMapping(value = "PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.busi.PayProQueryPayOrdersWithOrderIdService")
public class PayProQueryPayOrdersWithOrderIdServiceImpl implements PayProQueryPayOrdersWithOrderIdService {

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @PostMapping(value = "queryPayOrderIds")
    public PayProQueryPayOrdersWithOrderIdRspBo queryPayOrderIds(@RequestBody PayProQueryPayOrdersWithOrderIdReqBo reqBo) {

        // 获取订单Id
        String orderId = reqBo.getOrderId();
        // 根据订单Id查询支付流水
        PorderPayTransAtomReqBo qryPayOrderIdBo = new PorderPayTransAtomReqBo();
        // Long.valueOf throws NumberFormatException when orderId is null or not a decimal integer,
        // so such a request gets no response BO.
        qryPayOrderIdBo.setOrderId(Long.valueOf(orderId));
        // The flag is sent as "1". The loop below keeps whatever order the query returns.
        qryPayOrderIdBo.setOrderByCreateTimeDesc("1");
        List<PorderPayTransAtomRspBo> porderPayTransAtomRspBos = porderPayTransAtomService.queryOrderPayTransByCondition(qryPayOrderIdBo);

        // 返回对象定义
        PayProQueryPayOrdersWithOrderIdRspBo retBo = new PayProQueryPayOrdersWithOrderIdRspBo();
        List<PayProQueryPayOrdersWithOrderIdRspDataBo> dataList = new ArrayList<>();
        // The list is attached before it is filled, so a null or empty query result yields an
        // empty datas list rather than null.
        retBo.setDatas(dataList);
        if (porderPayTransAtomRspBos != null) {
            for (PorderPayTransAtomRspBo tbo : porderPayTransAtomRspBos) {
                PayProQueryPayOrdersWithOrderIdRspDataBo tmpBo = new PayProQueryPayOrdersWithOrderIdRspDataBo();
                // Only properties whose names and types match between the two BOs are copied.
                BeanUtils.copyProperties(tbo, tmpBo);
                dataList.add(tmpBo);
            }
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");

        return retBo;
    }
}
