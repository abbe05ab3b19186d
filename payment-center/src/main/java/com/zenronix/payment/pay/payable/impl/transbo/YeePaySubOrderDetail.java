/*
 * Holds one sub-order of a YeePay payment: payee merchant, order id, amount in yuan, goods names
 * and fee-handling flag, all as strings.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import lombok.Data;

@Data
public class YeePaySubOrderDetail {
    // 收款方编号，不填则默认为主商户号
    private String merchantNo;
    // 收款方订单号，
    //易宝支付唯一流水
    private String orderId;
    // 订单金额，元为单位
    private String orderAmount;
    // 商品名称，
    //如果为多件商品用英文空格”,”分割，且一一对应
    private String goodsName;
    // 易宝专属手续费处理标识
    private String fundProcessType;

}
