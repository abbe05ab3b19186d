package com.zenronix.payment.bill.support.wxpay;

import com.zenronix.payment.bill.able.BillPaymentInsAble;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.executor.BillPaymentInsRegister;

import org.springframework.stereotype.Component;

/**
 * 功能：微信支付 [交易账单]
 * 说明：注册交易账单机构实现继承 BillPaymentInsAble 类，必须在类上添加 @Component 注解
 *      通过接口方法 register 注册支付能力 BillDownAndTransAble 接口具体实现
 *      通过接口方法 getPaymentInsId 获取支付机构对应编号
 * */
@Component
public class BillWxPayPaymentIns implements BillPaymentInsAble {
    /**
     * Registration runs in the constructor, so this institution is registered with its download
     * handler as soon as Spring creates the component.
     */
    public BillWxPayPaymentIns(BillPaymentInsRegister register, BillWxPayDownAndTrans downAndTrans){
        register.register(this, downAndTrans);
    }
    @Override
    public Long getPaymentInsId() {
        return BillConstant.PaymentIns.WX_PAY.getPaymentInsId();
    }
}
