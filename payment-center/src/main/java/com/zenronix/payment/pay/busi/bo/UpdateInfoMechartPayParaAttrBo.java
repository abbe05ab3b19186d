/*
 * Holds one attribute as an attrCode and attrValue string pair, both nullable.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class UpdateInfoMechartPayParaAttrBo implements Serializable {
    private static final long serialVersionUID = 1966128138533651686L;
    private String attrCode;
    private String attrValue;
}
