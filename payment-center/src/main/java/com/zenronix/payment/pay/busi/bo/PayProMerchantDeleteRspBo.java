/*
 * Fieldless serializable response with no base response class, so it carries no response code.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProMerchantDeleteRspBo implements Serializable {
    private static final long serialVersionUID = 8045876025068875035L;
}
