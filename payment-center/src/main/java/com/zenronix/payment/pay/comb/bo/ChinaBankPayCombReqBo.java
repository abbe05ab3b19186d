/*
 * Serializable request holding a numeric pay-method flag and a raw request-data string.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class ChinaBankPayCombReqBo implements Serializable {


    private static final long serialVersionUID = -9155801767860594670L;

        /**
         * 消费支付标志
         */
        private  Long payMethod;

    /**
     * Carried as one opaque string; the class does no parsing.
     */
    private String reqData;
}
