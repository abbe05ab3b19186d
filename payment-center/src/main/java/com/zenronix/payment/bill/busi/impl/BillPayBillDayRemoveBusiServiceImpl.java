/*
 * Deletes daily temporary reconciliation rows through PayBillDayMapper, which is supplied through
 * the constructor. A row is selected either by order id, pay order id and refund order id, or as a
 * batch by bill date, payment institution and merchant.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillPayBillDayRemoveBusiService;
import com.zenronix.payment.bill.busi.bo.BillPayBillDayRemoveBatchReqBO;
import com.zenronix.payment.bill.busi.bo.BillPayBillDayRemoveReqBO;
import com.zenronix.payment.pay.dao.PayBillDayMapper;
import com.zenronix.payment.pay.dao.po.PayBillDayPo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billPayBillDayRemoveBusiService")
public class BillPayBillDayRemoveBusiServiceImpl implements BillPayBillDayRemoveBusiService {

    private PayBillDayMapper payBillDayMapper;

    @Autowired
    public BillPayBillDayRemoveBusiServiceImpl(PayBillDayMapper payBillDayMapper) {
        this.payBillDayMapper = payBillDayMapper;
    }

    /**
     * The delete criteria are a PayBillDayPo holding only the three ids; every other field is left
     * null.
     */
    public void remove(BillPayBillDayRemoveReqBO reqBO) {
        PayBillDayPo reqPO = new PayBillDayPo();
        reqPO.setOrderId(reqBO.getOrderId());
        reqPO.setPayOrderId(reqBO.getPayOrderId());
        reqPO.setRefundOrderId(reqBO.getRefundOrderId());
        payBillDayMapper.delete(reqPO);
    }

    /**
     * The batch delete filters on bill date, institution id and merchant id, so one call can
     * remove many rows.
     */
    @Override
    public void removeBatch(BillPayBillDayRemoveBatchReqBO reqBO) {
        PayBillDayPo reqPO = new PayBillDayPo();
        reqPO.setBillDate(reqBO.getBillDate());
        reqPO.setPaymentInsId(reqBO.getPaymentInsId());
        reqPO.setPaymentMchId(reqBO.getPaymentMchId());
        payBillDayMapper.removeBatch(reqPO);
    }

}
