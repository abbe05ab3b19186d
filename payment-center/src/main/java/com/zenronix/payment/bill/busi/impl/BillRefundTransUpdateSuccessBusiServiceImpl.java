/*
 * Marks a refund transaction as successful and records the refund on its order. The refund-trans
 * row is first updated with the notify id, trade time and message from the request, the database's
 * current time and status B10. The order row is then updated through PorderMapper with the order
 * id, the converted real fee and the trade time.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillRefundTransUpdateSuccessBusiService;
import com.zenronix.payment.bill.busi.bo.BillRefundTransUpdateSuccessReqBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderRefundTransMapper;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 退款表Trans更新业务服务实现
 */
@Service("billRefundTransUpdateSuccessBusiService")
public class BillRefundTransUpdateSuccessBusiServiceImpl implements BillRefundTransUpdateSuccessBusiService {

    @Autowired
    private PorderRefundTransMapper porderRefundTransMapper;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private PorderMapper porderMapper;

    /**
     * 成功
     *
     * @param reqBO
     */
    @Override
    public void updateSuccess(BillRefundTransUpdateSuccessReqBO reqBO) {
        PorderRefundTransPo reqPO = new PorderRefundTransPo();
        reqPO.setOrderId(reqBO.getOrderId());
        reqPO.setRefundOrderId(reqBO.getRefundOrderId());
        reqPO.setPayNotifyTransId(reqBO.getPayNotifyTransId());
        reqPO.setTradeTime(reqBO.getTradeTime());
        reqPO.setPayMsg(reqBO.getPayMsg());

        // The update time comes from the database through QueryDBDateBusiService, not from the
        // application server's clock.
        reqPO.setUpdateTime(queryDBDateBusiService.getDBDate());
        // B10 is the status code this method writes for a successful refund transaction.
        reqPO.setOrderStatus("B10");
        reqPO.setTradeTime(reqBO.getTradeTime());

        porderRefundTransMapper.updateSuccess(reqPO);
        // realFee passes through MoneyUtils.fenToHao and then longValue(), so any fractional part
        // of the converted value is dropped before the order is updated.
        porderMapper.updateRefundSuccess(reqBO.getOrderId(), MoneyUtils.fenToHao(reqBO.getRealFee()).longValue(), reqBO.getTradeTime());
    }

}
