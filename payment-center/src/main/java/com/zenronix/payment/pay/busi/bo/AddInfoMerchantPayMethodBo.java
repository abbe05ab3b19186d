/*
 * Serializable holder for one pay method string, with accessors generated by Lombok.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddInfoMerchantPayMethodBo implements Serializable {
    private static final long serialVersionUID = 4779374433030399111L;
    private String payMethod;
}
