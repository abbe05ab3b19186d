/*
 * Totals for successful payments and refunds: a count and a total fee for each, carried as
 * strings.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProQuerySuccessDataCombServiceThirdRspBo implements Serializable {
    private static final long serialVersionUID = 3861120148363057069L;
    private String paySuccessCount;
    private String payTotalFee;
    private String refundSuccessCount;
    private String refundTotalFee;
}
