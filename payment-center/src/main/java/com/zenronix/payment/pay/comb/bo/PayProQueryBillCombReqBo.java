/*
 * Bill query request with start and end dates, merchant id, request code and order status, all as
 * strings.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProQueryBillCombReqBo implements Serializable {
    private static final long serialVersionUID = 496613419195434107L;
    private String startDate;
    private String endDate;
    private String merchantId;
    private String requestCode;
    private String orderStatus;
}
