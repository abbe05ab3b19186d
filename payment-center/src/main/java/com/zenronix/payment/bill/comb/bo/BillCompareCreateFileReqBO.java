/*
 * Serializable Lombok request that names a bill date and identifies a business by both a Long
 * busiId and a String busiCode.
 */
package com.zenronix.payment.bill.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillCompareCreateFileReqBO implements Serializable {
    private static final long serialVersionUID = 8859305206013995635L;
    private Long billDate;
    private Long busiId;
    private String busiCode;
}
