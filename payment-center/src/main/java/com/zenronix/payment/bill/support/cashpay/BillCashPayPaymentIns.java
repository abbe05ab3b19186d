/*
 * Registers the cash-pay institution with BillPaymentInsRegister at construction, pairing this
 * instance with BillCashPayDownAndTrans, and reports the CASH_PAY institution ID taken from
 * BillConstant.
 */
package com.zenronix.payment.bill.support.cashpay;

import com.zenronix.payment.bill.able.BillPaymentInsAble;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.executor.BillPaymentInsRegister;

import org.springframework.stereotype.Component;

@Component
public class BillCashPayPaymentIns implements BillPaymentInsAble {
	public BillCashPayPaymentIns(BillPaymentInsRegister register, BillCashPayDownAndTrans downAndTrans) {
		register.register(this, downAndTrans);
	}

	@Override
	public Long getPaymentInsId() {
		return BillConstant.PaymentIns.CASH_PAY.getPaymentInsId();
	}
}
