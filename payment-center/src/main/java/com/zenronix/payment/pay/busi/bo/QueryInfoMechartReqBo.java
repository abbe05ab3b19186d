/*
 * Request with a single merchantId, held as a String rather than a Long.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class QueryInfoMechartReqBo implements Serializable {
    private static final long serialVersionUID = 1032861677622399999L;
    private String merchantId;
}
