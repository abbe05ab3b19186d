/*
 * Request with merchant and order identifiers, a Long billDate, price, status and three remark
 * strings; price and payDate are Strings, and nothing here parses them.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class TransCebPayBusiServiceReqBo implements Serializable {
    private static final long serialVersionUID = 6764514018736108254L;
    private String merId;
    private Long billDate;
    private String billCheckFlag;
    private String bankNumber;
    private String price;
    private String status;
    private String orderNumber;
    private Long orderId;
    private String payDate;
    private String remark1;
    private String remark2;
    private String remark3;
}
