/*
 * Looks up a payment order either by order id or by outside order id plus access id. The stored
 * order's matching properties are copied into a QueryOrderRspBO, and a missing order yields null
 * instead of an exception.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.QueryOrderBusiService;
import com.zenronix.payment.bill.busi.bo.QueryOrderRspBO;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.po.PorderPo;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("queryOrderBusiService")
public class QueryOrderBusiServiceImpl implements QueryOrderBusiService {

    @Autowired
    private PorderMapper porderMapper;


    @Override
    public QueryOrderRspBO queryOrder(Long orderId) {
        PorderPo porderPo = porderMapper.selectPorderByOrderId(orderId);
        if(null==porderPo){
            return null;
        }else{
            QueryOrderRspBO queryOrderRspBO = new QueryOrderRspBO();
            BeanUtils.copyProperties(porderPo,queryOrderRspBO);
            return queryOrderRspBO;
        }
    }

    public QueryOrderRspBO queryOrderByOutOrderIdAnd(String outOrderId, String busiId) {
        // busiId arrives as text and is parsed with Long.valueOf, so a null or non-numeric value
        // throws NumberFormatException before the query runs.
        PorderPo porderPo = porderMapper.selectPorderByOutOrderIdAndBusiId(outOrderId,Long.valueOf(busiId));
        if(null==porderPo){
            return null;
        }else{
            QueryOrderRspBO queryOrderRspBO = new QueryOrderRspBO();
            BeanUtils.copyProperties(porderPo,queryOrderRspBO);
            return queryOrderRspBO;
        }
    }
}
