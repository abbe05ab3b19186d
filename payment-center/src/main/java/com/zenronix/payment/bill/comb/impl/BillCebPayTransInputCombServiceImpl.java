/*
 * Loads one batch of CEB payment channel bill records into storage. trans reads the merchant id
 * and the record list from the request and derives a single bill date from the first record. For
 * each record it builds a channel transaction request with buildCebPayBusiBo, then a bill payment
 * transaction with buildPaymentTrans, and writes both. buildPaymentTrans looks up the pay or
 * refund order and writes its order id back into the channel request, so it must run before
 * createTrans receives that request. A record whose status is neither "1" nor "3" throws and stops
 * the remaining records.
 */
package com.zenronix.payment.bill.comb.impl;

import com.zenronix.payment.bill.busi.BillPaymentTransCreateBusiService;
import com.zenronix.payment.bill.busi.PaymentInsIdBusiService;
import com.zenronix.payment.bill.busi.QueryPayTransBusiService;
import com.zenronix.payment.bill.busi.QueryRefundBusiService;
import com.zenronix.payment.bill.busi.bo.BillPaymentTransCreateReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundRspBO;
import com.zenronix.payment.bill.comb.BillCebPayTransInputCombService;
import com.zenronix.payment.bill.comb.bo.BillCebPayTransInputCombReqBo;
import com.zenronix.payment.bill.comb.bo.BillCebPayTransInputCombRspBo;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.support.cebpay.bo.CebPayResultBo;
import com.zenronix.payment.bill.support.cebpay.bo.CebPayResultNativeBo;
import com.zenronix.payment.pay.busi.TransCebPayBusiService;
import com.zenronix.payment.pay.busi.bo.TransCebPayBusiServiceReqBo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billCebPayTransInputCombService")
public class BillCebPayTransInputCombServiceImpl implements BillCebPayTransInputCombService {

    @Autowired
    private TransCebPayBusiService transCebPayBusiService;
    @Autowired
    private QueryPayTransBusiService queryPayTransBusiService;
    @Autowired
    private QueryRefundBusiService queryRefundBusiService;
    @Autowired
    private PaymentInsIdBusiService paymentInsIdBusiService;
    @Autowired
    private BillPaymentTransCreateBusiService billPaymentTransCreateBusiService;

    @Override
    public BillCebPayTransInputCombRspBo trans(BillCebPayTransInputCombReqBo bo) {
        BillCebPayTransInputCombRspBo retBo = new BillCebPayTransInputCombRspBo();
        CebPayResultNativeBo cebPayResultNativeBo = bo.getCebPayResultNativeBo();
        String merid = cebPayResultNativeBo.getMerid();
        List<CebPayResultBo> cebPayResultBos = cebPayResultNativeBo.getData();
        // Stays 0 when the list is null or empty; those cases still reach the success response
        // below.
        Long billDate = 0L;
        if (null != cebPayResultBos) {
            if (!cebPayResultBos.isEmpty()) {
                // Every record in the batch gets the first record's date. The first eight
                // characters of paydate are parsed as a number, so a pay date starting "12345678"
                // gives billDate 12345678. A null paydate, a shorter string or non-digits there
                // throws instead.
                String paydate = cebPayResultBos.get(0).getPaydate();
                billDate = Long.valueOf(paydate.substring(0, 8));
            }
            // 遍历账单列表数据,把每条账单数据写入光大账单表,并写入bill_payment_trans
            for (CebPayResultBo cebPayResultBo : cebPayResultBos) {
                //  增加交易记录
                TransCebPayBusiServiceReqBo cebPayBusiBo = buildCebPayBusiBo(cebPayResultBo, billDate, merid);
                // Built before createTrans because buildPaymentTrans sets orderId on cebPayBusiBo,
                // and the channel record should carry it when saved.
                BillPaymentTransCreateReqBO paymentTrans = buildPaymentTrans(cebPayBusiBo);

                // Both writes happen per record, channel table first, then bill_payment_trans; an
                // exception in either stops the loop for later records.
                transCebPayBusiService.createTrans(cebPayBusiBo);
                billPaymentTransCreateBusiService.create(paymentTrans);
            }
        }
        // Returned whenever no exception escapes, regardless of how many records were written.
        retBo.setRespCode("0000");
        retBo.setRespDesc("\u5165\u5e93\u6210\u529f");
        return retBo;
    }

