/*
 * Request carrying one typeCode string; nothing here checks it for null or emptiness.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProQueryCodeListBusiReqBo implements Serializable {
    private static final long serialVersionUID = 8248829480089255995L;
    private String typeCode;
}
