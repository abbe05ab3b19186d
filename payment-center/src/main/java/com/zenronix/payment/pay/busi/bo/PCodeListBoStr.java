/*
 * Code list entry holding a value, name, id, state, upper code id and remark, every one of them a
 * string.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PCodeListBoStr implements Serializable {
    private static final long serialVersionUID = 8356882010243762258L;
    private String codeValue;
    private String codeName;
    private String codeId;
    private String state;
    private String upperCodeId;
    private String remark;
}
