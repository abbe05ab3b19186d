/*
 * Refund request holding refund fee and business id as Long values. It also holds the refund and
 * original external order ids, an idempotent value, a reason, and channel, operator, region and
 * notify-URL fields as strings. Lombok @Data generates accessors.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayAbleRefundCombReqBo implements Serializable {
    private static final long serialVersionUID = 4643670450443240315L;
    private Long refundFee;
    private Long busiId;
    private String refundOutOrderId;
    private String oriOutOrderId;
    private String idempotent;
    private String refundReason;
    private String orderType;
    private String activeQueryFlag;
    private String appletAppId;
    private String busiCode;
    private String busiReqData;
    private String channelId;
    private String channelType;
    private String cityId;
    private String createOperId;
    private String createOperIdName;
    private String notifyUrl;
    private String provinceId;
}
