/*
 * Generic contract that returns parameters typed as the caller's Class. It gives a collection for
 * a paymentInsId or a single value for a payParaId.
 */
package com.zenronix.payment.bill.busi;

import java.util.Collection;

public interface BillPaymentParamQueryBusiService {

    <T> Collection<T> query(Class<T> clazz, Long paymentInsId);

    <T> T queryByPayParaId(Class<T> clazz, Long payParaId);

}
