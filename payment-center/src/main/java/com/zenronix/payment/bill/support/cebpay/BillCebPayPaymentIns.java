/*
 * Registers itself with BillPaymentInsRegister at construction, paired with the
 * BillCebPayDownAndTrans bean, so that the register can map this institution's id to that
 * download-and-load service; getPaymentInsId supplies the id from BillConstant.
 */
package com.zenronix.payment.bill.support.cebpay;

import com.zenronix.payment.bill.able.BillPaymentInsAble;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.executor.BillPaymentInsRegister;

import org.springframework.stereotype.Component;

/**
 * 光大银行支付机构注册类,详细事宜参考{@link BillPaymentInsRegister}
 **/
@Component
public class BillCebPayPaymentIns implements BillPaymentInsAble {

    public BillCebPayPaymentIns(BillPaymentInsRegister register, BillCebPayDownAndTrans billCebPayDownAndTrans) {
        register.register(this,billCebPayDownAndTrans);
    }

    @Override
    public Long getPaymentInsId() {
        return BillConstant.PaymentIns.CEB_PAY.getPaymentInsId();
    }
}
