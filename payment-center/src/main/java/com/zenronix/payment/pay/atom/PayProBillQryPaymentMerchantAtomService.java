/*
 * Declares one billing merchant query: a request holding a date and an effective flag goes in, and
 * a response listing per-merchant configuration rows comes out.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.atom.bo.PayProBillQryPaymentMerchantAtomServiceReqBo;
import com.zenronix.payment.pay.atom.bo.PayProBillQryPaymentMerchantAtomServiceRspBo;

public interface PayProBillQryPaymentMerchantAtomService {
    PayProBillQryPaymentMerchantAtomServiceRspBo qryMerchant(PayProBillQryPaymentMerchantAtomServiceReqBo reqBO);
}
