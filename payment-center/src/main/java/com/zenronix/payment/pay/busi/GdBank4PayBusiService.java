/*
 * Declares dealGdBankPay, which maps a PaymentGdBankReqBo to a PaymentGdBankRspBo without any
 * checked exceptions.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PaymentGdBankReqBo;
import com.zenronix.payment.pay.busi.bo.PaymentGdBankRspBo;

public interface GdBank4PayBusiService {

    PaymentGdBankRspBo dealGdBankPay(PaymentGdBankReqBo paymentGdBankReqBo);
}
