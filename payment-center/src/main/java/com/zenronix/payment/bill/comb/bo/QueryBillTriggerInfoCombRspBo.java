/*
 * Serializable Lombok holder of just two strings, user and pwd, with no response code fields.
 */
package com.zenronix.payment.bill.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class QueryBillTriggerInfoCombRspBo implements Serializable {
    private static final long serialVersionUID = 2096622256916138999L;
    private String user;
    private String pwd;
}
