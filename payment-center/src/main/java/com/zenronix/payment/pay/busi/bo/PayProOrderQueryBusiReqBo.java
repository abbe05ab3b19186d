/*
 * Request carrying a business id and two order ids, all nullable and not validated here.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProOrderQueryBusiReqBo implements Serializable {
    private static final long serialVersionUID = 2278984352598374675L;
    private Long busiId;
    private String outOrderId;
    private Long orderId;
}
