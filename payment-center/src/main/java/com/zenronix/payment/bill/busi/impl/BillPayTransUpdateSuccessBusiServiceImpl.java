/*
 * Marks a payment as successful in two tables. First the pay transaction row gets the notify trans
 * id, trade time, message, a database-clock update time and status "A10". Then the order row is
 * updated with the paid amount and trade time. The two mapper calls run in sequence, so the order
 * update is reached only if the first update does not throw.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillPayTransUpdateSuccessBusiService;
import com.zenronix.payment.bill.busi.bo.BillPayTransUpdateSuccessReqBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billPayTransUpdateSuccessBusiService")
public class BillPayTransUpdateSuccessBusiServiceImpl implements BillPayTransUpdateSuccessBusiService {

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private PorderMapper porderMapper;

    @Override
    public void updateSuccess(BillPayTransUpdateSuccessReqBO reqBO) {
        PorderPayTransPo reqPO = new PorderPayTransPo();
        reqPO.setOrderId(reqBO.getOrderId());
        reqPO.setPayOrderId(reqBO.getPayOrderId());
        reqPO.setPayNotifyTransId(reqBO.getPayNotifyTransId());
        reqPO.setTradeTime(reqBO.getTradeTime());
        reqPO.setPayMsg(reqBO.getPayMsg());
        reqPO.setUpdateTime(queryDBDateBusiService.getDBDate());
        reqPO.setOrderStatus("A10");
        reqPO.setTradeTime(reqBO.getTradeTime());
        porderPayTransMapper.updateSuccess(reqPO);
        // realFee is converted with MoneyUtils.fenToHao before the order update, the reverse of
        // the haoToFen conversion used when reconciliation rows are built from order amounts.
        porderMapper.updatePaySuccess(reqBO.getOrderId(), MoneyUtils.fenToHao(reqBO.getRealFee()).longValue(), reqBO.getTradeTime());
    }

}
