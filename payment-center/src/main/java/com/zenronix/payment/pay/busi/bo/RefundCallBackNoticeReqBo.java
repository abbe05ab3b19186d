/*
 * Request holding a single orderId string, nullable and not validated by this type.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class RefundCallBackNoticeReqBo implements Serializable {
    private static final long serialVersionUID = 4807434452697482966L;
    private String orderId;
}
