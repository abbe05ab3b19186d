/*
 * Refund response of the payment center. It adds no fields to respCode and respDesc, and its
 * equals and hashCode include those of PayCenterResponse.
 */
package com.zenronix.payment.pay.sdk.vo;

import com.zenronix.payment.pay.sdk.PayCenterResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 退款服务 响应参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayCenterRefundResponse extends PayCenterResponse {

    private static final long serialVersionUID = -1675403396512860741L;
}
