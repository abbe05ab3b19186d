/*
 * Serializable Lombok holder grouping three strings, appid, mchid and signkey, so they travel
 * together as one parameter set.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillWxPayParam implements Serializable {
    private static final long serialVersionUID = 508707117503705244L;
    private String appid;
    private String mchid;
    private String signkey;
}
