/*
 * Serializable Lombok holder of a Long order id and two String order ids, pay and refund, each
 * null until set.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillPayBillDayRemoveReqBO implements Serializable {
    private static final long serialVersionUID = 7747132361866475054L;
    private Long orderId;
    private String payOrderId;
    private String refundOrderId;
}
