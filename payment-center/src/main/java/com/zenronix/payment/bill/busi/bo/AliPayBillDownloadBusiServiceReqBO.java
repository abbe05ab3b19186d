/*
 * Inputs for downloading an Alipay bill: app id, key strings and bill date. Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class AliPayBillDownloadBusiServiceReqBO implements Serializable {
    private static final long serialVersionUID = 2715542331356341251L;
    private String appid;
    private String privateKey;
    private String publicKey;
    private String billDate;
}
