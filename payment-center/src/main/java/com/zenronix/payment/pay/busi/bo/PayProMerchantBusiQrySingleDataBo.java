/*
 * Serializable type with no fields, so any two instances compare equal under Lombok's equals.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProMerchantBusiQrySingleDataBo implements Serializable {
    private static final long serialVersionUID = 2573638523783380336L;
}
