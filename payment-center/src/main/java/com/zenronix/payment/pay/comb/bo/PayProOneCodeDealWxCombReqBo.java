/*
 * Request holding a StringBuffer base path, a Long order id, a code and a total fee string.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProOneCodeDealWxCombReqBo implements Serializable {
    private static final long serialVersionUID = 5682579994145251603L;
    private StringBuffer basePath;
    private Long orderId;
    private String code;
    private String totalFee;
}
