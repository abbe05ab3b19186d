/*
 * Carries the result of a refund, echoing the request's order identifiers and amounts and adding
 * the refund transaction id, a message and an optional web URL or HTML. Lombok generates the
 * accessors, toString, equals and hashCode.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Because callSuper is not set, the generated equals, hashCode and toString cover only the fields
 * declared here and ignore those inherited from PayProBaseRspBo.
 */
@EqualsAndHashCode
@ToString
public class PayAbleRefundRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 7980908090923291716L;
    //支付中心生成的退款订单
    @Getter
    @Setter
    private String refundOrderId;
    // 关联原支付订单的订单ID
    @Getter
    @Setter
    private String payOrderId;
    //退款金额
    @Getter
    @Setter
    private Long refundFee;
    //支付金额
    @Getter
    @Setter
    private Long totalFee;
    //商户订单号
    @Getter
    @Setter
    private Long orderId;
    //退款原因
    @Getter
    @Setter
    private String refundReason;
    //支付中心退款流水号，交易成功才返回，退款失败返回空
    @Getter
    @Setter
    private String refundTransId;
    @Getter
    @Setter
    private String tradeTime;
    @Getter
    @Setter
    private String refundMsg;
    @Getter
    @Setter
    private String webUrl;
    @Getter
    @Setter
    private String refundHtml;
}
