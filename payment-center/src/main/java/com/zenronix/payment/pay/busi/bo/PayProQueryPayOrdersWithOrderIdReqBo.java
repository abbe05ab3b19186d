/*
 * Request carrying an orderId held as a String, unlike the Long orderId used by several sibling
 * types.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProQueryPayOrdersWithOrderIdReqBo implements Serializable {
    private static final long serialVersionUID = 3805512831146723301L;
    private String orderId;
}
