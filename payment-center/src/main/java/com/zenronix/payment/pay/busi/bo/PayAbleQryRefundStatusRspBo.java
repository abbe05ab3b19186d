/*
 * Carries the result of a refund-status query: refund identifiers, status and description, trade
 * time and fee, added to the base response fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper = true makes equals and hashCode include the base class state, not only the fields
 * declared here.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class PayAbleQryRefundStatusRspBo extends PayProBaseRspBo {

    //退款订单ID
    private String refundOrderId;
    //退款状态
    private String refundStatus;
    //状态描述（退款状态描述）
    private String statusDesc;
    //交易时间
    private String tradeTime;
    //退款费用
    private Long realFee;
    //订单ID
    private Long orderId;
    //支付流水号
    private String payNotifyTransId;
}
