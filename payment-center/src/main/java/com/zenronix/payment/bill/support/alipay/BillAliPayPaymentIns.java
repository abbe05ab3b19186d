/*
 * Declares the Alipay payment institution and registers it, together with its
 * download-and-transform service, during construction.
 */
package com.zenronix.payment.bill.support.alipay;

import com.zenronix.payment.bill.able.BillPaymentInsAble;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.executor.BillPaymentInsRegister;

import org.springframework.stereotype.Component;

/**
 * 支付宝支付渠道服务
 */
@Component
public class BillAliPayPaymentIns implements BillPaymentInsAble {

    /**
     * Registration runs when Spring constructs this bean, so no separate setup call is needed.
     */
    public BillAliPayPaymentIns(BillPaymentInsRegister billPaymentInsRegister, BillAliPayDownAndTrans billAliPayDownAndTrans) {
        billPaymentInsRegister.register(this, billAliPayDownAndTrans);
    }

    @Override
    public Long getPaymentInsId() {
        // The id comes from the ALI_PAY constant.
        return BillConstant.PaymentIns.ALI_PAY.getPaymentInsId();
    }
}
