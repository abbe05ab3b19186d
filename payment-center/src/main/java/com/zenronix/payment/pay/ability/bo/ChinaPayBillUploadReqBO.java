/*
 * Holds a download date and a bill type as plain strings, with accessors, equals, hashCode and
 * toString generated by Lombok's @Data.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class ChinaPayBillUploadReqBO implements Serializable {

    private static final long serialVersionUID = -9063645975518511915L;

    /**
     * 下载日期
     */
    private String download;
    /**
     * 账单类型
     */
    private String billType;
}
