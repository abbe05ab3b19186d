/*
 * Serializable base for respCode and respDesc; its subclasses in this package declare callSuper =
 * true so these two fields take part in their equality.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class RspInfoBO implements Serializable {
    private static final long serialVersionUID = 4137880837663219414L;
    private String respCode;
    private String respDesc;
}
