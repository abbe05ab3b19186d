/*
 * Registers the cash payment institution with BillPaymentInsRegister, paired with
 * BillCashPayDownAndTrans.
 */
package com.zenronix.payment.bill.support.cashpay;

import com.zenronix.payment.bill.able.BillPaymentInsAble;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.executor.BillPaymentInsRegister;

import org.springframework.stereotype.Component;

/**
 * 现金支付渠道：初始化
 *
 */
@Component
public class BillCashPayPaymentIns implements BillPaymentInsAble {
    /**
     * Registration runs in the constructor, so it happens once, when Spring creates this
     * component.
     */
    public BillCashPayPaymentIns(BillPaymentInsRegister register, BillCashPayDownAndTrans downAndTrans) {
        register.register(this, downAndTrans);
    }

    @Override
    public Long getPaymentInsId() {
        return BillConstant.PaymentIns.CASH_PAY.getPaymentInsId();
    }
}
