/*
 * Contract that writes and reads PayBillDayBO entries. It covers creation, an update of the busi
 * compare flag and result, several lookups by ids or a request object, and an existence test by
 * orderId.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillSettleTransCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillSettleTransUpdateBusiCmpReqBO;
import com.zenronix.payment.bill.busi.bo.PayBillDayBO;
import com.zenronix.payment.bill.busi.bo.QueryPayDayReqBO;

import java.util.List;

public interface BillSettleTransCreateBusiService {

    void updateBusiCmpFlagAndResult(BillSettleTransUpdateBusiCmpReqBO reqBO);

    void create(BillSettleTransCreateReqBO reqBO);

    List<PayBillDayBO> query(Long orderId,Long busiId,Long paymentInsId,Long billDate);

    /**
     * Unlike the four-Long query overload, getOne keys by busiCode and takes billDate as a String.
     */
    PayBillDayBO getOne(Long orderId,String busiCode,String billDate);

    List<PayBillDayBO> listByOrderId(Long orderId);

    List<PayBillDayBO> query(QueryPayDayReqBO queryPayDayReqBO);

    boolean hasOrderId(Long orderId);

}
