/*
 * Response extending PayProBaseRspBo with pay method, order and pay order ids, pay fee, real-pay
 * status and description, and notification transaction id. It also has trade time, merchant,
 * remark and external order id, all as strings.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProRealPayCombServiceRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 1061314814518633720L;
    private String payMethod;
    private String orderId;
    private String payOrderId;
    private String payFee;
    private String realPayStatus;
    private String realPayStatusDesc;
    private String payNotifyTransId;
    private String tradeTime;
    private String merchantId;
    private String remark;
    private String outOrderId;
}
