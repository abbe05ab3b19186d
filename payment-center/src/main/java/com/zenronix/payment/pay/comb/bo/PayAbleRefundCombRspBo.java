/*
 * Refund response extending BaseRspInfoBO with the pay-center refund order ids, refund transaction
 * id, trade time and web URL. It also echoes the order type, order ids, reason and business code.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayAbleRefundCombRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 8436393446792970616L;
    private Long payCenterRefundOrderId;
    private String webUrl;
    private String refundTransId;
    private String tradeTime;
    private String payCenterRefundTransOrderId;
    private String orderType;
    private String oriOutOrderId;
    private String refundOutOrderId;
    private String refundReason;
    private String busiCode;
}
