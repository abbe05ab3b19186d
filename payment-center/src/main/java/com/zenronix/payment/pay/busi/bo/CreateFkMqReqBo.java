/*
 * Serializable request with busiId and orderId as Longs and outOrderId as a string.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class CreateFkMqReqBo implements Serializable {
    private static final long serialVersionUID = 8860480818402664115L;
    private Long busiId;
    private Long orderId;
    private String outOrderId;
}
