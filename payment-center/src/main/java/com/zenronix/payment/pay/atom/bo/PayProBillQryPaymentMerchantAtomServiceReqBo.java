/*
 * Request for the billing merchant query, carrying a Long date and a String effective flag.
 */
package com.zenronix.payment.pay.atom.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProBillQryPaymentMerchantAtomServiceReqBo implements Serializable {

    private static final long serialVersionUID = -2164774105641428830L;
    // 日期
    private Long nextDate;
    //有效标志
    private String effFlag;
}
