/*
 * Request holding a StringBuffer base path, a string order id, a user agent and a total fee.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProOneCodePayCombReqBo implements Serializable {
    private static final long serialVersionUID = 7428346008884209964L;
    private StringBuffer basePath;
    private String orderId;
    private String userAgent;
    private String totalFee;
}
