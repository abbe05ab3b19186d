/*
 * Alipay app id and key strings as a serializable object, with accessors generated by Lombok's
 * @Data.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillAliPayParam implements Serializable {
    private static final long serialVersionUID = 1382223521149631624L;
    private String appid;
    private String privateKey;
    private String publicKey;
}
