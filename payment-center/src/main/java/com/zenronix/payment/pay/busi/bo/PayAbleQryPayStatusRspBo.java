/*
 * Carries the result of a pay-status query: identifiers, status and message, trade time and real
 * fee, on top of the base response fields. Lombok generates only getters and setters, and toString
 * is written by hand.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Getter;
import lombok.Setter;

/**
 * No equals or hashCode is declared here, so equality comes from the base class or Object.
 */
@Getter
@Setter
public class PayAbleQryPayStatusRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = 3128717761816354177L;
    //支付订单ID
    private String payOrderId;
    //支付状态
    private String payStatus;
    //支付状态描述
    private String payStatusMsg;
    //交易时间
    private String tradeTime;
    //实际支付值
    private Long realFee;
    //订单ID
    private Long orderId;
    //支付流水号
    private String payNotifyTransId;

    @Override
    public String toString() {
        // Appends the fields in declaration order, quoting the strings but not the realFee and
        // orderId numbers, then the base class text after "} ". A null payStatus prints as
        // payStatus='null'.
        return new StringBuilder().append("PayAbleQryPayStatusRspBo{payOrderId='").append(payOrderId).append('\'')
                .append(", payStatus='").append(payStatus).append('\'').append(", payStatusMsg='").append(payStatusMsg)
                .append('\'').append(", tradeTime='").append(tradeTime).append('\'').append(", realFee=")
                .append(realFee).append(", orderId=").append(orderId).append(", payNotifyTransId='")
                .append(payNotifyTransId).append('\'').append("} ").append(super.toString()).toString();
    }
}
