/*
 * Serializable type holding one private string field, attrCode, and nothing else.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class BillCompareParaBoStr implements Serializable {
    private String attrCode;
}
