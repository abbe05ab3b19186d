/*
 * Serializable request with no fields, so Lombok @Data only adds equals, hashCode and toString.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddCashierTemplatePayMethodRelReqBo implements Serializable {
    private static final long serialVersionUID = 8481184004024464449L;
}
