/*
 * Request with a Long orderId and seven payment-notification fields; tradeTime is carried as a
 * String while payNotifyTime is a Date, so the two are not interchangeable.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.Date;
import java.io.Serializable;

import lombok.Data;

@Data
public class PayProUpdateOrderTransBusiReqBo implements Serializable {
    private static final long serialVersionUID = 6535421766237576826L;
    private Long orderId;
    private String orderStatus;
    private String payNotifyTransId;
    private String payOrderId;
    private String tradeTime;
    private String payNotifyCode;
    private String payNotifyMsg;
    private Date payNotifyTime;
}
