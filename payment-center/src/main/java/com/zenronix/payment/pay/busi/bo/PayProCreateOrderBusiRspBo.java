/*
 * Response extending PayProBaseRspBo with one order id string; Lombok equality covers that id plus
 * the inherited fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProCreateOrderBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 6963091163893076898L;
    private String orderId;
}
