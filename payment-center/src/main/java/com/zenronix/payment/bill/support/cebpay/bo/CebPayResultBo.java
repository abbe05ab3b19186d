/*
 * One row of CEB pay result data. All eight fields are strings, so price and paydate must be
 * parsed before they are used as numbers or dates.
 */
package com.zenronix.payment.bill.support.cebpay.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class CebPayResultBo implements Serializable {
    private static final long serialVersionUID = 2572471984856584152L;
    private String paydate;
    private String ordernumber;
    private String banknumber;
    private String price;
    private String status;
    private String remark1;
    private String remark2;
    private String remark3;
}
