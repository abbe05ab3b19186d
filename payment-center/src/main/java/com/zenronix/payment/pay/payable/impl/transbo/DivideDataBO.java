/*
 * Holds one split-payment entry, with the amount kept as a string rather than a number.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for these fields.
 */
@Data
public class DivideDataBO {
    // 分账明细ID
    private String divideDetailId;
    // 分账对象
    private String merchantNo;
    // 分账金额
    private String amount;
    // 商品名称
    private String goodsName;
}
