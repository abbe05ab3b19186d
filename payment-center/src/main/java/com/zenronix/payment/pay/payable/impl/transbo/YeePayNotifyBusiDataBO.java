/*
 * Holds the business fields of a YeePay notification as Strings: status, pay time, order ids and
 * channel.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import lombok.Data;

@Data
public class YeePayNotifyBusiDataBO implements Serializable {
    private static final long serialVersionUID = 5200416625481020786L;
    private String status;
    private String paySuccessDate;
    private String orderId;
    private String uniqueOrderNo;
    private String channel;
}
