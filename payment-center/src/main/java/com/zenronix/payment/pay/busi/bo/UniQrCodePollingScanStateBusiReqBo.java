/*
 * Request holding a single orderId string with Lombok accessors and no checks.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class UniQrCodePollingScanStateBusiReqBo implements Serializable {
    private static final long serialVersionUID = 2744986531464776937L;
    private String orderId;
}
