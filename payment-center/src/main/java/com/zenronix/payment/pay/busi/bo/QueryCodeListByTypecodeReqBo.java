/*
 * Request holding one typeCode string; same shape as PayProQueryCodeListBusiReqBo but a distinct
 * type.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class QueryCodeListByTypecodeReqBo implements Serializable {
    private static final long serialVersionUID = 2989845135320706949L;
    private String typeCode;
}
