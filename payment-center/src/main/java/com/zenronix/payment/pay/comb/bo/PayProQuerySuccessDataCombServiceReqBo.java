/*
 * Request naming a merchant id and a start and end date, all as strings.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProQuerySuccessDataCombServiceReqBo implements Serializable {
    private static final long serialVersionUID = 5428249738064655430L;
    private String merchantId;
    private String startDate;
    private String endDate;
}
