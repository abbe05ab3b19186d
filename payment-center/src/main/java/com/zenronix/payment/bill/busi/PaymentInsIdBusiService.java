/*
 * Contract that maps a payMethodId to its paymentInsId and a paymentInsId back to its pay methods.
 * It also has argument-free getters for the bill date and bill split total.
 */
package com.zenronix.payment.bill.busi;

import java.util.List;

public interface PaymentInsIdBusiService {

    Long getPaymentInsIdByPayMethod(Long payMethodId);

    Long getBillDate();

    Long getBillSplitTotal();

    /**
     * 通过支付机构获取所有支付方式
     */
    List<Long> listPayMethodByPaymentInsId(Long paymentInsId);


}