    /**
     * Maps the channel request onto a bill payment transaction and resolves the internal order by
     * status. It also mutates its argument by setting orderId, which trans relies on.
     */
    private BillPaymentTransCreateReqBO buildPaymentTrans(TransCebPayBusiServiceReqBo cebPayBusiBo) {
        BillPaymentTransCreateReqBO trans = new BillPaymentTransCreateReqBO();
        trans.setBillDate(cebPayBusiBo.getBillDate());
        trans.setBillFlag((cebPayBusiBo.getBillCheckFlag()));
        trans.setPaymentMchId(cebPayBusiBo.getMerId());
        trans.setTypeTransId(cebPayBusiBo.getBankNumber());
        // Price is a string here; a null or non-numeric value throws NumberFormatException from
        // Long.valueOf.
        trans.setRealFee(Long.valueOf(cebPayBusiBo.getPrice()));
        String status = cebPayBusiBo.getStatus();
        trans.setTypeOrderId(cebPayBusiBo.getOrderNumber());
        trans.setPaymentInsId(BillConstant.PaymentIns.CEB_PAY.getPaymentInsId());
        // 状态 1：支付，3：退款
        if ("1".equals(status)) {
            // When no pay order matches, orderType is still "01" but orderId and busiId stay
            // unset, and the transaction is returned without them.
            QueryPayTransRspBO payOrder = queryPayTransBusiService.queryByPayOrderId(cebPayBusiBo.getOrderNumber());
            trans.setOrderType("01");
            if (null != payOrder) {
                cebPayBusiBo.setOrderId(payOrder.getOrderId());
                trans.setBusiId(payOrder.getBusiId());
                trans.setOrderId(payOrder.getOrderId());
            }
        } else if ("3".equals(status)) {
            // Same as the payment branch: a missing refund order leaves orderId and busiId unset,
            // with orderType "02".
            QueryRefundRspBO refundOrder = queryRefundBusiService.queryByRefundOrderId(cebPayBusiBo.getOrderNumber());
            trans.setOrderType("02");
            if (null != refundOrder) {
                cebPayBusiBo.setOrderId(refundOrder.getOrderId());
                trans.setBusiId(refundOrder.getBusiId());
                trans.setOrderId(refundOrder.getOrderId());
            }
        } else {
            // Any other status, including null, aborts the whole batch; the status value is
            // appended to the exception message.
            throw new BillDownAndTransException("\u5149\u5927\u94f6\u884c\u8d26\u5355\u4fe1\u606f\u5165\u5e93\u5931\u8d25\uff0c\u8fd4\u56de\u4e86\u4e0d\u652f\u6301\u7684\u8ba2\u5355\u72b6\u6001\uff1a\uff08" + status + ")");
        }
        return trans;
    }

    /**
     * Copies one raw bill record field by field and adds the batch bill date and merchant id.
     * billCheckFlag starts as "0", and buildPaymentTrans copies it into billFlag.
     */
    private TransCebPayBusiServiceReqBo buildCebPayBusiBo(CebPayResultBo cebPayResultBo, Long billDate, String merId) {
        TransCebPayBusiServiceReqBo retBo = new TransCebPayBusiServiceReqBo();
        retBo.setBillDate(billDate);
        retBo.setBillCheckFlag("0");
        retBo.setOrderNumber(cebPayResultBo.getOrdernumber());
        retBo.setBankNumber(cebPayResultBo.getBanknumber());
        retBo.setPrice(cebPayResultBo.getPrice());
        retBo.setStatus(cebPayResultBo.getStatus());
        retBo.setPayDate(cebPayResultBo.getPaydate());
        retBo.setRemark1(cebPayResultBo.getRemark1());
        retBo.setRemark2(cebPayResultBo.getRemark2());
        retBo.setRemark3(cebPayResultBo.getRemark3());
        retBo.setMerId(merId);
        return retBo;
    }

}
